/*
 * Shows favorite records in a paged list with copy, delete and clear-all actions. The first page
 * holds the latest four records. It comes from a LiveData query observed for the activity's
 * lifetime, so each change to that query replaces the list. Later pages of four come from one-shot
 * range queries when load-more fires. A long press opens a popup whose actions call the DAO;
 * deletes return futures whose listeners run on a shared single-thread executor and pass the list
 * update to the UI thread through the task classes. Toasts appear at once, without waiting for the
 * database.
 */
package com.bl.aisphhcz.aiui.activity;

import android.graphics.Rect;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bl.painting.R;
import com.bl.aisphhcz.aiui.adapter.recyclerview.FavoriteRecordsAdapter;
import com.bl.aisphhcz.aiui.popup.LayoutPopup;
import com.bl.aisphhcz.aiui.popup.PopupDialog;
import com.bl.aisphhcz.db.DBManager;
import com.bl.app.manager.ClipboardHelper;
import com.bl.aisphhcz.utils.Utils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.chad.library.adapter.base.listener.OnItemLongClickListener;

import model.HistoryRecord;

import androidx.annotation.NonNull;

public class FavoriteRecordsActivity extends BaseActivity {

    /**
     * Static, so every instance shares it; it only runs the delete listeners, which post their
     * work to the UI thread.
     */
    private static final ExecutorService DB_CALLBACK_EXECUTOR = Executors.newSingleThreadExecutor();

    /**
     * Package-private because the delete and clear-all runnables read it directly.
     */
    FavoriteRecordsAdapter adapter;
    private LinearLayout rootLayout;
    private TextView titleText;
    private RecyclerView recyclerView;
    /**
     * Paging: the next page starts at the current size of getData(), in pages of 4.
     */
    private OnLoadMoreListener dataListener = new OnLoadMoreListener() {

        @Override
        public void onLoadMore() {
            // The next page starts after the rows already shown; e.g. with 8 rows loaded it asks
            // for up to 4 rows from index 8.
            int fromIndex = adapter.getData().size();
            loadRecordsFrom(fromIndex, it -> {
                handleRecords((List<HistoryRecord>) it);
            });
        }

        private void handleRecords(List<HistoryRecord> data) {
            // An empty page is the only case that calls loadMoreEnd(true). Any other page goes to addData
            // and then loadMoreComplete.
            if (data.isEmpty()) {
                adapter.getLoadMoreModule().loadMoreEnd(true);
            } else {
                adapter.addData(data);
                adapter.getLoadMoreModule().loadMoreComplete();
            }
        }
    };

    private void clearAll(PopupDialog dialog, View v) {
        // The deletion completes asynchronously and ClearAllTask runs after it on a shared
        // single-thread executor. The toast shows before that happens.
        DBManager.getFavoriteRecordsDao().deleteAll().addListener(new ClearAllTask(this), DB_CALLBACK_EXECUTOR);
        dialog.dismiss();
        showToast("清空成功");
    }

    private void copyItem(int position, PopupDialog dialog, View v) {
        // The record is looked up by the position captured when the menu was opened.
        HistoryRecord record = adapter.getItem(position);
        // Copies the record's record field, not the whole object.
        ClipboardHelper.getInstance().copyWithPermission(this, record.record);
        dialog.dismiss();
        showToast("复制成功");
    }

    /**
     * Requests up to four records starting at fromIndex and delivers only the first emitted list
     * to oo.
     */
    private void loadRecordsFrom(long fromIndex, Observer<List<HistoryRecord>> oo) {
        LiveData<List<HistoryRecord>> live = DBManager.getFavoriteRecordsDao().getRange(fromIndex, 4L);
        live.observe(this, new Observer<List<HistoryRecord>>() {
            @Override
            public void onChanged(List<HistoryRecord> records) {
                // Removing the observer before forwarding makes the page one-shot; otherwise a
                // later database change would emit again and append the same page a second time.
                live.removeObserver(this);
                oo.onChanged(records);
            }
        });
    }

    private void deleteItem(int position, PopupDialog dialog, View v) {
        HistoryRecord record = adapter.getItem(position);
        // The record's row is removed only after the database delete completes (unless the list's
        // own reload after the delete came first and dropped it).
        DBManager.getFavoriteRecordsDao().deleteById(record.recordID).addListener(new DeleteItemTask(this, record), DB_CALLBACK_EXECUTOR);
        dialog.dismiss();
        showToast("删除成功");
    }

    private void showItemMenu(View itemView, int position) {
        // Each action receives the popup so it can dismiss it, and the popup is anchored to the
        // item's head_iv view.
        new LayoutPopup.Builder(this, R.layout.popup_copy_clear2)
                .setAnimStyle(R.style.IOSAnimStyle)
                .setOnClickListener(R.id.del_tv, (popupDialog, v) -> deleteItem(position, popupDialog, v))
                .setOnClickListener(R.id.copy_tv, (popupDialog, v) -> copyItem(position, popupDialog, v))
                .setOnClickListener(R.id.del_all_tv, (popupDialog, v) -> clearAll(popupDialog, v))
                .setGravity(Gravity.BOTTOM)
                .showAsDropDown(itemView.findViewById(R.id.head_iv));
    }

    /**
     * 控件绑定
     */
    private void bindViews() {
        rootLayout = findViewById(R.id.m_root_ll);
        titleText = findViewById(R.id.m_title_tv);
        recyclerView = findViewById(R.id.records_list);
    }

    private void loadRecords(Observer<List<HistoryRecord>> oo) {
        // This observer stays attached for the activity's lifetime, so it fires on every change to
        // the latest-four query, including after deletes.
        DBManager.getFavoriteRecordsDao().getLatest(4L).observe(this, oo);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_favorite_records;
    }

    /**
     * 初始化窗口
     */
    @Override
    protected void initView() {

        bindViews();

        setupTitleBarDark(rootLayout);

        titleText.setText("收藏记录");

        adapter = new FavoriteRecordsAdapter();
        // Load-more appends pages through dataListener after this first page.
        adapter.getLoadMoreModule().setEnableLoadMore(true);
        adapter.getLoadMoreModule().setOnLoadMoreListener(this.dataListener);
        // Shown by the adapter while its list is empty, e.g. after clear-all.
        adapter.setEmptyView(LayoutInflater.from(this).inflate(R.layout.item_empty_fav, null));

        final FavoriteRecordsActivity currentActivity = this;
        adapter.setOnItemLongClickListener(new OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                showItemMenu(view, position);
                return false;
            }
        });

        recyclerView.setAdapter(adapter);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);

        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // The first item gets 10dp above and below, and every other item gets only 10dp
                // below, so rows sit 10dp apart with a 10dp gap at the top.
                int top = Utils.dip2px(currentActivity, 10);
                int bottom = Utils.dip2px(currentActivity, 10);
                // NO_POSITION (-1), returned for a view no longer bound to an adapter item, takes
                // the non-first branch.
                int position = parent.getChildAdapterPosition(view);
                if (position == 0) {
                    outRect.set(0, top, 0, bottom);
                } else {
                    outRect.set(0, 0, 0, bottom);
                }
            }
        });

        loadRecords(new Observer<List<HistoryRecord>>() {
            @Override
            public void onChanged(List<HistoryRecord> historyRecords) {
                // Replaces the whole list, including any pages appended by load-more, with the
                // latest four records.
                adapter.setList(historyRecords);
            }
        });

    }

}
