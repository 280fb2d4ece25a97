/*
 * Shows the logged-in user's video second-creation works as a paged list with pull-to-refresh and
 * load-more, and lets the user open, rename, delete or export each one. onBindingReady takes the
 * views from the binding, then setupViews installs the adapter and refresh listeners and starts an
 * automatic refresh. Every list load goes through loadWorks, which posts request "1031" with the
 * shared page counter and either replaces or appends the adapter data. Tapping a row opens the
 * subtitle-removal picker. The more button opens a bottom menu whose actions send rename ("1037")
 * or delete ("1038") requests, or download the result into the media store. A draggable floating
 * button reloads the first page with a spinner.
 */
package com.bl.aisphhcz.ui.fragment;

import android.annotation.SuppressLint;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bl.painting.R;
import com.bl.app.manager.ChargeManager;
import com.bl.app.manager.UserSession;
import com.bl.aisphhcz.aiui.activity.tools.VideoRemoveSubtitlesSelectActivity;
import com.bl.aisphhcz.aiui.adapter.recyclerview.SecondCreationWorkListAdapter;
import com.bl.aisphhcz.ui.dialog.BaseDialog;
import com.bl.aisphhcz.ui.dialog.CommonTipsDialog;
import com.bl.aisphhcz.ui.dialog.DialogUtils;
import com.bl.aisphhcz.ui.dialog.SpinnerLoadingDialog;
import com.bl.aisphhcz.network.HttpClient;
import com.bl.aisphhcz.network.bean.BaseDataResultBean2;
import com.bl.aisphhcz.network.bean.BaseNetBean;
import com.bl.aisphhcz.network.bean.RecordsVideoSecondCreationBean;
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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.io.File;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;

import app.binding.FragmentWorkListBinding;
import anim.DialogAnimations;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import androidx.annotation.NonNull;
import com.bl.aisphhcz.network.NetCallbacks;
import app.log.DebugLogger;

public class SecondCreationWorkListFragment extends BaseBindingFragment<FragmentWorkListBinding> {

    /**
     * Number of the last page requested. It is shared by refresh, load-more and reloadFirstPage,
     * and is reset to 1 by the first and last of these.
     */
    int page = 1;
    /**
     * Sent as pageSize with every list request. The server reply alone decides whether more pages
     * exist.
     */
    final int pageSize = 20;

    SecondCreationWorkListAdapter adapter;
    RecyclerView recyclerView;
    SmartRefreshLayout refreshLayout;
    TextView titleTv;
    SpinnerLoadingDialog progressDialog;

    /** 生成中提示等待 */
    private static final String MSG_WAIT_GENERATION = "生成中，请耐心等待";
    /** 请先登录 */
    private static final String MSG_PLEASE_LOGIN = "请先登录";
    /** 文件存储权限说明（用于选择视频素材） */
    private static final String MSG_STORAGE_PERMISSION_FOR_EDITING = "存储权限用于选择视频素材";
    /** 重命名-提示请输入名称 */
    private static final String MSG_PLEASE_EDIT_NAME = "请输入名称";
    /** 重命名-失败 */
    private static final String MSG_FAIL_EDIT_NAME = "重命名失败!";
    /** 重命名-成功 */
    private static final String MSG_SUCCESS_EDIT_NAME = "重命名成功!";
    /** 未完成作品无法重命名 */
    private static final String MSG_UNFINISHED_WORK_CANNOT_RENAME = "未完成的作品无法重命名";
    /** 未完成作品无法下载 */
    private static final String MSG_UNFINISHED_WORK_CANNOT_DOWNLOAD = "未完成的作品无法下载";
    /** 生成失败 */
    private static final String MSG_GENERATION_FAILED = "生成失败";
    /** 请开通会员再使用 */
    private static final String MSG_PLEASE_OPEN_VIP_TO_USE = "请开通会员再使用";

    /** 悬浮窗刷新按钮的 Y 偏移 */
    private static final int EASY_WINDOW_Y_OFFSET = -60;

