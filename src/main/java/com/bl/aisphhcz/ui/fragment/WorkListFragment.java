/*
 * Shows the signed-in user's works in a paged, pull-to-refresh list and lets a work be opened,
 * exported to the media store, renamed or deleted through server requests. onCreateView binds the
 * views, registers with RxBus and builds the adapter, whose setup ends with autoRefresh so the
 * first page loads at once. loadPage fetches pages of pageSize entries, replacing the list for
 * page 1 and appending for later pages, while currentPage is the shared counter that refresh,
 * load-more and the failure path move. A per-item more button opens a bottom menu whose actions
 * close it and go on to downloadWork, onRenameClick or confirmDelete, and a draggable floating
 * window with a refresh icon lives from view creation until onDestroyView.
 */
package com.bl.aisphhcz.ui.fragment;

import android.annotation.SuppressLint;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bl.painting.R;
import com.bl.aisphhcz.aiui.activity.tools.VideoRemoveSubtitlesSelectActivity;
import com.bl.aisphhcz.aiui.adapter.recyclerview.WorkListAdapter;
import com.bl.aisphhcz.ui.dialog.BaseDialog;
import com.bl.aisphhcz.ui.dialog.CommonTipsDialog;
import com.bl.aisphhcz.ui.dialog.DialogUtils;
import com.bl.aisphhcz.ui.dialog.SpinnerLoadingDialog;
import com.bl.app.manager.ChargeManager;
import com.bl.app.manager.UserSession;
import com.bl.aisphhcz.network.HttpClient;
import com.bl.aisphhcz.network.bean.BaseNetListBean2;
import com.bl.aisphhcz.network.bean.WorkVideoRemoveSubtitlesBean;
import com.bl.aisphhcz.utils.CommonConfig;
import com.bl.aisphhcz.utils.DownloadUtil;
import com.bl.aisphhcz.utils.FileUtil;
import com.bl.aisphhcz.utils.GsonUtils;
import com.bl.aisphhcz.utils.PermissionUtils;
import com.bl.aisphhcz.utils.StringUtil;
import com.bl.aisphhcz.utils.Utils;
import com.bl.baseutils.utils.ToastUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.reflect.TypeToken;
import com.hjq.window.EasyWindow;
import com.hjq.window.draggable.SpringBackDraggable;
import com.hwangjr.rxbus.RxBus;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.io.File;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;

