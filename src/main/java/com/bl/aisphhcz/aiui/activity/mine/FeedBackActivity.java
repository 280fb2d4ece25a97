/*
 * Collects report or feedback text, a contact string and up to three uploaded images, then sends
 * them through FeedbackApi. The page title comes from the "key" extra, with a default when it is
 * missing. Each picked image is uploaded first, and its local path and server URL are then
 * appended to two index-aligned lists. On commit, after the login and field checks, local config
 * files are uploaded when the storage permission is held, and the feedback is sent once every one
 * of them has succeeded. Network results are posted to `handler` as message 1000 (success) or 2000
 * (failure), so the UI updates run on the thread that created the activity.
 */
package com.bl.aisphhcz.aiui.activity.mine;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bl.painting.R;
import com.bl.aisphhcz.aiui.activity.BaseActivity;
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
import com.hjq.toast.Toaster;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import callback.ApiCallbacks.ItemClickListener;
import com.bl.aisphhcz.network.NetCallbacks.ResponseCallback;

public class FeedBackActivity extends BaseActivity {

    private LinearLayout rootLayout;
    private TextView titleText;

    private EditText feedbackEdit;
    private EditText contactEdit;
    private GridViewForScrollView picGrid;
    private ImageView picAddIcon;
    private TextView commitText;

    private View backView;
    private View firstTagView;
    private View secondTagView;
    private View thirdTagView;
    private View picView;
    private View commitView;

    /**
     * Used as the page title, the commit button label and the second argument of submitFeedback.
     */
    String title4;
    PicAdapter picAdapter;

    String content;
    String contact;
    String extraInfo;
    /**
     * Uploaded image URLs joined with "\r\n", rebuilt on each commit.
     */
    String picUrlText;

    ArrayList<Media> selectedMedia;
    /**
     * Number of config-file uploads that have succeeded in the current commit; reset to 0 before
     * each batch.
     */
    int uploadedCount = 0;

    /**
     * Local paths shown in the grid; index i matches uploadedUrls index i, so the grid delete
     * handler removes the same position from both.
     */
    List<String> picPaths = new ArrayList<>();
    List<String> uploadedUrls = new ArrayList<>();

