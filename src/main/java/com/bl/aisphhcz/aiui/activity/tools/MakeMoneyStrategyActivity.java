/*
 * Fetches a list of strategies from the server, parses it into beans and shows them in a
 * RecyclerView. Each row has two child buttons: one opens a tips dialog with the item's tip text,
 * the other opens a dialog showing the item's QR code and name. That dialog's apply button checks
 * the storage permission, then closes the dialog and saves a picture of the dialog's content area
 * to the gallery on a TaskExecutor2 thread, with a loading indicator shown until it finishes.
 * Checks on getBinding and isFinishing stop the list from being built once the activity is
 * closing.
 */
package com.bl.aisphhcz.aiui.activity.tools;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.bl.painting.R;
import com.bl.aisphhcz.aiui.activity.BaseVBActivity;
import com.bl.aisphhcz.aiui.adapter.recyclerview.MakeMoneyStrategyAdapter;
import com.bl.aisphhcz.ui.dialog.BaseDialog;
import com.bl.aisphhcz.ui.dialog.DialogUtils;
import com.bl.app.manager.TaskExecutor2;
import com.bl.aisphhcz.network.HttpClient;
import com.bl.aisphhcz.network.bean.BaseNetBean;
import com.bl.aisphhcz.network.bean.MakeMoneyStrategyBean;
import com.bl.aisphhcz.utils.FileUtil;
import com.bl.aisphhcz.utils.GsonUtils;
import com.bl.aisphhcz.utils.PermissionUtils;
import com.bl.aisphhcz.utils.Utils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.binding.ActivityMakeMoneyStrategyBinding;

import com.bl.aisphhcz.network.NetCallbacks.ResponseCallback;

import com.chad.library.adapter.base.listener.OnItemClickListener;

import app.log.DebugLogger;

import anim.DialogAnimations;

import androidx.annotation.NonNull;

public class MakeMoneyStrategyActivity extends BaseVBActivity<ActivityMakeMoneyStrategyBinding> {

    /**
     * Replaced on every setupList call; the child click listener reads items through this field
     * rather than through its own adapter parameter.
     */
    MakeMoneyStrategyAdapter adapter;

    /**
     * Returns silently when the binding is gone or the activity is finishing, because the network
     * callback can arrive after the screen has closed.
     */
    private void setupList(List<MakeMoneyStrategyBean> strategyBeans) {
        if (getBinding() == null || isFinishing()) {
            return;
        }
        adapter = new MakeMoneyStrategyAdapter();
        adapter.setList(strategyBeans);
        adapter.setOnItemChildClickListener(new com.chad.library.adapter.base.listener.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // The position from the callback indexes the list that was passed to setList.
                MakeMoneyStrategyBean strategyBean = MakeMoneyStrategyActivity.this.adapter.getItem(position);
                // Dispatches on the id of the tapped child view; any other child id does nothing.
                if (view.getId() == R.id.err_tv) {
                    DialogUtils.showHowToEarnDialog(MakeMoneyStrategyActivity.this, strategyBean.getTips_text());
                } else if (view.getId() == R.id.go_make_money_tv) {
                    showQrDialog(MakeMoneyStrategyActivity.this, strategyBean);
                }
            }
        });
        getBinding().recyclerView.setAdapter(adapter);
        getBinding().recyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    /**
     * Runs on the executor thread, so the loading dismissal is posted back; any exception from
     * capture or saving goes to the failure toast.
     */
    private void saveViewToGallery(View view) {
        try {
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

        // Measured size is used; a zero width or height makes createBitmap throw, and the caller's
        // catch handles it.
        int width = view.getMeasuredWidth();
        int height = view.getMeasuredHeight();

        DebugLogger.d("width2=" + width + ",height2=" + height);
        // 创建一个与视图大小相同的Bitmap
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // 将视图绘制到画布中
        view.draw(canvas);
        return bitmap;
    }


    /**
     * Without the permission the dialog stays open and the user is sent to the permission request.
     * With it, the dialog is dismissed before capture, and the content view reference captured
     * earlier is what gets drawn.
     */
    private void saveQrCode(View view, BaseDialog dialog, View btn) {
        if (!PermissionUtils.checkPermission(this, "android.permission.MANAGE_EXTERNAL_STORAGE")) {
            ArrayList<String> info = new ArrayList<>();
            info.add("存储权限用于保存图片!");
            ArrayList<String> permissions = new ArrayList<>();
            permissions.add("android.permission.MANAGE_EXTERNAL_STORAGE");
            Utils.goPermission(this, info, permissions);
        } else {
            dialog.dismiss();
            showLoading("请稍后...");
            TaskExecutor2.getInstance().execute(() -> saveViewToGallery(view));
        }
    }

    private void doNothing() {

    }


    /**
     * Every child view is looked up and filled through the builder before show, so the QR image
     * and name are set before the dialog appears.
     */
    public void showQrDialog(Activity context, MakeMoneyStrategyBean strategyBean) {
        BaseDialog.Builder builder = new BaseDialog.Builder<>(context);
        builder.setContentView(R.layout.dialog_to_earn)
                .setGravity(Gravity.CENTER)//Gravity.CENTER
                .setAnimStyle(DialogAnimations.ANIM_DEFAULT)
                .setCancelable(true)
                .setCanceledOnTouchOutside(true);
        ImageView qrCodeImg = (ImageView) builder.findViewById(R.id.qr_code_iv);
        // Glide loads the item's QR URL asynchronously, so the image may appear after the dialog
        // is already visible.
        Glide.with(context).load(strategyBean.getQrcode()).into(qrCodeImg);
        TextView nameTv = (TextView) builder.findViewById(R.id.name_tv);
        nameTv.setText(strategyBean.getName());
        View contentView = builder.findViewById(R.id.content_cl);
        // 保存的是弹窗内容区域，而不是被点击的按钮
        builder.setOnClickListener(R.id.tv_apply, (dialog, button) -> saveQrCode(contentView, dialog, button));
        builder.show();
    }

    public void requestStrategies() {
        Map<String, Object> params = new HashMap<>();
        // An empty map is serialised as the JSON body under the request code "1188"; onFailed is
        // empty, so on failure the list is never set up.
        HttpClient.sendRequest(this,
                "1188", GsonUtils.beanToJson(params), new ResponseCallback() {
                    @Override
                    public void onSuccess(String result) {
                        if (getBinding() == null || isFinishing()) {
                            return;
                        }
                        Gson gson = GsonUtils.buildGson();
                        // The anonymous TypeToken subclass keeps the full generic type, so Gson
                        // builds MakeMoneyStrategyBean objects inside data instead of generic
                        // maps.
                        Type type = new TypeToken<BaseNetBean<List<MakeMoneyStrategyBean>>>() {
                        }.getType();
                        BaseNetBean<List<MakeMoneyStrategyBean>> strategyBean = gson.fromJson(result, type);
                        // getData is passed straight to setupList, which hands it to the adapter.
                        setupList(strategyBean.getData());
                    }

                    @Override
                    public void onFailed(String result) {

                    }
                });
    }


    @Override
    protected void initView() {
        setupTitleBar(getBinding().includeTitle.rootLl);
        // The list appears only once the response arrives; until then the RecyclerView has no
        // adapter.
        requestStrategies();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
