/*
 * Shows a bottom sheet with Alipay, WeChat Pay and cancel rows. A pay row reports a fixed code to
 * ItemClickListener and dismisses, while cancel only dismisses. The WeChat row is shown only when
 * ConfigManager reports WeChat pay enabled.
 */
package com.bl.aisphhcz.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bl.painting.R;
import com.bl.app.manager.ConfigManager;

import callback.ApiCallbacks.ItemClickListener;

import androidx.annotation.NonNull;

public class PayTypeDialog extends Dialog implements View.OnClickListener {

    LinearLayout alipayLayout;
    LinearLayout wxLayout;
    TextView cancelText;

    Context context;
    ItemClickListener itemClickListener;

    public PayTypeDialog(@NonNull Context context) {
        super(context, R.style.DialogStyle);
        this.context = context;
    }

    /**
     * Must be called before a pay row is tapped, since onClick calls the listener without a null
     * check.
     */
    public void setOnItemsClickListener(ItemClickListener clickListener) {
        this.itemClickListener = clickListener;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.m_wx_ll) {
                // WeChat reports 1 and Alipay reports 2.
                itemClickListener.onItemsClick(1);
                PayTypeDialog.this.dismiss();
        } else if (id == R.id.m_alipay_ll) {
                itemClickListener.onItemsClick(2);
                PayTypeDialog.this.dismiss();
        } else if (id == R.id.m_cancle_tv) {
                PayTypeDialog.this.dismiss();
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_pay);

        Window window = this.getWindow();
        if (window != null) {
            // Full width and content height, pinned to the bottom with BottomAnimStyle.
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            window.setWindowAnimations(R.style.BottomAnimStyle);  //添加动画
            window.setGravity(Gravity.BOTTOM);

        }

        alipayLayout = findViewById(R.id.m_alipay_ll);
        wxLayout = findViewById(R.id.m_wx_ll);
        cancelText = findViewById(R.id.m_cancle_tv);

        // Read once when the dialog is created; a later config change does not update an open
        // dialog.
        if (ConfigManager.getInstance().isWechatPayEnabled()) {
            wxLayout.setVisibility(View.VISIBLE);
        } else {
            wxLayout.setVisibility(View.GONE);
        }

        // Listeners are attached after the visibility check, and a hidden WeChat row cannot be
        // tapped.
        alipayLayout.setOnClickListener(this);
        wxLayout.setOnClickListener(this);
        cancelText.setOnClickListener(this);
    }
}
