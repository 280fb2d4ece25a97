/*
 * Collects a complaint text, a contact and up to three uploaded pictures, then submits them as
 * feedback. initView reads the report and problem labels from the intent and wires the picture
 * grid and buttons. pickImage and onActivityResult gate the image picker on storage permission,
 * upload each picked image and record it in two parallel lists. submitFeedback checks login and
 * input, joins the image names and, when permission is granted, uploads every file under the
 * config path before calling sendFeedback. All network outcomes reach the UI through the handler:
 * code 1000 opens the result screen and finishes, and code 2000 shows the error and re-enables the
 * submit button.
 */
package com.bl.aisphhcz.aiui.activity.mine;

import android.Manifest;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bl.aisphhcz.aiui.activity.BaseVBActivity;
import com.bl.aisphhcz.ui.adapter.PicAdapter;
import com.bl.app.manager.FileExporter;
import com.bl.app.manager.UploadManager;
import com.bl.app.manager.UserSession;
import com.bl.aisphhcz.network.FeedbackApi;
import com.bl.aisphhcz.utils.CommonConfig;
import com.bl.aisphhcz.utils.CommonSetting;
import com.bl.aisphhcz.utils.FileUtil;
import com.bl.aisphhcz.utils.PermissionUtils;
import com.bl.aisphhcz.utils.StringUtil;
import com.bl.aisphhcz.utils.Utils;
import com.bl.baseutils.utils.ToastUtil;
import com.bl.baseutils.widget.GridViewForScrollView;
import com.dmcbig.mediapicker.PickerActivity;
import com.dmcbig.mediapicker.entity.Media;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import callback.ApiCallbacks.ItemClickListener;
import com.bl.aisphhcz.network.NetCallbacks.ResponseCallback;

import app.binding.ActivityFeedback2Binding;

public class FeedBackActivity2 extends BaseVBActivity<ActivityFeedback2Binding> {
    TextView descriptionText; LinearLayout titleBar; GridViewForScrollView imageGridView; ImageView addPhotoButton; TextView submitButton;
    EditText contentEdit; EditText contactEdit; TextView titleText;
    /**
     * reportType comes from the "key" extra and serves as title, button text and the feedback type
     * sent; problemType comes from "key2" and only fills the description label.
     */
    String reportType; String problemType; PicAdapter imageAdapter;String imageUrl;

    /**
     * imagePaths (local files) and imageUrls (uploaded names) are appended together in the same
     * upload callback, so index i refers to the same picture in both lists.
     */
    List<String> imagePaths = new ArrayList<>(); ArrayList<Media> selectedMedia;
    List<String> imageUrls = new ArrayList<>();
    /**
     * Number of config-file uploads that have succeeded in the current submission; reset to 0
     * before each batch.
     */
    int uploadCount = 0;
    String content, contact;