    /**
     * 1000 shows success and finishes; 2000 shows the message carried in `obj` and re-enables the
     * commit button, which was disabled before sending.
     */
    Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message message) {
            switch (message.what) {
                case 1000:
                    dismissLoading();
                    ToastUtil.show(FeedBackActivity.this, "反馈已提交");

                    finish();
                    break;
                case 2000:
                    dismissLoading();
                    String msg = (String) message.obj;
                    ToastUtil.show(FeedBackActivity.this, msg);
                    commitText.setClickable(true);
                    break;
            }
            return false;
        }
    });

    @Override
    protected int getLayoutId() {
        return R.layout.activity_feedback;
    }

    @Override
    protected void initView() {
        bindViews();
        Utils.setStatusBar(this, rootLayout);

        Intent intent = getIntent();
        // A null intent or an empty "key" extra both fall back to the default title.
        if (intent != null) {
            title4 = intent.getStringExtra("key");
        }
        if (StringUtil.isEmpty(title4)) {
            title4 = "举报";
        }

        titleText.setText(title4);
        commitText.setText(title4);

        picAdapter = new PicAdapter(this);

        picAdapter.setOnItemsClickListener(new ItemClickListener() {
            @Override
            public void onItemsClick(int position) {
                // Removing a picture always drops the count below three, so the add icon is shown
                // again.
                picPaths.remove(position);
                uploadedUrls.remove(position);

                picAdapter.setUrls(picPaths);
                picAdapter.notifyDataSetChanged();
                picAddIcon.setVisibility(View.VISIBLE);
            }
        });

        picGrid.setAdapter(picAdapter);
    }

    private void bindViews() {
        titleText = findViewById(R.id.m_title_tv);
        rootLayout = findViewById(R.id.m_root_ll);

        feedbackEdit = findViewById(R.id.m_feedback_et);
        contactEdit = findViewById(R.id.m_mobile_et);
        picGrid = findViewById(R.id.m_pic_gv);
        picAddIcon = findViewById(R.id.m_pic_iv);
        commitText = findViewById(R.id.m_commit_tv);

        backView = findViewById(R.id.m_back_iv);
        firstTagView = findViewById(R.id.first_tag);
        secondTagView = findViewById(R.id.second_tag);
        thirdTagView = findViewById(R.id.third_tag);
        picView = findViewById(R.id.m_pic_iv);
        commitView = findViewById(R.id.m_commit_tv);

        backView.setOnClickListener(view -> onBackClick(view));
        firstTagView.setOnClickListener(view -> onFirstTagClick(view));
        secondTagView.setOnClickListener(view -> onSecondTagClick(view));
        thirdTagView.setOnClickListener(view -> onThirdTagClick(view));
        picView.setOnClickListener(view -> onPicClick(view));
        commitView.setOnClickListener(view -> onCommitClick(view));
    }

    private void onBackClick(View view) {
        onClick(view);
    }

    private void onFirstTagClick(View view) {
        onClick(view);
    }

    private void onSecondTagClick(View view) {
        onClick(view);
    }

    private void onThirdTagClick(View view) {
        onClick(view);
    }

    private void onPicClick(View view) {
        onClick(view);
    }

    private void onCommitClick(View view) {
        onClick(view);
    }

    private void onClick(View view) {
        if (view.getId() == R.id.m_back_iv) {
            finish();
        } else if (view.getId() == R.id.m_pic_iv) {//获取图片
            // The picker opens only with the storage permission; otherwise Utils.goPermission
            // receives the explanation text and the permission list as parallel lists.
            if (PermissionUtils.checkPermission(this, "android.permission.MANAGE_EXTERNAL_STORAGE")) {
                openPicker();
            } else {
                ArrayList<String> explains = new ArrayList<>();//申请权限的说明
                explains.add("存储权限用于举报模块获取手机本地图片，以便用户进行选择图片上传!");

                ArrayList<String> permissions = new ArrayList<>();
                permissions.add("android.permission.MANAGE_EXTERNAL_STORAGE");

                Utils.goPermission(FeedBackActivity.this, explains, permissions);
            }
        } else if (view.getId() == R.id.m_commit_tv) {

            content = feedbackEdit.getText().toString();
            contact = contactEdit.getText().toString();

            picUrlText = "";
            // Example: ["a","b"] becomes "a\r\nb"; an empty list leaves "".
            for (int i = 0; i < uploadedUrls.size(); i++) {
                if (i == 0) {
                    picUrlText = uploadedUrls.get(i);
                } else {
                    picUrlText += "\r\n" + uploadedUrls.get(i);
                }
            }

            // Login is checked before validation, so an empty form from a logged-out user goes to
            // login rather than showing a field error.
            if (!UserSession.getInstance().isLoggedIn()) {
                Utils.goLogin(this);
                Toaster.show("请先登录");
                return;
            }
            if (StringUtil.isEmpty(content)) {
                ToastUtil.show(this, "请留下您的反馈内容!");
            } else if (StringUtil.isEmpty(contact)) {
                ToastUtil.show(this, "请留下您的联系方式!");
            } else {
                // Disabled to block double submission; only message 2000 re-enables it, since
                // success finishes the activity.
                commitText.setClickable(false);

                // Without the permission the config files are skipped and the feedback is sent
                // directly.
                if (PermissionUtils.checkPermission(this, "android.permission.MANAGE_EXTERNAL_STORAGE")) {
                    try {
                        List<File> fileList = FileUtil.readfile(CommonConfig.getConfPath());
                        uploadedCount = 0;

                        if (fileList == null || fileList.isEmpty()) {//没有配置文件
                            submitFeedback();
                        } else {
                            for (int i = 0; i < fileList.size(); i++) {
                                // Uploads are started together; backslashes are stripped from each
                                // file's path and name.
                                UploadManager.getInstance(this).uploadConf(this,
                                        fileList.get(i).getPath().replace("\\", ""),
                                        fileList.get(i).getName().replace("\\", ""), new ResponseCallback() {
                                            @Override
                                            public void onSuccess(String result) {
                                                ++uploadedCount;

                                                // Feedback is sent only when the count reaches the
                                                // number of files, e.g. the third success of three.
                                                // If any upload fails, the count never reaches the
                                                // total and only the failure message is shown. The
                                                // path from the last result to arrive is appended to
                                                // the content after " | ".
                                                if (uploadedCount == fileList.size()) {
                                                    content = content + " | " + FileUtil.getPath(result);

                                                    submitFeedback();
                                                }
                                            }

                                            @Override
                                            public void onFailed(String failedJson) {
                                                Message msg = new Message();
                                                msg.what = 2000;
                                                msg.obj = failedJson;
                                                handler.sendMessage(msg);
                                            }
                                        });
                            }
                        }
                    } catch (IOException e) {
                        // A failed read of the config directory is reported through the same
                        // failure message as a failed upload.
                        e.printStackTrace();
                        Message msg = new Message();
                        msg.what = 2000;
                        msg.obj = "提交失败";
                        handler.sendMessage(msg);
                    }
                } else {
                    submitFeedback();
                }
            }
        }
    }

    private void openPicker() {
        Intent intent = new Intent();
        intent.setClass(this, PickerActivity.class);
        intent.putExtra("select_mode", 100);
        // One image per pick; the result returns with request code 900, which onActivityResult
        // handles.
        int maxSize = 1;
        intent.putExtra("max_select_count", maxSize);
        startActivityForResult(intent, 900);
    }

    //提交举报内容
    private void submitFeedback() {
        // Showing the loading indicator here covers both the direct path and the path after the
        // config uploads.
        showLoading("提交中...");

        FeedbackApi api = new FeedbackApi(this);
        api.submitFeedback("意见反馈", title4, content, contact, picUrlText,
                new ResponseCallback() {
                    @Override
                    public void onSuccess(String result) {
                        // Both callbacks go through `handler`, so dismissing the indicator and
                        // finishing run on the thread that created the handler.
                        handler.sendEmptyMessage(1000);
                    }

                    @Override
                    public void onFailed(String failedJson) {
                        Message msg = new Message();
                        msg.what = 2000;
                        msg.obj = failedJson;
                        handler.sendMessage(msg);
                    }
                });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 900) {
            if (data != null) {
                selectedMedia = data.getParcelableArrayListExtra("select_result");

                // Only the first selected item is used, matching the pick limit of one.
                if (selectedMedia.size() > 0) {
                    final String pickedPath = selectedMedia.get(0).path;
                    UploadManager.getInstance(this).uploadOpinion(this, pickedPath,
                            "png", new FileExporter.SuccessCallback() {
                                @Override
                                public void onSuccess() {
                                    // The path is recorded only after the upload succeeds, so
                                    // failed uploads never appear in the grid.
                                    picPaths.add(pickedPath);

                                    // The add icon is hidden once the third image is in, e.g.
                                    // after the third successful upload.
                                    if (picPaths.size() == 3) {
                                        picAddIcon.setVisibility(View.GONE);
                                    }

                                    picAdapter.setUrls(picPaths);
                                    picAdapter.notifyDataSetChanged();

                                    // 上传成功后，保存图片地址
                                    String path = CommonSetting.instance().getFeedBackUrl();
                                    // The URL is read from CommonSetting because this success
                                    // callback takes no arguments.
                                    uploadedUrls.add(path);
                                }
                            });
                }
            }
        } else if (requestCode == 1000) {
            // Request code 1000 is the return from the permission screen; the permission is
            // checked again before the picker opens.
            if (PermissionUtils.checkPermission(FeedBackActivity.this, "android.permission.MANAGE_EXTERNAL_STORAGE")) {
                openPicker();
            } else {
                ToastUtil.show(FeedBackActivity.this, "本功能需要SD卡写入读取权限");
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops pending 1000/2000 messages so no late network result touches the destroyed
        // activity.
        handler.removeCallbacksAndMessages(null);
    }
}
