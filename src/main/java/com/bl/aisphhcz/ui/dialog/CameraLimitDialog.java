/*
 * Shows a centred limit prompt whose close view dismisses it and whose confirm view opens the VIP
 * center through Utils.goVipCenter with argument 0. onCreate inflates the layout, sizes the window
 * and routes clicks from both views to the dialog's own onClick.
 */
package com.bl.aisphhcz.ui.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bl.painting.R;
import com.bl.aisphhcz.utils.Utils;
import com.bl.baseutils.utils.ToastUtil;

import callback.ApiCallbacks.ItemClickListener;

import display.ScreenUtils;

public class CameraLimitDialog extends Dialog implements View.OnClickListener {
    View closeView;
    TextView confirmButton;
    private static int sCounter;
    private static final int CODE_OTHER = 2;
    private static final int MSG_SHOW_TOAST = 4;
    private boolean shown = false;
    ItemClickListener itemsListener;
    /**
     * The no-argument Handler binds to the looper of the thread that constructs the dialog. A
     * MSG_SHOW_TOAST message shows msg.obj as a toast, turned into text with String.valueOf. This
     * uses the context field, which is set in the constructor before any message can arrive.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == MSG_SHOW_TOAST) {
                ToastUtil.show(context, String.valueOf(msg.obj));
            }
        }
    };


    Context context;

    public CameraLimitDialog(Context context) {
        super(context, R.style.DialogStyle);
        this.context = context;
    }

    public void setItemsClickListener(ItemClickListener itemsClickListener) {
        this.itemsListener = itemsClickListener;
    }


    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.m_close_iv) {
            dismiss();
        } else if (i == R.id.m_sure_tv) {
            Utils.goVipCenter(context, 0);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_camera_limit);
        // The window is as wide as the screen minus the pixel size of 80dp from Utils.dip2px,
        // which leaves a margin on each side. Its height wraps the content.
        getWindow().setLayout(ScreenUtils.getScreenWidth(context)-Utils.dip2px(getContext(),80), ViewGroup.LayoutParams.WRAP_CONTENT);
        closeView = findViewById(R.id.m_close_iv);
        confirmButton = findViewById(R.id.m_sure_tv);
        closeView.setOnClickListener(this);
        confirmButton.setOnClickListener(this);
    }

}
