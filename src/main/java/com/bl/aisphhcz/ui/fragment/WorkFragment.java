/*
 * A fragment that shows the signed-in user's works as a paged list with pull-to-refresh. It loads
 * pages through request "1031" and lets a row be renamed ("1037") or deleted ("1038") from a
 * bottom menu. A refresh asks for page 1 and replaces the list, while load more advances
 * currentPage first and rolls it back on an empty or failed result. When the first record of a
 * fresh page 1 has isNotGenerating() true, a Timer re-requests page 1 every minute and patches row
 * 0 once that record changes. RxBus events tagged "refresh" can redraw one row or reload the list,
 * and onDestroy unregisters from RxBus and cancels the timer.
 */
package com.bl.aisphhcz.ui.fragment;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import anim.DialogAnimations;
import com.bl.aisphhcz.network.NetCallbacks.ResponseCallback;
import com.bl.painting.R;
import com.bl.aisphhcz.aiui.activity.VideoWorkActivity;
import com.bl.aisphhcz.aiui.adapter.recyclerview.WorkTaskAdapter;
import com.bl.aisphhcz.ui.dialog.BaseDialog;
import com.bl.app.manager.UserSession;
import com.bl.aisphhcz.network.HttpClient;
import com.bl.aisphhcz.network.bean.BaseDataResultBean2;
import com.bl.aisphhcz.network.bean.BaseNetBean;
import com.bl.aisphhcz.network.bean.DBWorkInfo;
import com.bl.aisphhcz.network.bean.WorkTaskBean3;
import com.bl.aisphhcz.rxbus.CustomDialog;
import com.bl.aisphhcz.utils.GsonUtils;
import com.bl.aisphhcz.utils.StringUtil;
import com.bl.aisphhcz.utils.Utils;
import com.bl.baseutils.utils.ToastUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.reflect.TypeToken;
import com.hjq.window.EasyWindow;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import app.log.DebugLogger;

