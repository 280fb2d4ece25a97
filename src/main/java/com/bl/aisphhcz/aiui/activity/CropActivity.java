/*
 * Lets the user crop, rotate and submit a photo for text recognition. The image path comes from
 * the launching intent, and the file is decoded at a reduced sample size into bitmap and shown in
 * the crop view. Reset decodes the file again, which discards any rotations. Each rotation
 * replaces bitmap with a new one and rescans it for crop corners. Confirm writes the crop as a
 * JPEG to the shared crop path and runs recognition on a pool thread. The returned words are
 * joined line by line and stored under CROP_TXT_KEY, a refresh event is posted, and the screen
 * closes.
 */
package com.bl.aisphhcz.aiui.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Point;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bl.painting.R;
import com.bl.aisphhcz.ui.dialog.SpinnerLoadingDialog;
import com.bl.aisphhcz.camera.CameraCapture;
import com.bl.aisphhcz.rxbus.CustomDialog;
import com.bl.aisphhcz.utils.CommonConfig;
import com.bl.aisphhcz.utils.SPUtils;
import com.bl.aisphhcz.utils.StringUtil;
import com.bl.aisphhcz.utils.UmengUtil;
import com.bl.aisphhcz.utils.Utils;
import com.bl.baseutils.utils.ToastUtil;
import com.hwangjr.rxbus.RxBus;
import com.my.ocr.ui.camera.CameraThreadPool;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import app.log.DebugLogger;

