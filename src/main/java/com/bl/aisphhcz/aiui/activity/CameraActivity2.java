/*
 * Shows a live preview from camera 0 inside previewLayout, refocuses it through a repeating
 * handler loop or at a touched point, and takes a still whose JPEG bytes are held until the user
 * confirms or cancels. Confirming writes those bytes to Camera.jpg under the configured image
 * path, re-saves the decoded bitmap and opens CropActivity with that path. The album button
 * instead opens a single-image picker whose result also goes to CropActivity. Both confirm and
 * album count against a stored free-use counter, and non-VIP users at or past the configured limit
 * see a dialog first. The camera is opened in onResume and released and nulled in onPause.
 */
package com.bl.aisphhcz.aiui.activity;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.hardware.Camera;
import android.os.Handler;
import android.os.Message;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import com.bl.painting.R;
import com.bl.aisphhcz.ui.dialog.CameraLimitDialog;
import com.bl.aisphhcz.camera.CameraPreview;
import com.bl.aisphhcz.camera.ImageUtils;
import com.bl.aisphhcz.camera.OverCameraView;
import com.bl.app.manager.ChargeManager;
import com.bl.app.manager.ConfigManager;
import com.bl.aisphhcz.utils.CommonConfig;
import com.bl.aisphhcz.utils.CommonSetting;
import com.bl.aisphhcz.utils.PermissionUtils;
import com.bl.aisphhcz.utils.Utils;
import com.bl.baseutils.utils.ToastUtil;
import com.dmcbig.mediapicker.PickerActivity;
import com.dmcbig.mediapicker.entity.Media;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

import callback.ApiCallbacks.ItemClickListener;
import callback.ApiCallbacks.LoginSuccessListener;

import androidx.annotation.Nullable;

public class CameraActivity2 extends BaseActivity {
    /**
     * JPEG bytes from the last capture: onPictureTaken sets them, cancel clears them, and
     * saveCapturedPicture writes them to disk.
     */
    private byte[] pictureData;
    OverCameraView overCameraView;
    private FrameLayout previewLayout; // 自定义布局（显示预览）
    private ImageView sureButton; // 确认按钮
    private ImageView cancelButton; // 取消按钮
    private ImageView albumButton; // 相册按钮
    private ImageView takePhotoButton; // 拍照按钮
    private ImageView lightButton; // 闪光灯按钮


    private View albumView;
    private View takePhotoView;
    private View lightView;
    private View cancelView;
    private View sureView;