import anim.DialogAnimations;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.bl.aisphhcz.network.NetCallbacks.ResponseCallback;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnItemLongClickListener;
import app.log.DebugLogger;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class WorkListFragment extends BaseFragment {

    private TextView tipView;
    private RecyclerView recyclerView;
    private SmartRefreshLayout refreshLayout;

    /**
     * Created by the first downloadWork call and kept afterwards; dismissLoading only hides it and
     * never sets the field back to null.
     */
    SpinnerLoadingDialog progressDialog;
    WorkListAdapter adapter;
    /**
     * Page of the last list request sent: onRefresh and refresh set it to 1, onLoadMore increments
     * it, and loadPage's failure path steps it back only when the failed page is still the current
     * one.
     */
    int currentPage = 1;
    /**
     * Sent with every list request; loadPage never compares the returned count with it, so
     * load-more stops only when a later page comes back null or empty.
     */
    final int pageSize = 20;

    /**
     * Reads the bean once and captures it in every menu listener, so each action works on the same
     * bean. Items for which isNotGenerating() is true get a toast and no menu. Without the
     * MANAGE_EXTERNAL_STORAGE permission it only hands off to Utils.goPermission, and the user has
     * to tap the more button again after granting it.
     */
    private void showMoreMenu(final int position) {
        final WorkVideoRemoveSubtitlesBean item = adapter.getItem(position);
        if(item.isNotGenerating()){
            showToast("生成中，请耐心等待");
            return;
        }
        if (!PermissionUtils.checkPermission(requireActivity(), "android.permission.MANAGE_EXTERNAL_STORAGE")) {
            ArrayList<String> permissionDesc = new ArrayList<>();
            permissionDesc.add("存储权限用于选择视频素材");
            ArrayList<String> permissions = new ArrayList<>();
            permissions.add("android.permission.MANAGE_EXTERNAL_STORAGE");
            Utils.goPermission(requireActivity(), permissionDesc, permissions);
        } else {
            BaseDialog.Builder<BaseDialog.Builder<?>> builder = new BaseDialog.Builder<>(requireActivity());
            builder.setContentView(R.layout.dialog_more2)
                    .setGravity(Gravity.BOTTOM)
                    .setAnimStyle(DialogAnimations.ANIM_BOTTOM)
                    .setCancelable(true)
                    .setCanceledOnTouchOutside(true)
                    .setOnClickListener(R.id.cancel_tv, (dialog, view) -> {
                        dismissDialog(dialog, view);
                    })
                    .setOnClickListener(R.id.export_tv, (dialog, view) -> {
                        downloadWork(item, dialog, view);
                    })
                    .setOnClickListener(R.id.rename_tv, (dialog, view) -> {
                        onRenameClick(item, position, dialog, view);
                    })
                    .setOnClickListener(R.id.del_tv, (dialog, view) -> {
                        confirmDelete(item, position, dialog, view);
                    });
            builder.show();
        }

    }

    /**
     * Null-guarded dismiss used by the menu's cancel button.
     */
    private static void dismissDialog(BaseDialog dialog, View view) {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    /**
     * Closes the menu before asking for confirmation. Only the right button sends the request,
     * carrying just the work id; the left button does nothing, and on failure the list is left as
     * it was.
     */
    private void confirmDelete(final WorkVideoRemoveSubtitlesBean item, final int position, BaseDialog dialog, View view) {
        dialog.dismiss();
        DialogUtils.showConfirmDialog(requireActivity(), "温馨提示",
                "是否要删除作品（" + item.getTaskName() + "）？", "删除", "取消", new CommonTipsDialog.ButtonClickListener() {
                    @Override
                    public void onRightClick() {
                        HashMap<String, Object> params = new HashMap<>();
                        params.put("id", item.getId());
                        HttpClient.requestChatDisposableWithBean(requireActivity(), "1068", params, new ResponseCallback() {
                            @Override
                            public void onFailed(String info) {
                                showToast("删除失败!");
                            }

                            @Override
                            public void onSuccess(String info) {
                                // The row is removed locally only after the server confirms the
                                // delete. It removes the item that the menu was opened for.
                                adapter.remove(item);
                                showToast("删除成功!");
                            }
                        });
                    }

                    @Override
                    public void onLeftClick() {

                    }
                });
    }

    /**
     * Only works with status 3 can be renamed. For any other status the toast is shown and the
     * menu stays open, because the dismiss happens only after the rename dialog has been shown.
     */
    private void onRenameClick(WorkVideoRemoveSubtitlesBean item, int position, BaseDialog dialog, View view) {
        if(item.getStatus()!=3)
        {
            showToast("未完成的作品无法重命名");
            return;
        }
        showRenameDialog(position);
        dialog.dismiss();
    }

    /**
     * Looks the bean up again by position and pre-fills the field with its current name, so
     * submitting without edits sends the same name. The EditText is fetched before the click
     * listeners are set so the submit lambda can capture it.
     */
    private void showRenameDialog(int position) {
        final WorkVideoRemoveSubtitlesBean item = adapter.getItem(position);
        BaseDialog.Builder<BaseDialog.Builder<?>> builder = new BaseDialog.Builder<>(requireActivity());
        builder.setContentView(R.layout.dialog_rename)
                .setGravity(Gravity.CENTER)
                .setAnimStyle(DialogAnimations.ANIM_SCALE)
                .setCancelable(true)
                .setCanceledOnTouchOutside(true);

        final EditText editText = builder.findViewById(R.id.rename_et);
        editText.setText(item.getTaskName());

        builder.setOnClickListener(R.id.cancel_tv, (dialog, view) -> {
                    closeDialog(dialog, view);
                })
                .setOnClickListener(R.id.submit_tv, (dialog, view) -> {
                    submitRename(editText, item, position, dialog, view);
                });
        builder.show();
    }

    /**
     * Checks run in a fixed order: close the menu, send non-VIP users to the VIP center, refuse
     * works whose status is not 3, then start the download. The file name is the current
     * millisecond time plus ".mp4", so downloads started in different milliseconds write to
     * different temp files.
     */
    private void downloadWork(WorkVideoRemoveSubtitlesBean item, BaseDialog dialog, View view) {
        if (dialog != null) {
            dialog.dismiss();
        }

        if (!ChargeManager.getInstance().isVip()) {
            showToast("请开通会员再使用");
            Utils.goVipCenter(requireActivity(), 0);
            return;
        }

        if (item.getStatus() != 3) {
            showToast("未完成的作品无法下载");
            return;
        }

        // If the result URL is malformed, the URL constructor throws before the download starts;
        // the catch prints and logs the exception and shows no toast.
        try {
            if (progressDialog == null) {
                progressDialog = new SpinnerLoadingDialog(requireActivity());
                progressDialog.showWithText("下载中:0%");
            }
            final String fileName = System.currentTimeMillis() + ".mp4";
            DownloadUtil.get().download(new URL(item.getResultUrl()), CommonConfig.getTmpPath(), fileName, new DownloadUtil.OnDownloadListener() {
                @Override
                public void onDownloadFailed(Exception e) {
                    dismissLoading();
                    showToast("下载失败");
                    DebugLogger.e(e.getMessage());
                }

                @Override
                public void onDownloadSuccess(final File file) {
                    // Saving and dismissing are handed to post, the same route onDownloading uses
                    // for its dialog updates.
                    post(() -> saveToMediaStore(file, fileName));
                }

                private void saveToMediaStore(File file, String fileName) {
                    // The saved file is rebuilt from the temp path joined with fileName, the same
                    // directory and name that were passed to download.
                    FileUtil.saveToMediaStore(new File(CommonConfig.getTmpPath() + fileName), requireActivity());
                    dismissLoading();
                }

                @Override
                public void onDownloading(final int progress) {
                    post(new Runnable() {
                        @Override
                        @SuppressLint("DefaultLocale")
                        public void run() {
                            // The callback can arrive after the screen is gone, so the dialog is
                            // left untouched once the activity is missing or finishing.
                            if (getActivity() == null || getActivity().isFinishing()) {
                                return;
                            }
                            if (progressDialog != null) {
                                progressDialog.showWithText("下载中:" + progress + "%");
                            }
                        }
                    });
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            DebugLogger.d(e.getMessage());
        }
    }

    /**
     * An empty name only shows a toast and keeps the dialog open for correction. Otherwise the
     * dialog is closed first and the request carries the work id and the new taskName.
     */
    private void submitRename(EditText editText, WorkVideoRemoveSubtitlesBean item, int position, BaseDialog dialog, View view) {
        final String name = editText.getText().toString();
        if (StringUtil.isEmpty(name)) {
            ToastUtil.show(requireActivity(), "请输入名称");
        } else {
            dialog.dismiss();
            HashMap<String, Object> params = new HashMap<>();
            params.put("id", item.getId());
            params.put("taskName", name);
            HttpClient.requestChatDisposableWithBean(requireActivity(), "1067", params, new ResponseCallback() {
                @Override
                public void onFailed(String info) {
                    showToast("重命名失败!");
                }

                @Override
                public void onSuccess(String info) {
                    // The local model and the row change only after the server accepts the new
                    // name. The renamed work's row is looked up again.
                    int index = adapter.getData().indexOf(item);
                    item.setTaskName(name);
                    if (index >= 0) {
                        adapter.notifyItemChanged(index);
                    }
                    showToast("重命名成功!");
                }
            });
        }
    }

    private static void closeDialog(BaseDialog dialog, View view) {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflating with a null parent means the root view's layout_* attributes from the XML are
        // not applied.
        View contentView = inflater.inflate(R.layout.fragment_work_list, null);
        bindViews(contentView);
        RxBus.get().register(this);
        initData();
        return contentView;
    }

    private void bindViews(View contentView) {
        tipView = contentView.findViewById(R.id.tv_tip);
        recyclerView = contentView.findViewById(R.id.work_rv);
        refreshLayout = contentView.findViewById(R.id.smartRefreshLayout);
    }

    private void initData() {
        initAdapter();
        showEasyWindow();
    }

    /**
     * The order matters: the adapter and its listeners are in place and attached before
     * autoRefresh at the end fires the refresh listener for the first load.
     */
    private void initAdapter() {
        adapter = new WorkListAdapter();
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                WorkVideoRemoveSubtitlesBean item = WorkListFragment.this.adapter.getItem(position);
                DebugLogger.d(GsonUtils.beanToJson(item));
                // Items that are still generating or that failed only show a toast. Any other item
                // opens the selection screen with its result URL.
                if (item.isNotGenerating()) {
                    showToast("生成中，请耐心等待");
                    return;
                }
                if (item.isError()) {
                    showToast("生成失败");
                    return;
                }
                 // 跳转进入视频去字幕
                VideoRemoveSubtitlesSelectActivity.start(requireActivity(), item.getResultUrl(), "视频去字幕");
            }
        });
        // 长按删除
        adapter.setOnItemLongClickListener(new OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                WorkVideoRemoveSubtitlesBean item = WorkListFragment.this.adapter.getItem(position);
                DialogUtils.showConfirmDialog(requireActivity(), "温馨提示",
                        "是否要删除作品（" + item.getTaskName() + "）？", "删除", "取消", new CommonTipsDialog.ButtonClickListener() {
                            @Override
                            public void onRightClick() {
                                showToast("删除成功!");
                            }

                            @Override
                            public void onLeftClick() {

                            }
                        });
                // Returning false reports the long press as not consumed.
                return false;
            }
        });
        // 更多菜单
        adapter.setOnItemChildClickListener((itemAdapter, view, position) -> onItemChildClick(itemAdapter, view, position));
        // The empty view appears whenever the adapter has no rows, for example after a page-1
        // response with no data.
        adapter.setUseEmpty(true);
        adapter.setEmptyView(LayoutInflater.from(requireActivity()).inflate(R.layout.item_empty_movie, null));
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false));
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Every row, the last one included, gets a 10dp bottom gap and no other offset.
                outRect.set(0, 0, 0, Utils.dip2px(requireContext(), 10));
            }
        });
        refreshLayout.setOnRefreshListener(layout -> onRefresh(layout));
        refreshLayout.setOnLoadMoreListener(layout -> onLoadMore(layout));
        refreshLayout.autoRefresh();
    }

    /**
     * A pull-to-refresh reloads from page 1 without the loading dialog; the refresh header already
     * shows progress.
     */
    private void onRefresh(RefreshLayout layout) {
        currentPage = 1;
        loadPage(currentPage, false);
    }

    private void onLoadMore(RefreshLayout layout) {
        // The counter is incremented before the request is sent, so after page 1 the first
        // load-more asks for page 2. onFailed changes it back.
        loadPage(++currentPage, false);
    }

    /**
     * Other child views in the row are ignored.
     */
    private void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        if (view.getId() == R.id.iv_more) {
                showMoreMenu(position);
        }
    }

    @Override
    public void dismissLoading() {
        super.dismissLoading();
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        if (progressDialog != null) {
            progressDialog.dismissDialog();
        }
    }

    /**
     * Worked example: if page 3 fails while currentPage is 3, currentPage drops to 2, so the next
     * load-more asks for page 3 again. If a refresh has reset currentPage to 1 in the meantime,
     * the stale page-3 failure leaves it at 1.
     */
    private void loadPage(final int page, final boolean showLoading) {
        // Returns before any request is made, after ending any refresh or load-more in progress.
        if (!UserSession.getInstance().isLoggedIn()) {
            refreshLayout.finishRefresh(false);
            refreshLayout.finishLoadMore(false);
            showToast("请先登录");
            Utils.goLogin(requireActivity());
            return;
        }
        if (showLoading)
            showLoading("请稍后");
        HashMap<String, Object> params = new HashMap<>();
        params.put("currentPage", page);
        params.put("pageSize", pageSize);
        HttpClient.requestChatDisposable(requireActivity(), "1066", GsonUtils.beanToJson(params), new ResponseCallback() {
            @Override
            public void onSuccess(String info) {
                // The TypeToken subclass keeps the generic element type, so Gson builds
                // WorkVideoRemoveSubtitlesBean entries instead of plain maps.
                BaseNetListBean2<WorkVideoRemoveSubtitlesBean> listData = GsonUtils.buildGson().fromJson(info, new TypeToken<BaseNetListBean2<WorkVideoRemoveSubtitlesBean>>() {
                }.getType());
                // Later pages append, and an empty or null page ends load-more with the
                // no-more-data state. Page 1 replaces the whole list.
                if (page > 1) {
                    if (listData.getData() != null && !listData.getData().isEmpty()) {
                        adapter.addData(listData.getData());
                        refreshLayout.finishLoadMore(true);
                    } else {
                        refreshLayout.finishLoadMoreWithNoMoreData();
                    }
                } else {
                    adapter.setList(listData.getData());
                    refreshLayout.finishRefresh(true);
                }
                if (showLoading)
                    dismissLoading();
            }

            @Override
            public void onFailed(String info) {
                // Both finish calls run because the failed request may have come from either a
                // refresh or a load-more.
                refreshLayout.finishRefresh(false);
                refreshLayout.finishLoadMore(false);
                if (page > 1 && page == currentPage) {
                    currentPage--;
                }
                if (showLoading)
                    dismissLoading();
            }
        });
    }

    /**
     * The floating refresh window; it is created in showEasyWindow and released in onDestroyView.
     */
    private EasyWindow easyWindow;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Recycling it and clearing the field keeps a later onDestroyView from acting on the
        // released window.
        if (easyWindow != null) {
            easyWindow.recycle();
            easyWindow = null;
        }
    }


    /**
     * The window is bound to the host activity and anchored at the bottom-end corner with a y
     * offset of -60. Its refresh icon leads to refresh().
     */
    protected void showEasyWindow() {
        easyWindow = EasyWindow.with(requireActivity());
        easyWindow.setContentView(R.layout.layout_easy_window)
                // 设置触摸拖动
                .setDraggable(new SpringBackDraggable())
                // 设置进入和退出动画
                .setAnimStyle(android.R.style.Animation_Translucent)
                // 设置悬浮的对齐方式
                .setGravity(Gravity.END | Gravity.BOTTOM)
                // 设置 x 轴偏移
                .setXOffset(0)
                // 设置 y 轴偏移
                .setYOffset(-60)
                .setImageDrawable(R.id.refresh_iv, R.mipmap.bg_refresh_work)
                // 设置图标按钮点击事件
                .setOnClickListener(R.id.refresh_iv, (easyWindow, view) -> onRefreshIconClick(easyWindow, (ImageView) view))
                .show();
    }

    /**
     * Both arguments are ignored; any tap on the icon reloads the list.
     */
    private void onRefreshIconClick(EasyWindow easyWindow, ImageView view) {
        refresh();
    }

    /**
     * Unlike onRefresh, this path shows the loading dialog while page 1 is fetched again.
     */
    public void refresh() {
        currentPage = 1;
        loadPage(currentPage, true);
    }
}