    /**
     * Built on the thread that constructs the activity, so callbacks that post here have their UI
     * work run on that thread rather than on the network callback's thread.
     */
    Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                // Failure path: obj carries the text to show, and the submit button disabled in
                // submitFeedback becomes clickable again.
                case 2000:
                    String message = (String) msg.obj;
                    dismissLoading();
                    showToast(message);
                    submitButton.setClickable(true);
                    break;
                // Success path: the activity finishes, so the disabled submit button is never
                // re-enabled here.
                case 1000:
                    dismissLoading();
                    showToast("反馈已提交");
                    startActivity(new Intent(FeedBackActivity2.this, FeedBackResultActivity.class));
                    finish();
                    break;
            }
            // Returning false lets Handler.handleMessage run afterwards, which does nothing on a
            // plain Handler.
            return false;
        }
    });


    @Override    protected void initView() {
        titleBar = getBinding().includeTitle.rootLayout;        titleText = getBinding().includeTitle.titleTv;        contentEdit = getBinding().feedbackEdit;        contactEdit = getBinding().mobileEdit;
        imageGridView = getBinding().picGrid;       addPhotoButton = getBinding().picImage;        submitButton = getBinding().commitButton;        descriptionText = getBinding().descriptionText;
        applyImmersionBar(titleBar, false, true);
        // Either extra may be missing; the defaults below then apply.
        Intent intent = getIntent();          if(intent!=null) { reportType = intent.getStringExtra("key"); problemType = intent.getStringExtra("key2");  }
        if (StringUtil.isEmpty(reportType)) {reportType = "举报";        }
        if (StringUtil.isEmpty(problemType)) {            problemType = "其他问题";        }
        // With no "key2" extra the description reads 描述【其他问题】的具体情况.
        titleText.setText(reportType);        submitButton.setText(reportType);        descriptionText.setText(String.format("描述【%s】的具体情况", problemType));
        imageAdapter = new PicAdapter(FeedBackActivity2.this);
        imageAdapter.setOnItemsClickListener(new ItemClickListener() {
            // Deletes the tapped picture from both lists at the same index; the count is now below
            // three, so the add button is shown again.
            @Override            public void onItemsClick(int position) {
                imagePaths.remove(position);
                imageUrls.remove(position);
                imageAdapter.setUrls(imagePaths); imageAdapter.notifyDataSetChanged();
                addPhotoButton.setVisibility(View.VISIBLE);
            }
        });
        imageGridView.setAdapter(imageAdapter);
        bindListeners();
    }


    public void bindListeners() {
        getBinding().picImage.setOnClickListener(this::pickImage);
        getBinding().commitButton.setOnClickListener(this::submitFeedback);
    }

    private void submitFeedback(View view) {
        // Stores the text in fields because the upload callbacks and sendFeedback read them later.
        content = contentEdit.getText().toString(); contact = contactEdit.getText().toString();
        imageUrl = "";
        // Image names are joined with CRLF: ["a","b"] gives "a\r\nb", and no images gives "".
        for (int i = 0; i < imageUrls.size(); i++) {           if (i == 0) {          imageUrl = imageUrls.get(i);            } else {                imageUrl += "\r\n" + imageUrls.get(i);            }
        }
        // Login is checked before the content and contact checks, so a logged-out user goes to
        // login even when the form is empty.
        if (!UserSession.getInstance().isLoggedIn()) {
            Utils.goLogin(FeedBackActivity2.this);  showToast("请先登录");  return;
        }
        if (StringUtil.isEmpty(content)) { showToast("请填写投诉原因以便我们核实情况!");  }
        else if (StringUtil.isEmpty(contact)) { showToast("请留下您的联系方式!");  }
        else {
            // Disabled to prevent repeat submits; only a 2000 message makes it clickable again.
            submitButton.setClickable(false);
            // Without the permission the config files are skipped and the feedback is sent as
            // typed.
            if (PermissionUtils.checkPermission(this, Manifest.permission.MANAGE_EXTERNAL_STORAGE)) {
                try {
                    List<File> fileList = FileUtil.readfile(CommonConfig.getConfPath());
                    uploadCount = 0;
                    // Nothing to upload, so the feedback goes out at once.
                    if(fileList==null || fileList.isEmpty()) {  sendFeedback();   }
                    else {
                        // Upload every config file; the feedback is sent once all uploads have succeeded
                        for (int i = 0; i < fileList.size(); i++) {
                            // Backslashes are stripped from both the file path and the name before
                            // upload.
                            UploadManager.getInstance(FeedBackActivity2.this).
                                    uploadConf(FeedBackActivity2.this, fileList.get(i).getPath().replace("\\", ""), fileList.get(i).getName().replace("\\", ""), new ResponseCallback() {
                                        @Override        public void onSuccess(String info) {
                                            uploadCount = uploadCount + 1;
                                            // Only the callback that brings the count to the list
                                            // size sends. With three files, the third success
                                            // appends " | " plus the path from its own info to
                                            // content. A failed upload posts 2000 instead and the
                                            // count can no longer reach the total, so nothing is
                                            // sent.
                                            if (uploadCount == fileList.size()) {
                                                String url = FileUtil.getPath(info);
                                                content = content + " | " + url;
                                                sendFeedback();
                                            }
                                        }
                                        @Override
                                        public void onFailed(String errMsg) {
                                            handler.obtainMessage(2000, errMsg).sendToTarget();
                                        }
                                    });
                        }
                    }
                } catch (IOException e) {
                    // Reading the config directory failed; the 2000 message re-enables submit.
                    e.printStackTrace();
                    handler.obtainMessage(2000, "提交失败").sendToTarget();
                }
            } else {   sendFeedback();   }
        }
    }


    /**
     * Without the permission the user goes to the permission screen with one reason and one
     * permission; the picker opens only once the permission is held.
     */
    private void pickImage(View view) {
        if (!PermissionUtils.checkPermission(this, Manifest.permission.MANAGE_EXTERNAL_STORAGE)) {
            ArrayList<String> desList = new ArrayList<>();
            desList.add("存储权限用于举报模块获取手机本地图片，以便用户进行选择图片上传!");
            ArrayList<String> permissions = new ArrayList<>();
            permissions.add(Manifest.permission.MANAGE_EXTERNAL_STORAGE);
            Utils.goPermission(FeedBackActivity2.this, desList, permissions);
        } else {            openPicker();        }
    }


    /**
     * Sends the fixed title 意见反馈, the report type, content (which may already carry the config
     * upload path), contact and the joined image names.
     */
    final void sendFeedback() {
        showLoading("提交中...");
        FeedbackApi api = new FeedbackApi(FeedBackActivity2.this);
        api.submitFeedback("意见反馈", reportType, content, contact, imageUrl, new ResponseCallback() {
            @Override            public void onSuccess(String data) {
                handler.sendEmptyMessage(1000);
            }
            @Override
            public void onFailed(String info) {
                Message m = new Message();
                m.what = 2000;
                m.obj = info;
                handler.sendMessage(m);
                return;
            }
        });
    }


    /**
     * Opens the picker for a single selection under request code 900, which onActivityResult
     * checks.
     */
    private void openPicker() {            Intent intent = new Intent();            intent.setClass(FeedBackActivity2.this, PickerActivity.class);
        intent.putExtra("select_mode", 100);    intent.putExtra("max_select_count", 1);            startActivityForResult(intent, 900);
    }

    @Override    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the first selected item is used.
        if (requestCode == 900) {        if (data != null) {            selectedMedia = data.getParcelableArrayListExtra("select_result");
            if (selectedMedia.size() > 0) {
                final String pickedPath = selectedMedia.get(0).path;
                // The path is added to the lists only after the upload reports success, so a
                // failed upload leaves the grid unchanged.
                UploadManager.getInstance(FeedBackActivity2.this).uploadOpinion(FeedBackActivity2.this, pickedPath, "png", new FileExporter.SuccessCallback() {
                    @Override                    public void onSuccess() {
                        imagePaths.add(pickedPath);
                        // At three pictures the add button is hidden, which limits the grid to
                        // three; deleting one shows it again.
                        if (imagePaths.size() == 3) { addPhotoButton.setVisibility(View.GONE);                        }
                        imageAdapter.setUrls(imagePaths);                        imageAdapter.notifyDataSetChanged();
                        // The stored name is read from CommonSetting after the upload succeeds and
                        // is paired with pickedPath at the same index.
                        String fileName = CommonSetting.instance().getFeedBackUrl();
                        imageUrls.add(fileName);
                    }
                });
            }
        }
        } else if (requestCode == 1000) {
            // Request code 1000 re-checks the storage permission and opens the picker if it is now
            // held.
            if (PermissionUtils.checkPermission(this, Manifest.permission.MANAGE_EXTERNAL_STORAGE)) {
                openPicker();
            } else {
                ToastUtil.show(this, "本功能需要SD卡写入读取权限");
            }
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops queued 1000/2000 messages so none of them shows a toast or starts an activity
        // after the screen is gone.
        handler.removeCallbacksAndMessages(null);
    }
}