    /**
     * Pre-increments, so the first load-more after a refresh asks for page 2; a failed request
     * steps the counter back.
     */
    private void loadNextPage(RefreshLayout refreshListener) {
        loadWorks(++page, false);
    }

    /**
     * Always loads page 1 without the spinner, because the pull-to-refresh header already shows
     * progress.
     */
    private void refreshList(RefreshLayout refreshListener) {
        page = 1;
        loadWorks(page, false);
    }

    /**
     * Only reloadFirstPage passes loading = true. The other callers rely on the refresh layout's
     * own header or footer. With pageNo == 1 the adapter data is replaced, and with pageNo > 1 the
     * records are appended.
     */
    private void loadWorks(final int pageNo, final boolean loading) {
        // Logged-out users are sent to login and no request is made, so both indicators are
        // finished here.
        if (!UserSession.getInstance().isLoggedIn()) {
            refreshLayout.finishRefresh(false);
            refreshLayout.finishLoadMore(false);
            showToast(MSG_PLEASE_LOGIN);
            Utils.goLogin(requireActivity());
            return;
        }
        // The spinner is opened only in the loading case, and both callbacks close it only in that
        // case.
        if (loading) showLoading("请稍后");
        HashMap<String, Object> params = new HashMap<>();
        params.put("currentPage", pageNo);
        params.put("pageSize", pageSize);
        HttpClient.requestChatDisposable(requireActivity(), "1031", GsonUtils.beanToJson(params), new NetCallbacks.ResponseCallback() {
            @Override
            public void onFailed(String info) {
                refreshLayout.finishRefresh(false);
                refreshLayout.finishLoadMore(false);
                // Undoes the pre-increment from loadNextPage, but only while page still equals the
                // failed page. For example, if page 3 fails, page goes back to 2 and the next
                // load-more asks for 3 again. If a refresh has reset page to 1 in the meantime,
                // the reset is kept.
                if (pageNo > 1 && page == pageNo) page = pageNo - 1;
                if (loading) dismissLoading();
            }

            @Override
            public void onSuccess(String json) {
                BaseNetBean<BaseDataResultBean2<RecordsVideoSecondCreationBean>> response = GsonUtils.buildGson().fromJson(json, new TypeToken<BaseNetBean<BaseDataResultBean2<RecordsVideoSecondCreationBean>>>() {
                }.getType());
                // A page past the first that comes back with null data or an empty record list
                // marks the footer as having no more data, so further load-more gestures stop. A
                // page with records finishes the footer normally.
                if (pageNo > 1) {
                    if (response.getData() != null) adapter.addData(response.getData().getRecords());
                    if (response.getData() != null && !response.getData().getRecords().isEmpty()) {
                        refreshLayout.finishLoadMore(true);
                    } else {
                        refreshLayout.finishLoadMoreWithNoMoreData();
                    }
                } else {
                    // Null data clears the list, and the adapter then shows the empty view set up
                    // in setupViews.
                    adapter.setNewData(response.getData() != null ? response.getData().getRecords() : null);
                    refreshLayout.finishRefresh(true);
                }
                if (loading) dismissLoading();
            }
        });
    }

    /**
     * Only works for which isSuccess() is true may be renamed. For any other work the menu stays
     * open and a toast explains why.
     */
    private void onRenameClick(RecordsVideoSecondCreationBean bean, int position, BaseDialog baseDialog, View v) {
        if (!bean.isSuccess()) {
            showToast(MSG_UNFINISHED_WORK_CANNOT_RENAME);
            return;
        }
        showRenameDialog(position);
        baseDialog.dismiss();
    }