public class WorkFragment extends BaseFragment {
    /**
     * The 1-based page last shown. Load more increments it before the request, and an empty page
     * or a failure decrements it again, so it keeps pointing at the last page that actually
     * loaded.
     */
    private int currentPage = 1;
    private RecyclerView workRecyclerView;
    private EasyWindow<?> window;
    private SmartRefreshLayout refreshLayout;
    private TextView titleText;
    private TextView tipText;
    private WorkTaskAdapter adapter;
    private androidx.lifecycle.LiveData<List<DBWorkInfo>> workList;
    /**
     * Non-null only while polling. startPolling relies on the null check to avoid a second timer,
     * and the timer is cleared here in onDestroy, when row 0 is patched, or on the tick that
     * reaches maxRefreshCount.
     */
    private Timer refreshTimer; // 定时刷新列表
    /**
     * With a one-minute period the polling lasts about an hour. The tick that reaches 60 stops the
     * timer instead of loading, so at most 59 polling requests are sent.
     */
    private final int maxRefreshCount = 60; // 定时刷新列表的最大时间(分钟)
    private int refreshCount = 0; // 定时刷新的次数 每分钟1次
    private ImageView refreshIcon;


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_work, null);
        initViews(view);
        // Registered before initUi builds the adapter, which is why onRefresh null-checks the
        // adapter before using it.
        RxBus.get().register(this);
        initUi();
        return view;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        RxBus.get().unregister(this);
        removeCallbacks();
        // Nulling the field as well as cancelling keeps the refreshTimer == null checks elsewhere
        // consistent.
        if (refreshTimer != null) {
            refreshTimer.cancel();
            refreshTimer = null;
        }
    }

    /**
     * 处理广播
     * @param payload 广播数据
     */
    @Subscribe(tags = @Tag("refresh"), thread = EventThread.MAIN_THREAD)
    public void onRefresh(CustomDialog payload) {
        String type = payload.type;
        // payload.state is read as a row position. Values outside 0 to getItemCount() - 1 are
        // dropped, so an event for a row that no longer exists does nothing.
        if ("REFRESH_LIST".equals(type)) { //刷新单个作品项
            if (adapter != null) {
                if (payload.state >= 0 && payload.state < adapter.getItemCount()) {
                    adapter.notifyItemChanged(payload.state);
                }
            }
        } else if ("REFRESH_WORK_LIST".equals(type)) { //刷新作品列表
            // Goes through the non-polling path, so the list is replaced and polling can start
            // again if the new first record needs it.
            currentPage = 1;
            loadWorks(currentPage, false);
        }
    }

    private void initViews(View view) {
        titleText = view.findViewById(R.id.text_title);
        tipText = view.findViewById(R.id.tv_tip);
        workRecyclerView = view.findViewById(R.id.work_rv);
        refreshLayout = view.findViewById(R.id.smartRefreshLayout);
        refreshIcon = view.findViewById(R.id.refresh_iv);
    }

    /**
     * 初始化UI
     */
    private void initUi() {
        initList();
        bindListeners();
    }

    /**
     * 初始化列表数据
     */
    private void initList() {
        adapter = new WorkTaskAdapter();
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view,
                    int position) {
                WorkTaskBean3 workTaskBean = (WorkTaskBean3) WorkFragment.this.adapter.getItem(position);
                DebugLogger.d(GsonUtils.beanToJson(workTaskBean));
                // Rows with isNotGenerating() true are blocked with a wait toast and never open.
                if (workTaskBean.isNotGenerating()) {
                    showToast("生成中，请耐心等待");
                    return;
                }
                if (workTaskBean.isError()) {
                    if (StringUtil.isEmpty(workTaskBean.getMessage())) {
                        showToast("生成失败");
                    } else {
                        // The server message is joined to the work id with a semicolon, for
                        // example "timeout;42".
                        showToast(workTaskBean.getMessage() + ";" + workTaskBean.getId());
                    }
                    return;
                }
                // Only rows that passed both the progress check and the error check reach this
                // screen.
                VideoWorkActivity.start(requireContext(), workTaskBean);
            }
        });

        adapter.setOnItemChildClickListener((adapter, view, position) -> onItemChildClick(adapter, view, position));
        // With the empty view enabled, a page-1 result with null or no records shows
        // item_empty_movie instead of a blank list.
        adapter.setUseEmpty(true);
        adapter.setEmptyView(LayoutInflater.from(requireActivity()).inflate(R.layout.item_empty_movie, null));
        workRecyclerView.setAdapter(adapter);
        workRecyclerView.setLayoutManager(new LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false));
        workRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view,
                    @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Adds a 10dp gap below every row, converted to pixels for the current screen
                // density.
                outRect.set(0, 0, 0, Utils.dip2px(requireContext(), 10));
            }
        });

        refreshLayout.setOnRefreshListener(layout -> onRefreshStarted(layout));
        refreshLayout.setOnLoadMoreListener(layout -> onLoadMore(layout));
        // Triggers onRefreshStarted, so page 1 is requested as soon as the list is set up.
        refreshLayout.autoRefresh();
    }

    /**
     * item子项的点击事件
     * @param adapter 适配器
     * @param view 子项
     * @param position item index
     */
    private void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Only the iv_more child is handled, and clicks on any other child view are ignored.
        if (view.getId() == R.id.iv_more) {
            showMoreDialog(position);
        }
    }

    /**
     * 展示更多选项
     * @param position item index
     */
    private void showMoreDialog(int position) {
        // Repeats the row-click progress guard, so the menu never opens for such rows.
        WorkTaskBean3 workTaskBean = (WorkTaskBean3) WorkFragment.this.adapter.getItem(position);
        if (workTaskBean.isNotGenerating()) {
            showToast("生成中，请耐心等待");
            return;
        }
        BaseDialog.Builder builder = new BaseDialog.Builder(requireActivity());
        builder.setContentView(R.layout.dialog_more)
                .setGravity(Gravity.BOTTOM)
                .setAnimStyle(DialogAnimations.ANIM_BOTTOM)
                .setCancelable(true)
                .setCanceledOnTouchOutside(true)
                .setOnClickListener(R.id.cancel_tv, (baseDialog, view) -> {
                    dismissDialog(baseDialog, view);
                }).setOnClickListener(R.id.rename_tv, (baseDialog, view) -> {
                    // Passes the bean and position captured when the menu opened, not values
                    // looked up again later.
                    onRenameClicked(workTaskBean, position, baseDialog,view);
                }).setOnClickListener(R.id.del_tv, (baseDialog, view) -> {
                    onDeleteClicked(workTaskBean,baseDialog, view);
                });
        builder.show();
    }

    /**
     * 取消更多弹窗
     * @param dialog dialog
     * @param view view
     */
    private static void dismissDialog(BaseDialog dialog, View view) {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    /**
     * 点击删除 - 1038
     * @param dialog dialog
     * @param view 子项
     */
    private void onDeleteClicked(WorkTaskBean3 work, BaseDialog dialog, View view) {
        // The menu is dismissed in both branches, whether or not the delete is sent.
        if (work.isNotGenerating()) {
            showToast("未结束的任务无法删除");
        } else {
            deleteWork(work);
        }
        dialog.dismiss();
    }

    /**
     * 点击重命名 - 1037
     * @param baseDialog dialog
     * @param view 子view
     * @param position item index
     */
    private void onRenameClicked(WorkTaskBean3 work, final int position, BaseDialog baseDialog, View view) {
        // Unlike delete, a blocked rename returns early and leaves the menu open.
        if (work.isNotGenerating()) {
            showToast("未完成的作品无法重命名");
            return;
        }
        // The rename dialog is shown before the menu is dismissed.
        showRenameDialog(position);
        baseDialog.dismiss();
    }

    /**
     * 删除作品
     */
    private void deleteWork(final WorkTaskBean3 work) {
        showLoading("删除中...");
        HashMap<String, Object> params = new HashMap<>();
        // The delete request sends both the id and the current task name.
        params.put("id", work.getId());
        params.put("taskName", work.getTaskName());
        HttpClient.requestChatDisposableWithBean(requireActivity(), "1038", params, new ResponseCallback() {
            @Override
            public void onSuccess(String data) {
                showToast("删除成功!");
                dismissLoading();
                // Removes by object rather than by index, so the right row goes even if positions
                // shifted while the request ran.
                adapter.remove(work);
            }

            @Override
            public void onFailed(String msg) {
                showToast("删除失败!");
                dismissLoading();
            }

        });
    }

    /**
     * 显示重命名dialog
     * @param position item index
     */
    private void showRenameDialog(final int position) {
        // Looks the row up by the position captured when the menu opened.
        WorkTaskBean3 workTaskBean = adapter.getItem(position);
        BaseDialog.Builder builder = new BaseDialog.Builder(requireActivity());
        builder.setContentView(R.layout.dialog_rename)
                .setGravity(Gravity.CENTER)
                .setAnimStyle(DialogAnimations.ANIM_SCALE)
                .setCancelable(true)
                .setCanceledOnTouchOutside(true);
        // The view is looked up after setContentView, so it resolves inside dialog_rename. It is
        // then pre-filled with the current name.
        EditText editText = (EditText) builder.findViewById(R.id.rename_et);
        editText.setText(workTaskBean.getTaskName());
        builder.setOnClickListener(R.id.cancel_tv, (baseDialog, view) -> {
            dismissDialogOnCancel(baseDialog, view);
        }).setOnClickListener(R.id.submit_tv, (baseDialog, view) -> {
            // The EditText is captured here, so its text is read at submit time rather than when
            // the dialog was built.
            submitRename(editText, workTaskBean, position, baseDialog, view);
        });
        builder.show();
    }

    /**
     * 提交重命名
     * @param editText 重命名文本框
     * @param workTaskBean 作品item
     * @param position item index
     * @param baseDialog 重命名dialog
     * @param view 子项
     */
    private void submitRename(EditText editText, WorkTaskBean3 workTaskBean, final int position, BaseDialog baseDialog, View view) {
        String newName = editText.getText().toString();
        // An empty name keeps the dialog open with a toast. Otherwise the dialog closes right
        // away, before the rename request answers.
        if (StringUtil.isEmpty(newName)) {
            ToastUtil.show(requireActivity(), "请输入名称");
        } else {
            renameWork(workTaskBean,newName,position);
            baseDialog.dismiss();
        }
    }

    /**
     * item 1037 重命名作品
     * @param newWorkTaskBean 原作品item
     * @param newName 新名称
     * @param position item index
     */
    private void renameWork(final WorkTaskBean3 newWorkTaskBean, final String newName, final int position) {
        showLoading("重命名中...");
        HashMap<String, Object> params = new HashMap<>();
        // Only the id and the new name are sent, and the bean is left unchanged until the server
        // confirms.
        params.put("id", newWorkTaskBean.getId());
        params.put("taskName", newName);

        HttpClient.requestChatDisposableWithBean(requireActivity(), "1037", params, new ResponseCallback() {
            @Override
            public void onSuccess(String data) {
                showToast("重命名成功!");
                // On success the renamed work's row is looked up again, and only its name is
                // changed locally. The list is not reloaded.
                int index = adapter.getData().indexOf(newWorkTaskBean);
                // The bean is changed in place, so the object the adapter holds now carries the
                // new name.
                newWorkTaskBean.setTaskName(newName);
                // A negative index means the row was removed or the list replaced during the
                // request, so nothing is redrawn.
                if (index >= 0) {
                    adapter.notifyItemChanged(index);
                }
                dismissLoading();
            }

            @Override
            public void onFailed(String msg) {
                showToast("重命名失败!");
                dismissLoading();
            }
        });
    }

    /**
     * 取消重命名
     * @param dialog dialog
     * @param view 子项
     */
    private static void dismissDialogOnCancel(BaseDialog dialog, View view) {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    protected void bindListeners() {
        // The icon goes through the same autoRefresh path as a pull gesture.
        refreshIcon.setOnClickListener(view -> onRefreshClick(view));
    }

    /**
     * 刷新
     * @param view 子项
     */
    private void onRefreshClick(View view) {
        refreshLayout.autoRefresh();
    }

    /**
     * 刷新列表
     * @param layout 刷新控件
     */
    private void onRefreshStarted(@NonNull RefreshLayout layout) {
        // Resetting to 1 means a refresh after several load-more pages starts over from the first
        // page.
        currentPage = 1;
        loadWorks(currentPage, false);
    }

    /**
     * 1031 获取作品列表
     * @param currentPage 列表页码
     * @param isRefreshList 是否根据定时器更新的刷新
     */
    private void loadWorks(int currentPage, final boolean isRefreshList) {
        // loadWorks can be reached from the timer and from delayed events, so it bails out when
        // the fragment has no activity.
        if (!isAdded() || getActivity() == null) { // 确保Fragment已经附加到Activity
            return;
        }
        // When logged out, no request is sent, and the refresh indicators are closed one second
        // later.
        if (!UserSession.getInstance().isLoggedIn()) {
            WorkFragment.this.currentPage = 1;
            postDelayed(() -> finishRefreshState(), 1000L);
            return;
        }
        if (WorkFragment.this.currentPage < 1){
            WorkFragment.this.currentPage = 1;
        }
        HashMap<String, Object> params = new HashMap<>();
        // The parameter is sent, not the field, so polling can ask for page 1 without touching
        // currentPage.
        params.put("currentPage", currentPage);
        params.put("pageSize", 20);
        HttpClient.requestChatDisposableWithBean(requireActivity(), "1031", params, new ResponseCallback() {
            @Override
            public void onSuccess(String data) {
                // The TypeToken keeps the nested generic types, so the records deserialize as
                // WorkTaskBean3.
                BaseNetBean<BaseDataResultBean2<WorkTaskBean3>> baseNetBean = GsonUtils.buildGson().fromJson(data, new TypeToken<BaseNetBean<BaseDataResultBean2<WorkTaskBean3>>>(){}.getType());
                if (baseNetBean != null) {
                    // records stays null when the response has no data block, and the branches
                    // below treat it like an empty page.
                    List<WorkTaskBean3> records = baseNetBean.getData() != null ? baseNetBean.getData().getRecords() : null;
                    if (currentPage == 1) { // 首页刷新项目
                        // Polling path: the list is left alone until the first record's
                        // isNotGenerating() turns false. Then row 0 is replaced with that record
                        // and the timer is stopped. This only happens if the timer still exists,
                        // and the refresh indicators are not touched.
                        if (isRefreshList) { // 定时器触发的刷新
                            if (records != null && !records.isEmpty()) {
                                WorkTaskBean3 work = records.get(0);
                                if (!work.isNotGenerating()) {
                                    if (refreshTimer != null) {
                                        refreshTimer.cancel();
                                        refreshTimer = null;
                                        adapter.setData(0, work);
                                        adapter.notifyItemChanged(0);
                                    }
                                }
                            }
                        } else {
                            // setList with null or an empty list clears the rows, so the empty
                            // view shows.
                            adapter.setList(records); // 首页刷新
                            refreshLayout.finishRefresh(true);
                            if (records != null && !records.isEmpty()) {
                                WorkTaskBean3 work = records.get(0);
                                // Only the first record is checked to decide whether polling
                                // should start.
                                if (work.isNotGenerating()) {
                                    startPolling();
                                }
                            }
                        }
                    } else { // 页码大于1 加载更多
                        if (records != null && !records.isEmpty()) {
                            adapter.addData(records);
                            refreshLayout.finishLoadMore(false);
                        } else {
                            // An empty page rolls the counter back. For example, page 3 coming
                            // back empty leaves currentPage at 2.
                            refreshLayout.finishLoadMoreWithNoMoreData();
                            WorkFragment.this.currentPage--;
                        }
                    }

                } else {
                    showToast("获取作品列表失败");
                    // An unparsable body on a load-more page also rolls the counter back. Page 1
                    // never goes below 1.
                    if (currentPage > 1) {
                        WorkFragment.this.currentPage--;
                    }
                    if (!isGone()) {
                        if (refreshLayout != null) {
                            refreshLayout.finishRefresh(false);
                            refreshLayout.finishLoadMore(false);
                        }
                    }
                    return;
                }
                // On success the loading indicator is dismissed one second later, but only while
                // the fragment is still attached.
                if (getActivity() != null && !isDetached()) { // 确保Fragment已经附加到Activity
                    if (refreshLayout != null) {
                        postDelayed(() -> dismissLoadingDialog(), 1000);
                    }
                }
            }

            @Override
            public void onFailed(String msg) {
                // Rolls back only if the field still equals this request's page. If a refresh
                // already reset the field to 1, a failed page-3 request leaves it alone.
                if (currentPage > 1 && WorkFragment.this.currentPage == currentPage) {
                    WorkFragment.this.currentPage--;
                }
                if (getActivity() != null) {
                    if (!isGone()) {
                        if (refreshLayout != null) {
                            dismissLoading();
                            refreshLayout.finishRefresh(false);
                            refreshLayout.finishLoadMore(false);
                        }
                    }
                }
            }

            @Override
            public void onFailed(String code, String msg) {
                // This failure variant also shows the server message before doing the same
                // rollback as the single-argument version.
                showToast(msg);
                if (currentPage > 1 && WorkFragment.this.currentPage == currentPage) {
                    WorkFragment.this.currentPage--;
                }
                if (getActivity() != null) {
                    if (!isGone()) {
                        if (refreshLayout != null) {
                            dismissLoading();
                            refreshLayout.finishRefresh(false);
                            refreshLayout.finishLoadMore(false);
                        }

                    }
                }
            }

            private void dismissLoadingDialog() {
                dismissLoading();
            }
        });
    }

    /**
     * 加载更多列表
     * @param layout 刷新控件
     */
    private void onLoadMore(@NonNull RefreshLayout layout) {
        // The counter is advanced before the request, and an empty or failed result rolls it back.
        currentPage++;
        loadWorks(currentPage, false);
    }

    /**
     * 结束刷新和加载更多的状态
     */
    private void finishRefreshState() {
        // Both are marked successful, since the logged-out path made no request that could fail.
        refreshLayout.finishRefresh(true);
        refreshLayout.finishLoadMore(true);
    }


    /**
     * 定时刷新
     */
    private void startPolling() {

        // The null check stops a second timer from being created when page 1 refreshes again while
        // polling is running.
        if (refreshTimer == null) {
            refreshTimer = new Timer();
            refreshCount = 0; // 初始化刷新次数

            // A delay of 0 makes the first tick run immediately. Ticks run on the Timer's own
            // thread, not the main thread.
            refreshTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                    refreshCount++; // 刷新次数递增
                    if (refreshCount >= maxRefreshCount) {
                        // 达到最大次数，停止定时任务
                        refreshTimer.cancel();
                        refreshTimer = null;
                    } else {
                        // Passes page 1 and true, so onSuccess takes the row-0 patch branch
                        // instead of replacing the list.
                        loadWorks(1,true);
                    }
                }
            }, 0, 1 * 60000); // 每分钟执行一次
        }
    }
}
