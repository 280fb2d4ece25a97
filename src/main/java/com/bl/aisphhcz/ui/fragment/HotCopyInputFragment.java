/*
 * A fragment for picking source material for a text-to-video build and starting that build.
 * showGenerateModeDialog picks a video ratio into selectedTextBean, then either opens a picker
 * (images, one video or local material) or starts smart generation. The picker results go into
 * imageUrls and selectedVideoPath. startTextBuild runs a sensitivity check whose chain of
 * BuildRequestCallback and TaskCreateCallback later reads these fields and selectedTextBean. The
 * register methods must run before the matching picker launches, because the launchers are null
 * until then. AndroidX also requires registerForActivityResult to be called before the fragment is
 * started.
 */
package com.bl.aisphhcz.ui.fragment;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.bl.aisphhcz.aiui.activity.LocalMaterialActivity;
import com.bl.aisphhcz.ui.dialog.DialogUtils;
import com.bl.app.manager.DataManager;
import com.bl.aisphhcz.manager.HttpClient;
import com.bl.aisphhcz.network.bean.DBMaterialBean;
import com.bl.aisphhcz.network.bean.TextBean;
import com.bl.aisphhcz.utils.PermissionUtils;
import com.bl.aisphhcz.utils.SensitivityCheckUtils;
import com.bl.aisphhcz.utils.StringUtil;
import com.bl.aisphhcz.utils.Utils;
import com.dmcbig.mediapicker.PickerActivity;
import com.dmcbig.mediapicker.PickerConfig;
import com.dmcbig.mediapicker.entity.Media;

import java.util.ArrayList;
import java.util.List;

import app.log.DebugLogger;
import callback.ApiCallbacks.ChoiceListener;
import callback.ApiCallbacks.ItemSelectListener;

public class HotCopyInputFragment extends BaseFragment {
    private static final String EVENT_TAG = "爆款复刻-输入文案";

    // === 多媒体选择相关变量 ===
    String selectedVideoPath;
    /**
     * Comma-joined image paths. Video and local-material picks clear it, and TaskCreateCallback
     * treats a non-empty value as "use images" ahead of selectedVideoPath.
     */
    final StringBuilder imageUrls = new StringBuilder();
    private ActivityResultLauncher<Intent> mediaPickerLauncher;
    private ActivityResultLauncher<Intent> videoPickerLauncher;

    private ActivityResultLauncher<Intent> localMaterialLauncher;

    /**
     * The chosen video ratio, which TaskCreateCallback copies into the work record's resolution
     * and ratio.
     */
    TextBean selectedTextBean;

    /**
     * 触发多图选择：先做权限校验，未授权拉起权限弹窗；已授权启动 PickerActivity
     */
    private void openImagePicker() {
        // Without the permission, the user is sent to the permission flow and the picker is not
        // opened; they have to pick the option again afterwards.
        if (!PermissionUtils.checkPermission(requireContext(), Manifest.permission.MANAGE_EXTERNAL_STORAGE)) {
            ArrayList<String> reasons = new ArrayList<>();
            reasons.add("存储权限用于选择图片素材");
            ArrayList<String> perms = new ArrayList<>();
            perms.add(Manifest.permission.MANAGE_EXTERNAL_STORAGE);
            Utils.goPermission(requireContext(), reasons, perms);
        } else {
            Intent intent = new Intent();
            intent.setClass(requireContext(), PickerActivity.class);
            intent.putExtra("select_mode", PickerConfig.PICKER_IMAGE);
            // The picker allows at most 10 images.
            intent.putExtra("max_select_count", 10);
            mediaPickerLauncher.launch(intent);
        }
    }

    /**
     * 触发单视频选择：权限校验后启动 PickerActivity（视频模式）
     */
    private void openVideoPicker() {
        if (!PermissionUtils.checkPermission(requireContext(), Manifest.permission.MANAGE_EXTERNAL_STORAGE)) {
            ArrayList<String> reasons = new ArrayList<>();
            reasons.add("存储权限用于选择视频素材");
            ArrayList<String> perms = new ArrayList<>();
            perms.add(Manifest.permission.MANAGE_EXTERNAL_STORAGE);
            Utils.goPermission(requireContext(), reasons, perms);
        } else {
            Intent intent = new Intent();
            intent.setClass(requireContext(), PickerActivity.class);
            intent.putExtra("select_mode", PickerConfig.PICKER_VIDEO); // 视频选择模式
            intent.putExtra("max_select_count", 1);
            videoPickerLauncher.launch(intent);
        }
    }

