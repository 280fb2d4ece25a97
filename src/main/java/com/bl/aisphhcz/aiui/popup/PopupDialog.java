package com.bl.aisphhcz.aiui.popup;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * 弹出菜单: a popup window around one content view that closes on an outside touch.
 */
public class PopupDialog extends PopupWindow {

    /**
     * A click on a view of the popup; it gets the popup, so it can close it.
     */
    public interface OnClickListener<V extends View> {
        void onClick(PopupDialog popup, V view);
    }

    public PopupDialog(Context context, View contentView) {
        super(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // A background is needed for outside touches to reach the window and dismiss it.
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setOutsideTouchable(true);
    }
}