    /**
     * Non-null only between onResume and onPause.
     */
    private android.hardware.Camera camera;
    private CameraPreview preview;
    private boolean flashOn = false; // 闪光灯开关
    /**
     * Filled from the picker's select_result extra, and only the first entry's path is used.
     */
    ArrayList<Media> selectedMedia;
    String selectedImagePath;
    /**
     * Every message runs one focus at fixed preview coordinates, whatever its what value. onResume
     * posts the first message and each completed focus posts another, so focusing repeats until
     * the activity pauses.
     */
    private Handler  handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {

            // 在固定位置触发一次对焦
            focusAt(528, 1408);
            return false;
        }
    });
    /**
     * Set when a focus starts, and cleared by autoFocusCallback, the completion listener, the
     * timeout, onPause or a touch. While it is set, focusAt ignores new requests.
     */
    private boolean isFocusing = false;
    /**
     * Set on each shutter press and cleared by cancel or a completed focus. While it is set,
     * focusAt starts no focus and only reschedules the automatic one.
     */
    private boolean captureInProgress;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_camera;
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent intent) {
         super.onActivityResult(requestCode, resultCode, intent);
        // 66 is the request code openPicker uses. A null intent shows the error toast unless the
        // picker was cancelled; an empty selection does nothing and leaves the camera open.
        if (requestCode == 66) {
            if (intent != null) {
                // After CropActivity starts with the first selected path, this activity finishes,
                // and the camera is released through onPause.
                selectedMedia = intent.getParcelableArrayListExtra("select_result");
                if (selectedMedia.size() > 0) {
                    selectedImagePath = selectedMedia.get(0).path;
                    Intent cropIntent = new Intent();
                    cropIntent.setClass(this, CropActivity.class);
                    cropIntent.putExtra("imagePath", selectedImagePath);
                    startActivity(cropIntent);
                    this.finish();
                }
            } else if (resultCode != RESULT_CANCELED) {
                ToastUtil.show(this, "视频文件出错，请重新选择文件！");
            }
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // onPause runs first and nulls camera, so this branch normally does nothing.
        if (camera != null) {
            camera.release();
        }
        handler.removeCallbacks(focusTimeoutRunnable);
        handler.removeCallbacksAndMessages(null); // 移除所有消息

    }

    @Override
    protected void onPause() {
        super.onPause();
        // Drops the pending automatic focus message and the timeout before the camera is released,
        // so no queued focusAt or onFocusTimeout runs after pause.
        handler.removeCallbacksAndMessages(null);
        // Reset here because no focus result will arrive once the camera is released. Otherwise a
        // leftover true would make focusAt ignore every request after resume.
        isFocusing = false;
        // Both views are created again in onResume, so removing them here keeps repeated resumes
        // from stacking copies in the layout.
        previewLayout.removeView(preview);
        previewLayout.removeView(overCameraView);
        if (camera != null) {
            camera.release();
            camera = null;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // 打开 0 号摄像头（通常为后置）
        camera = android.hardware.Camera.open(0);

        // 创建预览并添加到布局
        preview = new CameraPreview(this, camera);
        //实例化透明view
        overCameraView = new OverCameraView(this);

        previewLayout.addView(preview);
        previewLayout.addView(overCameraView);
        // 延迟 1 秒发送消息
        handler.sendEmptyMessageDelayed(100, 1000); // 100 是消息的 what 值

    }

    private Runnable focusTimeoutRunnable = this::onFocusTimeout; // 定义一个超时处理
    @Override
    public boolean onTouchEvent(MotionEvent event) {

            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                float x = event.getX();
                float y = event.getY();
                // Clearing the busy flag first means a tap is never dropped by focusAt's
                // isFocusing check, so a new focus starts at the touched point.
                isFocusing = false;
                // 执行强制聚焦
                focusAt(x,y);
                return super.onTouchEvent(event);
            }
            return super.onTouchEvent(event);
    }


    /**
     * The 3-second timeout is armed only when a focus starts. If the camera is null or a capture
     * is in progress, no focus starts and the automatic focus message is posted again.
     */
    private void focusAt(float x, float y) {
        if (isFocusing) {
            return; // 如果正在聚焦，则忽略新的聚焦请求
        }

        // Removing pending what-100 messages before posting keeps repeated calls from piling up
        // focus messages. The loop then retries after 500 ms.
        if (camera == null || captureInProgress) {
            handler.removeMessages(100);
            handler.sendEmptyMessageDelayed(100, 500);
            return;
        }
        // Set before the overlay is asked to focus, so a second request arriving before the result
        // is dropped.
        isFocusing = true;  // 标记开始聚焦
        if (camera != null && !captureInProgress) {
            // Both autoFocusCallback and the listener go to the overlay view. The listener is the
            // only place besides the retry above that posts the next automatic focus.
            overCameraView.focus(camera, autoFocusCallback, x, y, new LoginSuccessListener() {
                @Override
                public void onLoginSuccess() {
                    // 聚焦完成，标记为未聚焦状态
                    isFocusing = false;
                    captureInProgress = false;
                    // 延迟 0.5 秒发送消息恢复自动聚焦
                    handler.sendEmptyMessageDelayed(100, 500);
                }
            });
        }
        // removeCallbacks only matches the runnable stored in this field, so the earlier timeout
        // is cancelled before a new one is armed.
        handler.removeCallbacks(focusTimeoutRunnable);
        // If autoFocusCallback has not removed it within 3000 ms, onFocusTimeout clears the busy
        // state and shows a toast.
        handler.postDelayed(focusTimeoutRunnable, 3000);

    }
    /**
     * Runs on any focus result and ignores success. Because it cancels the timeout, the timeout
     * toast appears only when no result arrives within 3 seconds.
     */
    private Camera.AutoFocusCallback autoFocusCallback = new Camera.AutoFocusCallback() {
        @Override
        public void onAutoFocus(boolean success, Camera camera) {
            // 聚焦完成，标记为未聚焦状态
            isFocusing = false;
            overCameraView.setFoucuing(false);
            overCameraView.clearFocusArea();
            handler.removeCallbacks(focusTimeoutRunnable); // 清除超时消息
        }
    };

    /**
     * Resets the same state as autoFocusCallback, but posts no automatic focus message.
     */
    private void onFocusTimeout() {
            // 超时处理，重置聚焦状态
        Toast.makeText(this, "自动聚焦超时,请调整合适的位置拍摄！", Toast.LENGTH_SHORT).show();
        isFocusing = false;
        overCameraView.setFoucuing(false);
        overCameraView.clearFocusArea();

    }

    /**
     * 初始化所有控件
     */


    private void initViews() {
        // 初始化视图
        previewLayout = findViewById(R.id.camera_preview_layout); // 自定义布局（显示预览）
        // Each control is looked up twice: once as an ImageView for visibility and icon changes,
        // and once as a View for its click listener. Both lookups use the same id.
        albumButton = findViewById(R.id.album_button); // 相册按钮
        takePhotoButton = findViewById(R.id.take_photo_button); // 拍照按钮
        lightButton = findViewById(R.id.light_button); // 闪光灯按钮
        cancelButton = findViewById(R.id.m_cancle_iv); // 取消按钮
        sureButton = findViewById(R.id.m_sure_iv); // 确认按钮

        // 用于设置点击事件的视图
        albumView = findViewById(R.id.album_button); // 相册按钮
        takePhotoView = findViewById(R.id.take_photo_button); // 拍照按钮
        lightView = findViewById(R.id.light_button); // 闪光灯按钮
        cancelView = findViewById(R.id.m_cancle_iv); // 取消按钮
        sureView = findViewById(R.id.m_sure_iv);

        // 设置点击事件
        albumView.setOnClickListener(this::onAlbumClick );
        takePhotoView.setOnClickListener(this::onTakePhotoClick);
        lightView.setOnClickListener(this::onLightClick);
        cancelView.setOnClickListener(this::onCancelClick);
        sureView.setOnClickListener(this::onSureClick);

    }

    private void onSureClick(View view) {
        handleClick(view);
    }

    private void onCancelClick(View view) {
        handleClick(view);
    }

    private void onLightClick(View view) {
            handleClick(view);
    }

    private void onTakePhotoClick(View view) {
            handleClick(view);
    }

    private void onAlbumClick(View view) {
        handleClick(view);

    }

    // 提取统一的事件处理逻辑
    private void handleClick(View view) {
        // Without MANAGE_EXTERNAL_STORAGE the user is sent to the permission flow with an
        // explanation, and this click does not open the album.
        if (view.getId() == R.id.album_button) {
            if (!PermissionUtils.checkPermission(CameraActivity2.this, Manifest.permission.MANAGE_EXTERNAL_STORAGE)) {
                // 跳转前可以弹出一些说明
                ArrayList<String> permissionExplain = new ArrayList<>();
                permissionExplain.add("存储权限用于获取图片及存储临时照片等，请同意授予权限!");

                // 申请权限
                ArrayList<String> permissionList = new ArrayList<>();
                permissionList.add(Manifest.permission.MANAGE_EXTERNAL_STORAGE);
                Utils.goPermission(CameraActivity2.this, permissionExplain, permissionList);
                return;
            }
            // 相册按钮点击逻辑
            openAlbum();
        } else if (view.getId() == R.id.take_photo_button) {

            Utils.initSDCard();
            // Set before the double-click guard, so a rejected second tap still keeps focusAt from
            // starting a focus until cancel or a completed focus clears the flag.
            captureInProgress = true;
            // 拍照按钮点击逻辑
            if (Utils.isFastDoubleClick(1000)) {
                return; // 防止快速重复点击
            }
            // 执行拍照逻辑
            camera.takePicture(null, null, null, this::onPictureTaken);
        } else if (view.getId() == R.id.light_button) {
            // 闪光灯按钮点击逻辑
            flashOn = !flashOn; // 切换开关状态
            lightButton.setImageResource(flashOn ? com.baidu.ocr.ui.R.drawable.bd_ocr_light_on
                    : com.baidu.ocr.ui.R.drawable.bd_ocr_light_off);
            try {
                // FLASH_MODE_TORCH keeps the light on continuously during preview instead of
                // firing only at capture. A device without flash support lands in the catch block.
                android.hardware.Camera.Parameters params = camera.getParameters();
                params.setFlashMode(flashOn ? android.hardware.Camera.Parameters.FLASH_MODE_TORCH
                        : android.hardware.Camera.Parameters.FLASH_MODE_OFF);
                camera.setParameters(params);
            } catch (Exception e) {
                // 设备不支持闪光灯
                Toast.makeText(this, "该设备不支持闪光灯", Toast.LENGTH_SHORT).show();
            }
        } else if (view.getId() == R.id.m_cancle_iv) {
            // 取消按钮点击逻辑
            lightButton.setVisibility(View.VISIBLE);
            cancelButton.setVisibility(View.GONE);
            albumButton.setVisibility(View.VISIBLE);
            sureButton.setVisibility(View.GONE);
            takePhotoButton.setClickable(true);
            // 恢复预览状态
            camera.startPreview();
            pictureData = null;
            captureInProgress = false;
        } else if (view.getId() == R.id.m_sure_iv) {
            // The count is read once and passed on. For example, with a limit of 3 and a count of
            // 3 for a non-VIP user, the dialog appears, and choosing any item still saves and
            // stores 4. With a count of 2 the picture is saved directly and 3 is stored.
            boolean isVip = ChargeManager.getInstance().isVip();
           final int cameraFreeNums = CommonSetting.instance().getCameraFreeNums();
            int maxFreeCount = ConfigManager.getInstance().getCameraFreeLimit();
            // 确认按钮点击逻辑
            if (!isVip && cameraFreeNums >= maxFreeCount) {
                CameraLimitDialog cameraLimitDialog = new CameraLimitDialog(this);
                cameraLimitDialog.setItemsClickListener(new ItemClickListener() {
                    @Override
                    public void onItemsClick(int position) {
                        saveCapturedPicture(cameraFreeNums);
                    }
                });
                cameraLimitDialog.show();
                return;
            }
            saveCapturedPicture(cameraFreeNums);
        }
    }

    private void saveCapturedPicture(int cameraFreeNums) {
        String cropFile = CommonConfig.getImagePath() + "Camera.jpg";
        // The counter is stored before the write is attempted.
        CommonSetting.instance().setCameraFreeNums(cameraFreeNums+1);
        // The file name is fixed, so each confirmed capture overwrites the previous Camera.jpg.
        File cropImg = new File(cropFile);
        FileOutputStream cropStream = null;
        try {
            cropStream = new FileOutputStream(cropImg);
            cropStream.write(pictureData);

        } catch (Exception e) {
            e.printStackTrace();
            // On a write failure the stream is closed and nulled here. The finally block then
            // skips decoding and the crop launch, and the activity stays open.
            if (null != cropStream) {
                try {
                    cropStream.close();
                } catch (IOException ignored) {
                }
                cropStream = null;
            }
        } finally {
            if (null != cropStream) {
                try {
                    cropStream.close();

                    // The written file is decoded, passed through rotateBitmap with 0 and saved
                    // back to the same path before CropActivity opens it.
                    Bitmap bitmap = BitmapFactory.decodeFile(cropFile);
                    Bitmap saveBitmap = ImageUtils.rotateBitmap(0, bitmap);
                    ImageUtils.saveBitmap(saveBitmap, cropFile);
                    lightButton.setVisibility(View.VISIBLE);
                    cancelButton.setVisibility(View.GONE);
                    albumButton.setVisibility(View.VISIBLE);
                    sureButton.setVisibility(View.GONE);
                    takePhotoButton.setClickable(true);

                    Intent it = new Intent();
                    it.setClass(CameraActivity2.this, CropActivity.class);
                    it.putExtra("imagePath", cropFile);
                    startActivity(it);
                    this.finish();
                } catch (IOException e) {
                    // Records result code 1 for the caller, but the activity does not finish on
                    // this path.
                    setResult(1);
                    e.printStackTrace();
                }
            }
        }
    }

    // 相册按钮点击逻辑
    private void openAlbum() {
        // Uses the same free-use gate as confirm: a non-VIP user at or above the limit sees the
        // dialog, and any item choice still opens the picker.
        boolean isVip = ChargeManager.getInstance().isVip();
        final int cameraFreeNums = CommonSetting.instance().getCameraFreeNums();
        int maxFreeCount = ConfigManager.getInstance().getCameraFreeLimit();
        // 免费次数用完且非会员时先弹出提示
        if (!isVip && cameraFreeNums >= maxFreeCount) {
            CameraLimitDialog cameraLimitDialog = new CameraLimitDialog(this);
            cameraLimitDialog.setItemsClickListener(new ItemClickListener() {
                @Override
                public void onItemsClick(int position) {
                    openPicker(cameraFreeNums);
                }
            });
            cameraLimitDialog.show();
            return;
        }
        openPicker(cameraFreeNums);


    }

    /**
     * Request code 66 is the value onActivityResult matches. The counter is incremented as soon as
     * the picker launches, whether or not an image is later chosen.
     */
    private void openPicker(int cameraFreeNums) {
        Intent intent = new Intent();
        intent.setClass(this, PickerActivity.class);
        intent.putExtra("select_mode", 100);
        intent.putExtra("max_select_count", 1);
        startActivityForResult(intent, 66);
        CommonSetting.instance().setCameraFreeNums(cameraFreeNums+1);
    }

    @Override
    protected void initView() {
        initViews();
        }

    /**
     * Switches to review mode. It hides flash and album, shows cancel and confirm, disables the
     * shutter, and stops the preview until cancel restarts it. The camera parameter shadows the
     * field, so this.camera is used.
     */
    private void onPictureTaken(byte[] data, android.hardware.Camera camera) {
        lightButton.setVisibility(View.GONE);
        cancelButton.setVisibility(View.VISIBLE);
        albumButton.setVisibility(View.GONE);
        sureButton.setVisibility(View.VISIBLE);
        takePhotoButton.setClickable(false);
        pictureData = data;
        this.camera.stopPreview();
    }
}