    /**
     * Looks the work up again by position and fills the edit field with its current task name. The
     * submit lambda captures the field, the work and the position.
     */
    private void showRenameDialog(final int position) {
        RecordsVideoSecondCreationBean bean = adapter.getItem(position);
        BaseDialog.Builder<?> builder = new BaseDialog.Builder<>(requireActivity());
        builder.setContentView(R.layout.dialog_rename)//布局
                .setGravity(Gravity.CENTER)
                .setAnimStyle(DialogAnimations.ANIM_SCALE)//动画样式
                .setCancelable(true)//可取消
                .setCanceledOnTouchOutside(true);//点击外部可取消
        EditText editText = builder.findViewById(R.id.rename_et);
        editText.setText(bean.getTaskName());
        builder.setOnClickListener(R.id.cancel_tv, SecondCreationWorkListFragment::dismissRenameDialog)
                .setOnClickListener(R.id.submit_tv, (dialog, view) -> submitRename(editText, bean, position, dialog, view));
        builder.show();
    }

    private static void dismissRenameDialog(BaseDialog dialog, View v) {
        if (dialog != null) dialog.dismiss();
    }

    /**
     * An empty name keeps the dialog open and sends nothing. Otherwise the dialog is closed before
     * the request, so a failure only shows a toast and does not reopen it.
     */
    private void submitRename(EditText editText, RecordsVideoSecondCreationBean bean, int position, BaseDialog baseDialog, View v) {
        String name = editText.getText().toString();
        if (StringUtil.isEmpty(name)) {
            ToastUtil.show(requireActivity(), MSG_PLEASE_EDIT_NAME);
            return;
        }
        baseDialog.dismiss();
        HashMap<String, Object> params = new HashMap<>();
        params.put("id", bean.getId());
        params.put("taskName", name);
        HttpClient.requestChatDisposableWithBean(requireActivity(), "1037", params, new NetCallbacks.ResponseCallback() {
            @Override
            public void onFailed(String error) {
                showToast(MSG_FAIL_EDIT_NAME);
            }

            @Override
            public void onSuccess(String json) {
                // Updates the renamed work's row, looked up again, instead of reloading the page.
                int index = adapter.getData().indexOf(bean);
                bean.setTaskName(name);
                if (index >= 0) adapter.notifyItemChanged(index);
                showToast(MSG_SUCCESS_EDIT_NAME);
            }
        });
    }

