/*
 * Gets an image into a caller-chosen output file, either from a camera photo or from the gallery,
 * and can crop it with UCrop first. A caller starts it through launch or launchWithCut with an
 * output path. onCreate turns that path into outputUri and reads the crop flag and the aspect
 * extras. Both capture routes meet in startCrop, which either copies the bytes unchanged to
 * outputUri or hands both URIs to UCrop. onActivityResult sends each request code to its next
 * step, each finishing path deletes the temporary camera file, and success is reported with result
 * code REQUEST_CROP rather than RESULT_OK.
 */
package com.bl.aisphhcz.aiui.activity.tools;

import app.log.DebugLogger;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.FileProvider;

import com.bl.painting.R;
import com.bl.aisphhcz.utils.PermissionUtils;
import com.bl.aisphhcz.utils.SPUtils;
import com.bl.aisphhcz.utils.Utils;
import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;

import callback.ApiCallbacks.LoginSuccessListener;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;

public class PictureSelectorActivity extends Activity implements View.OnClickListener {
    private static final int REQUEST_PICK_IMAGE = 0;
    /**
     * Used both as the camera request code and as the permission request code, so onActivityResult
     * and onRequestPermissionsResult each match on it.
     */
    private static final int REQUEST_CAMERA = 1;
    private static final String IMAGE_NAME_KEY = "image_name";
    private static final String IMAGE_CUT_KEY = "image_cut";
    /**
     * This is the request code the launch methods use and also the result code passed to setResult
     * on success, so a caller should compare resultCode against it.
     */
    public static final int REQUEST_CROP = 1008;


    /**
     * Set in onCreate to a fixed file in the external storage root; the camera writes here and
     * deleteTempPhoto removes it when a result is handled.
     */
    private String tempPhotoPath;
    private boolean needCut;
    private Uri outputUri;
    /**
     * Read from the "xaxis" and "yaxis" extras, which default to 1 each and so give a square crop;
     * neither launch method sets them.
     */
    int aspectX;
    int aspectY;

    /**
     * No IMAGE_CUT_KEY extra is added here, so needCut falls back to true in onCreate and the
     * picture is always cropped.
     */
    public static void launch(Activity activity, String imagePath) {
        Intent intent = new Intent(activity, PictureSelectorActivity.class);
        intent.putExtra(IMAGE_NAME_KEY, imagePath);
        activity.startActivityForResult(intent, REQUEST_CROP);
    }

    private void pickImage() {
        Intent intent = new Intent(Intent.ACTION_PICK, null);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        startActivityForResult(intent, REQUEST_PICK_IMAGE);
    }

