/*
 * Centred, full-width dialog that shows a benefits image and closes from its close view. onCreate
 * inflates the layout, binds the views, sizes the window and then loads the image. A URL from
 * ConfigManager is used when it is non-empty, otherwise a bundled mipmap.
 */
package com.bl.aisphhcz.ui.dialog;

import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;
import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;

import com.bl.painting.R;
import com.bl.app.manager.ConfigManager;
import com.bl.aisphhcz.utils.StringUtil;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.Target;

import androidx.annotation.NonNull;

/**
 * 权益说明弹窗
 */
public class EquityDialog extends Dialog {
    private ImageView equityPic;
    private static final String EQUITY_PIC_URL = "https://cdn.example/images/equity/power4.png";
    private View closeView;

    public EquityDialog(@NonNull Context context) {
        super(context, R.style.DialogStyle);
    }

    private void onCloseClick(View v) {
        handleCloseClick(v);
    }

    /**
     * 关闭按钮事件
     */
    private void handleCloseClick(View v) {
        // The id check keeps dismissal limited to the close view, which is the only view routed to
        // this handler.
        if (v.getId() == R.id.dialog_equity_close) {
            dismiss();
        }
    }

    private void initData() {
    }

    /**
     * 加载权益说明图
     */
    private void loadEquityPic() {

        // The configured URL is loaded at the view's size. The bundled fallback uses SIZE_ORIGINAL
        // so it is decoded at full resolution.
        if (!StringUtil.isEmpty(ConfigManager.getInstance().getPicUrl())) {
            Glide.with(equityPic).load(ConfigManager.getInstance().getPicUrl()).into(equityPic);
            return;
        }
        Glide.with(equityPic).load(R.mipmap.icon_equit_pic_2).override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                .into(equityPic);
    }

    private void initViews() {
        equityPic = findViewById(R.id.show_equity_pic);
        closeView = findViewById(R.id.dialog_equity_close);
        closeView.setOnClickListener(v -> onCloseClick(v));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_equity);
        // Must run before loadEquityPic, which needs equityPic bound.
        initViews();
        Window window = getWindow();
        // Full width with wrapped height, centred vertically.
        window.setLayout(MATCH_PARENT, WRAP_CONTENT);
        window.setGravity(Gravity.CENTER);
        initData();
        loadEquityPic();
    }
}