import me.jessyan.autosize.internal.CancelAdapt;
import me.pqpo.smartcropperlib.SmartCropper;
import me.pqpo.smartcropperlib.view.CropImageView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CropActivity extends BaseActivity implements CancelAdapt {

    /**
     * Preference key under which the joined recognized text is stored.
     */
    public static final String CROP_TXT_KEY = "crop_txt";
    /**
     * Spinner shown while recognition runs; it is created at the end of initView and dismissed on
     * a result, on a JSON error and in onDestroy.
     */
    SpinnerLoadingDialog loadingDialog3;
    /**
     * Current image in the crop view; rotation recycles the old bitmap and replaces this one, and
     * reset decodes it again from imagePath.
     */
    Bitmap bitmap;
    /**
     * Corners found by SmartCropper.scan after each rotation and handed to the crop view.
     */
    Point[] cropPoints;
    String imagePath;
    /**
     * Cleared at the start of each recognition result, before the words are appended.
     */
    String recognizedText = "";
    private LinearLayout rootLayout;
    private TextView titleText;
    private CropImageView cropImageView;
    private View backView, confirmView, resetView, rightRotateView, leftRotateView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_crop;
    }

    /**
     * All five click handlers forward to handleClick, which picks the action by view id.
     */
    private void onLeftRotateClick(View v) {
        handleClick(v);
    }

    private void onResetClick(View v) {
        handleClick(v);
    }

    private void onRightRotateClick(View v) {
        handleClick(v);
    }

    private void onBackClick(View v) {
        handleClick(v);
    }

    /**
     * Overwrites the file at quality 100. On IOException the trace is printed and the file is
     * deleted, so the caller skips recognition.
     */
    private void saveBitmap(Bitmap bitmap, File output) {
        try (FileOutputStream out = new FileOutputStream(output)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.flush();
        } catch (IOException e) {
            e.printStackTrace();
            output.delete();
        }
    }

    private void onConfirmClick(View v) {
        handleClick(v);
    }

    private void bindViews() {
        titleText = findViewById(R.id.m_title_tv);
        rootLayout = findViewById(R.id.m_root_ll);

        cropImageView = findViewById(R.id.m_crop_iv);
        backView = findViewById(R.id.m_back_iv);
        resetView = findViewById(R.id.m_reset_ll);
        leftRotateView = findViewById(R.id.m_left_rotate_ll);
        rightRotateView = findViewById(R.id.m_right_rotate_ll);
        confirmView = findViewById(R.id.m_confirm_iv);

        backView.setOnClickListener(this::onBackClick);
        resetView.setOnClickListener(this::onResetClick);
        leftRotateView.setOnClickListener(this::onLeftRotateClick);
        rightRotateView.setOnClickListener(this::onRightRotateClick);
        confirmView.setOnClickListener(this::onConfirmClick);
    }

    /**
     * Returns the long side divided by 1000 (integer division) when either side exceeds 1000, else
     * 1; e.g. 3000x2000 gives 3, 1500x800 gives 1 and 999x999 gives 1. Only outWidth and outHeight
     * are read, so the options must come from a bounds-only decode.
     */
    private int calculateInSampleSize(BitmapFactory.Options options) {
        int height = options.outHeight;
        int width = options.outWidth;
        int inSampleSize = 1;
        if (height > 1000 || width > 1000) {
            // Equal sides fall to the width branch, which gives the same result.
            if (height > width) {
                inSampleSize = height / 1000;
            } else {
                inSampleSize = width / 1000;
            }
        }
        if (inSampleSize < 1) {
            inSampleSize = 1;
        }
        return inSampleSize;
    }

    private void recognizeText() {
        // Nothing starts once the activity is finishing, so the dialog is not shown on a closing
        // window.
        if (!isFinishing()) {
            loadingDialog3.showDialog();
            // Recognition runs off the UI thread on the camera pool and reads the file written in
            // the confirm branch, so it must come after saveBitmap.
            CameraThreadPool.execute(new Runnable() {
                @Override
                public void run() {
                    CameraCapture.recognizeImage(CropActivity.this, CommonConfig.getCropPath(), new CameraCapture.ResultCallback() {
                        @Override
                        public void onResult(String result) {
                            try {
                                DebugLogger.d(result);
                                UmengUtil.event(CropActivity.this, "UseCameraRead");
                                // Expects an object with a words_result array whose entries each
                                // carry a words string; a missing key throws JSONException and
                                // leaves the screen open.
                                JSONObject resultJson = new JSONObject(result);
                                JSONArray wordsResult = resultJson.getJSONArray("words_result");
                                recognizedText = "";
                                for (int i = 0; i < wordsResult.length(); i++) {
                                    JSONObject wordJson = wordsResult.getJSONObject(i);
                                    // A newline goes before an entry only when the text so far is
                                    // non-empty; e.g. entries "A" and "B" give "A\nB", and an
                                    // empty first entry adds no leading newline.
                                    if (StringUtil.isEmpty(recognizedText)) {
                                        recognizedText += wordJson.getString("words");
                                    } else {
                                        recognizedText += "\n" + wordJson.getString("words");
                                    }
                                }
                                loadingDialog3.dismissDialog();
                                // The event is posted and the text saved before finish closes the
                                // screen.
                                RxBus.get().post("refresh", new CustomDialog("camera_sysc"));
                                SPUtils.put(CROP_TXT_KEY, CropActivity.this.recognizedText);
                                Utils.toolUsedSuccessfully();
                                finish();
                            } catch (JSONException e) {
                                // On a parse error only the dialog is closed; no text is saved and
                                // the screen stays open for another try.
                                loadingDialog3.dismissDialog();
                                e.printStackTrace();
                            }
                        }
                    });
                }
            });
        }
    }

    /**
     * 处理各个点击事件
     */
    private void handleClick(View v) {
        if (v.getId() == R.id.m_back_iv) {
            //返回事件
            finish();
        } else if (v.getId() == R.id.m_reset_ll) {
            //重置事件
            loadImage();
        } else if (v.getId() == R.id.m_left_rotate_ll) {
            //左旋事件
            rotateBitmap(-90);
            // The rotated bitmap is a new object, so it is rescanned for corners and set on the
            // view again; the previous bitmap was already recycled.
            cropPoints = SmartCropper.scan(bitmap);
            cropImageView.setImageToCrop(bitmap);
            cropImageView.setCropPoints(cropPoints);
        } else if (v.getId() == R.id.m_right_rotate_ll) {
            //右旋事件
            rotateBitmap(90);
            // Same steps as the left rotation, with the opposite angle.
            cropPoints = SmartCropper.scan(bitmap);
            cropImageView.setImageToCrop(bitmap);
            cropImageView.setCropPoints(cropPoints);
        } else if (v.getId() == R.id.m_confirm_iv) {
            //确认事件
            Bitmap cropBitmap = cropImageView.crop();
            // A null crop and a failed save both end in the same failure toast.
            if (cropBitmap != null) {
                File cropFile = new File(CommonConfig.getCropPath());
                saveBitmap(cropBitmap, cropFile);
                // saveBitmap deletes the file when writing throws, so the file being present here
                // means the crop was written.
                if (cropFile.exists()) {
                    recognizeText();
                } else {
                    ToastUtil.show(this, "裁切失败");
                }
            } else {
                ToastUtil.show(this, "裁切失败");
            }
        }
    }

    private void loadImage() {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // read the image size first so the sample size can be computed
        options.inJustDecodeBounds = true;
        // With inJustDecodeBounds set, this call only fills outWidth and outHeight and returns no
        // bitmap.
        BitmapFactory.decodeFile(imagePath, options);
        // Must be cleared before the second decode, or that decode would also return no pixels.
        options.inJustDecodeBounds = false;
        options.inSampleSize = calculateInSampleSize(options);
        bitmap = BitmapFactory.decodeFile(imagePath, options);
        // With auto-scan off, a load or reset sets the image without scanning it here; corners are
        // scanned only after a rotation.
        cropImageView.setAutoScanEnable(false);
        cropImageView.setImageToCrop(bitmap);
    }

    /**
     * 初始化窗口
     */
    @Override
    protected void initView() {

        bindViews();

        Utils.setStatusBar(this, rootLayout);

        // If this path can't be decoded, bitmap stays null and rotateBitmap returns without doing
        // anything.
        imagePath = getIntent().getStringExtra("imagePath");
        titleText.setText("图片裁剪");

        loadImage();

        // Created after loadImage; only recognizeText uses it, and that runs only from the confirm
        // click.
        loadingDialog3 = new SpinnerLoadingDialog(this, "正在识别...");
    }

    /**
     * 旋转图片
     */
    public void rotateBitmap(int degrees) {

        if (bitmap == null) {
            return;
        }
        // Moves the centre to the origin, rotates, then moves it to the centre of the output,
        // whose sides are swapped; e.g. for 800x600, tx=400 and ty=300, and the final shift (300,
        // 400) is the centre of a 600x800 bitmap.
        Matrix matrix = new Matrix();
        int tx = bitmap.getWidth() / 2;
        int ty = bitmap.getHeight() / 2;
        matrix.postTranslate(-tx, -ty);
        matrix.postRotate(degrees);
        matrix.postTranslate(ty, tx);
        // The swapped size fits only quarter turns, which are the only angles handleClick passes;
        // RGB_565 keeps no alpha.
        Bitmap tempBitmap = Bitmap.createBitmap(bitmap.getHeight(), bitmap.getWidth(), Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(tempBitmap);
        canvas.drawBitmap(bitmap, matrix, null);
        // The source is recycled right after drawing, so no other reference to the old bitmap may
        // be drawn again.
        bitmap.recycle();
        bitmap = tempBitmap;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes a dialog still showing when the activity is destroyed, e.g. if the screen is left
        // while recognition runs.
        if (null != this.loadingDialog3) {
            this.loadingDialog3.dismissDialog();
        }
    }

}