    /**
     * 注册多图选择回调。
     */
    protected void registerImagePicker(final CompletionListener callback) {
        mediaPickerLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
            @Override
            public void onActivityResult(ActivityResult result) {
                // The picker reports success with its own result code, not Activity.RESULT_OK.
                if (result.getResultCode() != PickerConfig.RESULT_CODE) return;
                ArrayList<Media> list = result.getData().getParcelableArrayListExtra("select_result");
                if (list != null && !list.isEmpty()) {
                    // The string is rebuilt from scratch. For paths a and b the loop gives "a,b,"
                    // and the trailing comma is removed, leaving "a,b". An empty or null list
                    // keeps the previous selection and skips the callback. selectedVideoPath is
                    // not cleared, but a non-empty imageUrls takes precedence.
                    imageUrls.setLength(0);
                    for (int i = 0; i < list.size(); i++) imageUrls.append(list.get(i).path).append(",");
                    imageUrls.deleteCharAt(imageUrls.length() - 1);
                    if (callback != null) callback.onCompleted();
                }
            }
        });
    }

    /**
     * 校验输入后发起文本复刻构建：展示加载并提交敏感词检测。
     */
    protected void startTextBuild(String inputText, int buildType, boolean createPortion) {
        // Empty input only shows a toast; no loading dialog or request is started.
        if (StringUtil.isEmpty(inputText)) {
            showToast("请输入文本");
            return;
        }

        HttpClient.getInstance().isGenerating();
        // The dialog stays up until BuildRequestCallback or TaskCreateCallback dismisses it.
        // buildType 1 is passed to the check as a boolean flag.
        showLoading("正在生成");
        SensitivityCheckUtils.tweetSensitivityCheck(requireActivity(), inputText, buildType == 1, new BuildRequestCallback(this, buildType, inputText, createPortion));
    }


    /**
     * 注册本地素材选择回调
     */
    protected void registerLocalMaterialPicker(final CompletionListener callback) {
        localMaterialLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
            @Override
            public void onActivityResult(ActivityResult result) {
                // Unlike the media picker, this screen returns RESULT_OK and puts a DBMaterialBean
                // under the "key" extra.
                if (result.getResultCode() != Activity.RESULT_OK) return;

                DBMaterialBean material = (DBMaterialBean) result.getData().getSerializableExtra("key");
                if (material == null) return;
                selectedVideoPath = material.getLocalPath();
                // Clearing the images makes TaskCreateCallback use this material's local path as
                // the video source.
                imageUrls.setLength(0);

                if (callback != null) callback.onCompleted();
            }
        });

    }

    /**
     * 注册单视频选择回调
     */
    protected void registerVideoPicker(final CompletionListener callback) {
        videoPickerLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
            @Override
            public void onActivityResult(ActivityResult result) {
                if (result.getResultCode() != PickerConfig.RESULT_CODE) return;
                ArrayList<Media> list = result.getData().getParcelableArrayListExtra("select_result");
                if (list != null && !list.isEmpty()) {
                    // Only the first item is used, matching the single-select limit set in
                    // openVideoPicker.
                    selectedVideoPath = list.get(0).path;
                    imageUrls.setLength(0);
                    if (callback != null) callback.onCompleted();
                }
            }
        });
    }

    /**
     * Shortcut that always passes createPortion as false.
     */
    protected void buildText(String inputText, int buildType) {
        startTextBuild(inputText, buildType, false);
    }

    /**
     * 展示生成模式选择弹窗：支持图片/视频/本地素材与“智能生成”。
     */
    protected void showGenerateModeDialog(final String text) {
        // The first ratio is preselected, so a ratio is set even if the user never taps one.
        selectedTextBean = DataManager.getInstance().getVideoRatios().get(0);
        DialogUtils.showVideoRatioDialog(
                requireActivity(),
                true,
                new ItemSelectListener() {
                    @Override
                    public void onItemSelected(int position) {
                        List<TextBean> ratios = DataManager.getInstance().getVideoRatios();
                        selectedTextBean = ratios.get(position);
                    }
                },
                new ChoiceListener() {
                    @Override
                    public void onChoice(Dialog dialog, int position) {
                        DebugLogger.d("选择模式");
                        List<TextBean> options = DataManager.getInstance().getImportOptions();
                        // Position -1 means no mode was chosen. The toast is shown and the dialog
                        // stays open for another choice.
                        if (position == -1 || options == null || options.isEmpty()) {
                            showToast("请选择生成方式");
                            return;
                        }
                        dialog.dismiss();
                        // The switch uses the option's id, not its list position. An id outside 1
                        // to 4 closes the dialog and does nothing else.
                        switch (options.get(position).id) {
                            case 1: // 图片
                                openImagePicker();
                                break;
                            case 2: // 视频
                                openVideoPicker();
                                break;
                            case 3: // 本地素材
                                Intent intent = new Intent();
                                intent.setClass(requireContext(), LocalMaterialActivity.class);
                                localMaterialLauncher.launch(intent);
                                break;
                            case 4: // 智能生成
                                // Smart generation builds from the text alone, so an empty text
                                // cannot use this mode.
                                if (StringUtil.isEmpty(text)) {
                                    showToast("原视频无文案，无法智能绘制素材，请更换其他生成方式");
                                    return;
                                }
                                // buildType 1 makes TaskCreateCallback attach no picked media to
                                // the work record.
                                buildText(text, 1);
                                break;
                        }

                    }

                });

    }


    /**
     * Called after a picker result has been stored in imageUrls or selectedVideoPath.
     */
    interface CompletionListener {
        void onCompleted();
    }

}
