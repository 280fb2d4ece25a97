/*
 * Shows a page with a remotely configured image and a pulsing button; tapping the button saves a
 * picture of the content layout to the gallery. The save first checks the storage permission and,
 * if it is missing, sends the user to a permission request instead. Otherwise a loading indicator
 * is shown, the layout is drawn into a bitmap on a TaskExecutor2 thread and written out, and the
 * indicator is dismissed through post on either outcome.
 */
package com.bl.aisphhcz.aiui.activity.tools;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;

import com.bl.aisphhcz.aiui.activity.BaseVBActivity;
import com.bl.app.manager.ConfigManager;
import com.bl.app.manager.TaskExecutor2;
import com.bl.aisphhcz.utils.FileUtil;
import com.bl.aisphhcz.utils.PermissionUtils;
import com.bl.aisphhcz.utils.UmengUtil;
import com.bl.aisphhcz.utils.Utils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.ArrayList;

import app.binding.ActivityMakeMoneyBinding;
import app.log.DebugLogger;

import androidx.annotation.NonNull;

public class MakeMoneyActivity extends BaseVBActivity<ActivityMakeMoneyBinding> {
    /**
     * The clicked view is not what gets captured; the target is always contentLayout. Without the
     * permission, one explanation string is paired with one permission name and nothing is saved,
     * so the user has to tap again after granting.
     */
    private void saveScreenshot(View view) {
        if (!PermissionUtils.checkPermission(this, "android.permission.MANAGE_EXTERNAL_STORAGE")) {
            ArrayList<String> info = new ArrayList<>();
            info.add("存储权限用于保存图片!");
            ArrayList<String> permissions = new ArrayList<>();
            permissions.add("android.permission.MANAGE_EXTERNAL_STORAGE");
            Utils.goPermission(this, info, permissions);
        } else {
            showLoading("请稍后...");
            // Drawing the bitmap and writing the file both happen on the executor thread, not the
            // one handling the click.
            TaskExecutor2.getInstance().execute(this::saveViewToGallery);
        }
    }


    /**
     * Any exception from capture or saving lands in the catch block, so the loading indicator is
     * dismissed on both paths; the dismiss is posted because this method runs on the executor
     * thread.
     */
    private void saveViewToGallery() {
        try {
            View view = getBinding().contentLayout;
            // 捕获视图内容
            Bitmap bitmap = captureView(view);

            if (bitmap != null) {
                // 保存图片到相册
                FileUtil.saveImageToGallery2(this, bitmap);
            }
            post(this::dismissLoading);
            showToast("成功保存到相册");
        } catch (Exception e) {
            post(this::dismissLoading);
            showToast("保存失败");
        }
    }

    @NonNull
    private Bitmap captureView(View view) {
        // 获取视图的宽高
        DebugLogger.d("width2=" + view.getWidth() + ",height2=" + view.getHeight());

        // Measured size is used rather than getWidth/getHeight; a measured width or height of 0
        // makes createBitmap throw, and saveViewToGallery's catch turns that into the failure
        // toast.
        int width = view.getMeasuredWidth();
        int height = view.getMeasuredHeight();

        DebugLogger.d("width2=" + width + ",height2=" + height);
        // 创建一个与视图大小相同的Bitmap
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        // The canvas writes into the bitmap, so view.draw fills its pixels; ARGB_8888 takes 4
        // bytes per pixel, so a 1080x1920 layout needs about 8.3 MB.
        Canvas canvas = new Canvas(bitmap);
        // 将视图绘制到画布中
        view.draw(canvas);
        return bitmap;
    }


    private void initClickListener() {
        getBinding().applyTv.setOnClickListener(this::saveScreenshot);

    }

    @Override
    protected void initView() {
        applyImmersionBar(getBinding().titleBinding.titleLayout, false, false);
        UmengUtil.enterEvent("首页", "推文赚钱特训营");
        String image = ConfigManager.getInstance().getImageUrl();
        // Both the disk and memory caches are skipped, so each time the page opens the image is
        // loaded again from the configured URL.
        Glide.with(this).load(image).diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true).into(getBinding().qrCodeIv);
        initClickListener();
        // 创建缩放动画
        Animation scaleAnimation = new ScaleAnimation(
                1.0f, 1.2f, // 水平缩放因子，初始值为1.0，最大值为1.2
                1.0f, 1.2f, // 垂直缩放因子，初始值为1.0，最大值为1.2
                Animation.RELATIVE_TO_SELF, 0.5f, // 相对于控件的水平中心点
                Animation.RELATIVE_TO_SELF, 0.5f  // 相对于控件的垂直中心点
        );
        // With REVERSE and INFINITE repeat, each 1000 ms pass grows the button from 1.0 to 1.2
        // about its centre and the next shrinks it back, giving a steady 2-second pulse.
        scaleAnimation.setDuration(1000); // 动画持续时间，1秒
        scaleAnimation.setRepeatCount(Animation.INFINITE); // 无限次重复
        scaleAnimation.setRepeatMode(Animation.REVERSE); // 逆向重复
        // 启动动画
        getBinding().applyTv.startAnimation(scaleAnimation);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