    /**
     * Of the row's child views, only the more icon is handled.
     */
    private void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
        int id = view.getId();
        if (id == R.id.iv_more) {
            showMoreMenu(position);
        }
    }

    /**
     * Works for which isNotGenerating() is true only get the wait message, and works in error get
     * the failure message. Only the remaining works pass their result to the subtitle-removal
     * picker.
     */
    private void onWorkClicked(BaseQuickAdapter adapter, View view, final int position) {
        RecordsVideoSecondCreationBean bean = this.adapter.getItem(position);
        DebugLogger.d(GsonUtils.beanToJson(bean));
        if (bean.isNotGenerating()) {
            showToast(MSG_WAIT_GENERATION);
            return;
        }
        if (bean.isError()) {
            showToast(MSG_GENERATION_FAILED);
            return;
        }
        VideoRemoveSubtitlesSelectActivity.start(requireActivity(), bean.getResult(), "视频二创");
    }

    /**
     * The whole menu, including rename and delete, is gated on MANAGE_EXTERNAL_STORAGE. Without it
     * the user is sent to the permission flow and the menu does not open. Each menu action works
     * on the work and position captured when the menu was built.
     */
    private void showMoreMenu(final int position) {
        RecordsVideoSecondCreationBean bean = adapter.getItem(position);
        if (bean.isNotGenerating()) {
            showToast(MSG_WAIT_GENERATION);
            return;
        }
        if (!PermissionUtils.checkPermission(requireActivity(), "android.permission.MANAGE_EXTERNAL_STORAGE")) {
            ArrayList<String> tips = new ArrayList<>();
            tips.add(MSG_STORAGE_PERMISSION_FOR_EDITING);
            ArrayList<String> permissions = new ArrayList<>();
            permissions.add("android.permission.MANAGE_EXTERNAL_STORAGE");
            Utils.goPermission(requireActivity(), tips, permissions);
            return;
        }
        BaseDialog.Builder<?> builder = new BaseDialog.Builder<>(requireActivity());
        builder.setContentView(R.layout.dialog_more2)//布局
                .setGravity(Gravity.BOTTOM)
                .setAnimStyle(DialogAnimations.ANIM_BOTTOM)//动画样式
                .setCancelable(true)//可取消
                .setCanceledOnTouchOutside(true)//点击外部可取消
                .setOnClickListener(R.id.cancel_tv, SecondCreationWorkListFragment::dismissMoreDialog)
                .setOnClickListener(R.id.export_tv, (dialog, view) -> exportWork(bean, dialog, view))
                .setOnClickListener(R.id.rename_tv, (dialog, view) -> onRenameClick(bean, position, dialog, view))
                .setOnClickListener(R.id.del_tv, (dialog, view) -> confirmDelete(bean, position, dialog, view));
        builder.show();
    }

    private static void dismissMoreDialog(BaseDialog dialog, View v) {
        if (dialog != null) dialog.dismiss();
    }

    /**
     * Closes the menu first, then asks for confirmation. Only the right-hand "删除" button sends the
     * delete request, and the left button sends nothing.
     */
    private void confirmDelete(RecordsVideoSecondCreationBean bean, final int position, BaseDialog baseDialog, View v) {
        baseDialog.dismiss();
        DialogUtils.showConfirmDialog(requireActivity(), "温馨提示", "是否要删除作品（" + bean.getTaskName() + "）？", "删除", "取消", new CommonTipsDialog.ButtonClickListener() {
            @Override
            public void onRightClick() {
                HashMap<String, Object> params = new HashMap<>();
                params.put("id", bean.getId());
                HttpClient.requestChatDisposableWithBean(requireActivity(), "1038", params, new NetCallbacks.ResponseCallback() {
                    @Override
                    public void onFailed(String error) {
                        showToast("删除失败!");
                    }

                    @Override
                    public void onSuccess(String json) {
                        // Removes the work the menu was opened for. The list is not reloaded.
                        adapter.remove(bean);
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
     * The VIP check comes before the state check, so a non-VIP user is sent to the VIP center
     * whatever state the work is in. Only works for which isSuccess() is true are downloaded.
     */
    private void exportWork(RecordsVideoSecondCreationBean bean, BaseDialog baseDialog, View view) {
        if (baseDialog != null) baseDialog.dismiss();
        if (!ChargeManager.getInstance().isVip()) {
            showToast(MSG_PLEASE_OPEN_VIP_TO_USE);
            Utils.goVipCenter(requireActivity(), 0);
            return;
        }
        if (!bean.isSuccess()) {
            showToast(MSG_UNFINISHED_WORK_CANNOT_DOWNLOAD);
            return;
        }
        try {
            // The dialog is created and shown only when the field is null. Later exports reuse the
            // same instance, and onDownloading changes its percentage text.
            if (progressDialog == null) {
                progressDialog = new SpinnerLoadingDialog(requireActivity());
                progressDialog.showWithText("下载中:0%");
            }
            // The current time in milliseconds names the file, for example "<millis>.mp4", so
            // separate exports do not overwrite each other in the temp folder.
            String fileName = System.currentTimeMillis() + ".mp4";
            DownloadUtil.get().download(new URL(bean.getResult()), CommonConfig.getTmpPath(), fileName, new DownloadUtil.OnDownloadListener() {
                private void saveToGallery(File file, String fileName) {
                    // Rebuilds the path from the temp folder and the generated name instead of
                    // using the file passed in, then copies that file into the media store and
                    // closes both loading indicators.
                    FileUtil.saveToMediaStore(new File(CommonConfig.getTmpPath() + fileName), requireActivity());
                    SecondCreationWorkListFragment.this.dismissLoading();
                }

                @Override
                public void onDownloadSuccess(File file) {
                    // Success and progress updates are handed to post(), while the failure
                    // callback runs its work directly.
                    post(() -> saveToGallery(file, fileName));
                }

                @Override
                public void onDownloading(final int progress) {
                    post(new Runnable() {
                        @Override
                        @SuppressLint("DefaultLocale")
                        public void run() {
                            // Skips the text update once the activity is gone or finishing, or
                            // when the dialog field is null.
                            if (getActivity() != null && !getActivity().isFinishing() && progressDialog != null) {
                                progressDialog.showWithText("下载中:" + progress + "%");
                            }
                        }
                    });
                }

                @Override
                public void onDownloadFailed(Exception e) {
                    SecondCreationWorkListFragment.this.dismissLoading();
                    showToast("下载失败");
                    DebugLogger.e(e.getMessage());
                }
            });
        } catch (Exception e) {
            // A result string that is not a valid URL makes new URL(...) throw and ends up here.
            // It is only logged, and no toast is shown.
            e.printStackTrace();
            DebugLogger.d(e.getMessage());
        }
    }

    /**
     * Floating refresh button. It is created in showFloatingWindow and released in onDestroyView.
     */
    private EasyWindow<?> easyWindow;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Recycles the floating window together with the view and nulls the field, so a second
        // call does nothing.
        if (easyWindow != null) {
            easyWindow.recycle();
            easyWindow = null;
        }
    }

    /**
     * Pins the button to the bottom-right corner with a -60 Y offset. SpringBackDraggable lets the
     * user drag it and then springs it back to an edge. A tap on the icon reloads the first page.
     */
    protected void showFloatingWindow() {
        easyWindow = EasyWindow.with(requireActivity());
        easyWindow.setContentView(R.layout.layout_easy_window).setDraggable(new SpringBackDraggable()).setGravity(Gravity.END | Gravity.BOTTOM).setXOffset(0).setYOffset(EASY_WINDOW_Y_OFFSET).setImageDrawable(R.id.refresh_iv, R.mipmap.bg_refresh_work).setOnClickListener(R.id.refresh_iv, this::onWindowRefreshClick).show();
    }

    private void onWindowRefreshClick(EasyWindow<?> window, ImageView view) {
        reloadFirstPage();
    }

    /**
     * The listeners must be set before autoRefresh, because the refresh it starts is delivered to
     * refreshList, which loads page 1.
     */
    private void setupViews() {
        adapter = new SecondCreationWorkListAdapter();
        adapter.setOnItemClickListener(this::onWorkClicked);
        adapter.setOnItemChildClickListener(this::onItemChildClick);
        adapter.setUseEmpty(true);
        adapter.setEmptyView(LayoutInflater.from(requireActivity()).inflate(R.layout.item_empty_movie, null));
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false));
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Adds a 10 dp gap below every row and no other spacing.
                outRect.set(0, 0, 0, Utils.dip2px(requireContext(), 10.0F));
            }
        });
        refreshLayout.setOnRefreshListener(this::refreshList);
        refreshLayout.setOnLoadMoreListener(this::loadNextPage);
        refreshLayout.autoRefresh();
    }

    @Override
    public void dismissLoading() {
        super.dismissLoading();
        try {
            if (getActivity() != null && !getActivity().isFinishing() && progressDialog != null) {
                progressDialog.dismissDialog();
            }
        } catch (Exception e) {
            DebugLogger.d(e.getMessage());
        }
    }

    @Override
    protected void onBindingReady() {
        titleTv = getBinding().tipText;
        recyclerView = getBinding().workList;
        refreshLayout = getBinding().refreshLayout;
        setupViews();
        showFloatingWindow();
    }

    /**
     * Resets page to 1 as well, so the next load-more after this reload asks for page 2. It shows
     * the spinner because no refresh header is visible.
     */
    public void reloadFirstPage() {
        page = 1;
        loadWorks(1, true);
    }
}