    /**
     * Without camera permission, the explanation dialog appears only while the stored
     * "refuse_camera" flag is false. A later grant does not start the camera, because
     * onRequestPermissionsResult only records a refusal, so the user taps again.
     */
    private void takePhoto() {
        //Manifet.permission.CAMERA为危险权限。
        boolean result = PermissionUtils.checkPermission(this, Manifest.permission.CAMERA);
        if (!result) {
            //用户未允许授权则请求授权
            boolean refuse = (boolean) SPUtils.get("refuse_camera", false);
            if (!refuse)
                Utils.showRequestCameraPermission(this, new LoginSuccessListener() {
                    @Override
                    public void onLoginSuccess() {
                        ActivityCompat.requestPermissions(PictureSelectorActivity.this, new String[]{Manifest.permission.CAMERA}, REQUEST_CAMERA);
                    }
                });
        } else {
            //已允许授权则请求拍照
            File imagePath = new File(tempPhotoPath);
            Intent intent=new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            //1、授予拍照意图写入uri的权限
            intent.setFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                //2、使用内容提供者的uri，而不是file://uri
                Uri ImageUri = FileProvider.getUriForFile(this, this.getPackageName() + ".fileprovider",imagePath);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, ImageUri);
            startActivityForResult(intent, REQUEST_CAMERA);
        }
    }


    /**
     * Removes only a regular file, does nothing when it is absent, and ignores whether the delete
     * succeeded.
     */
    private void deleteTempPhoto() {
        File file = new File(tempPhotoPath);
        if (file.exists() && file.isFile()) {
            file.delete();
        }
    }

    private void showToast(String s) {
        Toast.makeText(this, s, Toast.LENGTH_SHORT).show();
    }


    /**
     * With needCut false the chosen image is copied byte for byte to the output path by
     * saveWithoutCrop instead of going through UCrop.
     */
    public static void launchWithCut(Activity activity, String imageName, boolean needCut) {
        Intent intent = new Intent(activity, PictureSelectorActivity.class);
        intent.putExtra(IMAGE_NAME_KEY, imageName);
        intent.putExtra(IMAGE_CUT_KEY, needCut);
        activity.startActivityForResult(intent, REQUEST_CROP);
    }

    protected void showDialog(String title, String msg, DialogInterface.OnClickListener posListener, String posText, DialogInterface.OnClickListener negListener, String negText) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(title);
        builder.setMessage(msg);
        builder.setPositiveButton(posText, posListener);
        builder.setNegativeButton(negText, negListener);
        builder.show();
    }

    /**
     * Any result other than RESULT_OK, for any request including a cancelled pick, ends in
     * handleCropError, which also accepts a null intent.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (Activity.RESULT_OK == resultCode) {
            switch (requestCode) {
                case REQUEST_PICK_IMAGE:
                    startCrop(data.getData());
                    break;
                case REQUEST_CAMERA:
                    // The camera result intent is not read because EXTRA_OUTPUT made the camera
                    // write to tempPhotoPath, so a file URI for that path is rebuilt here.
                    Uri uri = Uri.fromFile(new File(tempPhotoPath));
                    startCrop(uri);
                    break;
                // UCrop.start(this) uses this request code, so this is where the cropped file
                // comes back.
                case UCrop.REQUEST_CROP:
                    handleCropResult(data);
                    break;
                case UCrop.RESULT_ERROR:
                    handleCropError(data);
                    break;
            }
        } else {
            handleCropError(data);
        }
    }


    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.take_pic) {
            takePhoto();
        } else if (id == R.id.choice_pic) {
            pickImage();
        } else if (id == R.id.cancel_btn) {
            finish();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo);

        // The window spans the full screen width, wraps its content height and is pinned to the
        // bottom, so the screen appears as a bottom sheet.
        Display d = getWindowManager().getDefaultDisplay(); // 获取屏幕宽、高用
        WindowManager.LayoutParams p = getWindow().getAttributes(); // 获取对话框当前的参数值
        p.height = ViewGroup.LayoutParams.WRAP_CONTENT; // 高度随内容自适应
        p.width = d.getWidth(); // 宽度与屏幕同宽
        DebugLogger.d(p.width + "");
        getWindow().setAttributes(p); // 设置生效
        getWindow().setGravity(Gravity.BOTTOM); // 设置靠底部显示
        aspectX = getIntent().getIntExtra("xaxis", 1);
        aspectY = getIntent().getIntExtra("yaxis", 1);
        // The IMAGE_NAME_KEY extra is required, since a null path here makes the File constructor
        // throw; both launch methods set it.
        outputUri = Uri.fromFile(new File(getIntent().getStringExtra(IMAGE_NAME_KEY)));
        needCut = getIntent().getBooleanExtra(IMAGE_CUT_KEY, true);

        tempPhotoPath = Environment.getExternalStorageDirectory() + File.separator + "photo.jpeg";
        findViewById(R.id.take_pic).setOnClickListener(this);
        findViewById(R.id.choice_pic).setOnClickListener(this);
        findViewById(R.id.cancel_btn).setOnClickListener(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_CAMERA) {
            // The real permission state is read again instead of grantResults, and a refusal is
            // stored so that takePhoto stops asking.
            boolean check = PermissionUtils.checkPermission(this, Manifest.permission.CAMERA);
            if (!check) SPUtils.put("refuse_camera", true);

        }
    }


    /**
     * The aspect ratio is fixed and free-form cropping is off. The result is capped at 1080 by
     * 1440, so a 3000 by 3000 square crop comes back as 1080 by 1080.
     */
    public void startCrop(Uri uri) {
        if (!needCut) {
            saveWithoutCrop(uri);
            return;
        }
        UCrop.Options options = new UCrop.Options();
        options.setToolbarColor(getResources().getColor(R.color.black));
        options.setStatusBarColor(getResources().getColor(R.color.black));
        options.setCompressionFormat(Bitmap.CompressFormat.JPEG);
        options.setCompressionQuality(100);
        //关闭自由裁剪，保持设定的宽高比
        options.setFreeStyleCropEnabled(false);


        UCrop.of(uri, outputUri).withAspectRatio(aspectX, aspectY).withMaxResultSize(1080, 1440)
                .withOptions(options)
                .start(this);
    }

    /**
     * Copies in 8 KB chunks. On any failure it shows a toast and keeps the screen open so the user
     * can try again; on success it returns REQUEST_CROP and finishes.
     */
    private void saveWithoutCrop(Uri uri) {
        try (InputStream in = getContentResolver().openInputStream(uri);
             OutputStream out = getContentResolver().openOutputStream(outputUri)) {
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) != -1) {
                out.write(buf, 0, n);
            }
        } catch (Exception e) {
            deleteTempPhoto();
            showToast("无法剪切选择图片");
            return;
        }
        deleteTempPhoto();
        setResult(REQUEST_CROP);
        finish();
    }

    /**
     * UCrop has already written to outputUri, so only a non-null output URI is checked; the caller
     * reads the file at its own path.
     */
    private void handleCropResult(Intent result) {
        deleteTempPhoto();
        final Uri resultUri = UCrop.getOutput(result);
        if (null != resultUri) {
            setResult(REQUEST_CROP);
            finish();
        } else {
            showToast("无法剪切选择图片");

        }
    }

    /**
     * The message comes from UCrop's error when the intent carries one; otherwise a generic
     * failure toast is shown.
     */
    private void handleCropError(Intent result) {
        deleteTempPhoto();
        if (result != null) {
            final Throwable cropError = UCrop.getError(result);
            if (cropError != null) {
                showToast(cropError.getMessage());
            } else {
                showToast("无法剪切选择图片");
            }
        } else {
            showToast("无法剪切选择图片");
        }


    }
}
