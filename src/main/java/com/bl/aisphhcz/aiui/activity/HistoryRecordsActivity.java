/*
 * Lists stored history records in a swipeable list, fetched from the history DAO four at a time.
 * initView builds the adapter with tap, child-click and load-more listeners, then keeps observing
 * the latest four records, replacing the list on each emission. Scrolling to the end requests the
 * next page, starting at the current item count, through a one-shot LiveData observer that appends
 * the rows or ends paging. Tapping a row opens ShowHistoryRecordsActivity with the record's ID; a
 * child-view click deletes the record in the database and then removes its row.
 */
package com.bl.aisphhcz.aiui.activity;

import android.content.Intent;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bl.painting.R;
import com.bl.aisphhcz.aiui.adapter.recyclerview.HistoryAdapter;
import com.bl.aisphhcz.db.DBManager;
import com.bl.aisphhcz.utils.Utils;
import com.bl.aisphhcz.widget.SlideRecyclerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;

import java.util.List;
import java.util.concurrent.Executor;

import model.HistoryRecord;

import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import androidx.annotation.NonNull;

public class HistoryRecordsActivity extends BaseActivity {

    /**
     * Package-private and assigned in bindViews; the delete listener also uses it to reset the
     * swiped row.
     */
    SlideRecyclerView recordsList;

    private TextView titleView;
    private LinearLayout rootLayout;
    private HistoryAdapter recordsAdapter;

    private com.chad.library.adapter.base.listener.OnItemChildClickListener deleteClickListener = new com.chad.library.adapter.base.listener.OnItemChildClickListener() {
        @Override
        public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
            // The listener does not check which child view was clicked, so any registered child
            // click on a row deletes that row's record.
            HistoryRecord record = (HistoryRecord) adapter.getItem(position);
            // The record's row is removed only after the database delete completes (unless the
            // list's own reload after the delete came first and dropped it). The listener thread
            // then hops to the UI thread for the adapter and swipe reset.
            DBManager.getHistoryRecordsDao().deleteById(record.recordID).addListener(new Runnable() {
                @Override
                public void run() {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            recordsAdapter.remove(record);
                            recordsList.resetSwipingView();
                        }
                    });
                }
            }, new Executor() {
                // A direct executor: the listener runs on whichever thread completes the delete
                // future, or at once on the calling thread if the future is already done. That is
                // why the adapter work is wrapped in runOnUiThread.
                @Override
                public void execute(@NonNull Runnable command) {
                    command.run();
                }
            });
        }
    };


    private OnItemClickListener itemClickListener = new OnItemClickListener() {
        @Override
        public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
            HistoryRecord record = (HistoryRecord) adapter.getItem(position);

            Intent intent = new Intent(HistoryRecordsActivity.this, ShowHistoryRecordsActivity.class);
            // ShowHistoryRecordsActivity must read the ID under this exact key.
            intent.putExtra("KEY_SHOW_HISTORY_RECORD", record.recordID);
            startActivity(intent);
        }
    };

    private OnLoadMoreListener loadMoreListener = new OnLoadMoreListener() {
        @Override
        public void onLoadMore() {
            // The offset is the number of rows already shown. For example, after the first page of
            // 4, offset is 4 and getRange(4, 4) is requested.
            long offset = recordsAdapter.getData().size();
            loadRecordsFrom(offset, new Observer<List<HistoryRecord>>() {
                @Override
                public void onChanged(List<HistoryRecord> historyRecords) {
                    // An empty page ends load-more via loadMoreEnd(true). Otherwise rows are appended and
                    // loadMoreComplete is called.
                    if (historyRecords.isEmpty()) {
                        recordsAdapter.getLoadMoreModule().loadMoreEnd(true);
                    } else {
                        recordsAdapter.addData(historyRecords);
                        recordsAdapter.getLoadMoreModule().loadMoreComplete();
                    }
                }
            });
        }
    };

    private void loadRecordsFrom(long offset, Observer<List<HistoryRecord>> listObserver) {
        // The page size 4 matches getLatest(4L) in loadRecentRecords, so the first load-more
        // offset lines up with the initial page.
        observeOnce(DBManager.getHistoryRecordsDao().getRange(offset, 4L), listObserver);
    }

    /**
     * The wrapper removes itself before forwarding, so later database changes do not deliver the
     * same page again and append duplicates.
     */
    private void observeOnce(final LiveData<List<HistoryRecord>> data, final Observer<List<HistoryRecord>> listObserver) {
        data.observe(this, new Observer<List<HistoryRecord>>() {
            @Override
            public void onChanged(List<HistoryRecord> historyRecords) {
                // Removing the observer inside its own onChanged works because LiveData allows an
                // observer to remove itself while it is being dispatched.
                data.removeObserver(this);
                listObserver.onChanged(historyRecords);
            }
        });
    }

    /**
     * Unlike observeOnce, this observer stays attached for the activity's lifetime. Each emission,
     * such as one after a delete, replaces the whole list with the latest records.
     */
    private void loadRecentRecords(Observer<List<HistoryRecord>> listObserver) {
        DBManager.getHistoryRecordsDao().getLatest(4L)
                .observe(this, listObserver);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_history_records;
    }

    private void bindViews() {
        rootLayout = findViewById(R.id.m_root_ll);
        titleView = findViewById(R.id.m_title_tv);

        recordsList = findViewById(R.id.advanced_original_records_list);
    }

    @Override
    protected void initView() {
        bindViews();

        titleView.setText("历史记录");

        // ImmersionBar pads rootLayout as the title bar under the status bar, and uses
        // adjust-resize for the soft keyboard.
        ImmersionBar.with(this)
                .titleBar(rootLayout)
                .statusBarDarkFont(true)
                .navigationBarDarkIcon(true)
                .keyboardEnable(true)
                .keyboardMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
                .init();

        recordsAdapter = new HistoryAdapter();

        recordsAdapter.setOnItemClickListener(itemClickListener);
        recordsAdapter.setOnItemChildClickListener(deleteClickListener);

        // Load-more is enabled before any data arrives; the listener reads the adapter's size at
        // the moment it fires.
        recordsAdapter.getLoadMoreModule().setEnableLoadMore(true);
        recordsAdapter.getLoadMoreModule().setOnLoadMoreListener(loadMoreListener);
        // Inflated without a parent; the adapter shows this view while its data list is empty.
        View emptyView = LayoutInflater.from(this).inflate(R.layout.item_empty_advanced_original, null);
        recordsAdapter.setEmptyView(emptyView);

        recordsList.setAdapter(recordsAdapter);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        recordsList.setLayoutManager(linearLayoutManager);
        recordsList.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Every row gets 10dp below it, and only the item at adapter position 0 also gets
                // 10dp above, so the gap before the first row matches the gaps between rows.
                int topDecoration = Utils.dip2px(HistoryRecordsActivity.this, 10.0F);
                int bottomDecoration = Utils.dip2px(HistoryRecordsActivity.this, 10.0F);
                if (parent.getChildAdapterPosition(view) == 0) {
                    outRect.set(0, topDecoration, 0, bottomDecoration);
                } else {
                    outRect.set(0, 0, 0, bottomDecoration);
                }
            }
        });

        //  这里启动加载
        loadRecentRecords(new Observer<List<HistoryRecord>>() {
            @Override
            public void onChanged(List<HistoryRecord> historyRecords) {
                // setList replaces all adapter data, including any pages added by load-more.
                recordsAdapter.setList(historyRecords);
            }
        });
    }
}
