/*
 * Shows a full-width sheet at the bottom of the screen with three share options and a close
 * button. onCreate inflates the layout, binds all four clicks to one dispatcher, and uses
 * shareType to decide whether the poster option appears, so setShareType has to be called before
 * the dialog is first shown. The chosen option reaches the caller as an integer code through the
 * ItemClickListener.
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

import com.bl.painting.R;

import callback.ApiCallbacks.ItemClickListener;

import androidx.annotation.NonNull;

public class ShareDialog extends Dialog {

    Context context;
    ItemClickListener listener;

    private LinearLayout wxLayout;
    private LinearLayout posterLayout;
    private LinearLayout linkLayout;
    private View closeButton;
    private View posterItem;
    private View wxItem;
    private View linkItem;
    /**
     * Read only in onCreate: 1 hides the poster option and any other value shows it.
     */
    int shareType;

    public ShareDialog(@NonNull Context context) {
        super(context, R.style.DialogStyle);
        this.context = context;
    }

    /**
     * posterItem, wxItem and linkItem look up the same ids as the three layouts above, so each
     * pair refers to one view.
     */
    private void bindViews() {
        wxLayout = findViewById(R.id.m_wx_ll);
        posterLayout = findViewById(R.id.m_poster_ll);
        linkLayout = findViewById(R.id.m_link_ll);
        closeButton = findViewById(R.id.m_close_iv);
        posterItem = findViewById(R.id.m_poster_ll);
        wxItem = findViewById(R.id.m_wx_ll);
        linkItem = findViewById(R.id.m_link_ll);
        closeButton.setOnClickListener(this::onCloseClick);
        posterItem.setOnClickListener(this::onPosterClick);
        wxItem.setOnClickListener(this::onWxClick);
        linkItem.setOnClickListener(this::onLinkClick);
    }

    private void onCloseClick(View v) {
        handleClick(v);
    }


    /**
     * Turns the clicked view's id into a code for the listener: poster 1, m_wx_ll 2, link 3, and
     * each then dismisses the dialog. Close only dismisses. The three share options call the
     * listener directly, so setOnItemsClickListener has to be called before any of them is tapped.
     */
    private void handleClick(View v) {
        if (v.getId() == R.id.m_poster_ll) {
            listener.onItemsClick(1);
            dismiss();
        } else if (v.getId() == R.id.m_wx_ll) {
            listener.onItemsClick(2);
            dismiss();
        } else if (v.getId() == R.id.m_link_ll) {
            listener.onItemsClick(3);
            dismiss();
        } else if (v.getId() == R.id.m_close_iv) {
            dismiss();
        }
    }

    private void onWxClick(View v) {
        handleClick(v);
    }

    private void onPosterClick(View v) {
        handleClick(v);
    }

    private void onLinkClick(View v) {
        handleClick(v);
    }

    public void setShareType(int shareType){
        this.shareType=shareType;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_share);

        bindViews();

        // Runs after setContentView so the sheet spans the screen width, is as tall as its
        // content, and sits and animates at the bottom.
        Window window = this.getWindow();
        if (window != null) {
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            window.setWindowAnimations(R.style.BottomAnimStyle);
            window.setGravity(Gravity.BOTTOM);
        }

        if(shareType==1){//类型1不显示海报，只可分享到微信和链接
            posterLayout.setVisibility(View.GONE);
        }else{
            posterLayout.setVisibility(View.VISIBLE);
        }
    }

    public void setOnItemsClickListener(ItemClickListener onItemsClickListener) {
        this.listener = onItemsClickListener;
    }
}
