/*
 * A dialog with no title and a transparent window background that gives subclasses a hook on the
 * back key.
 */
package com.bl.aisphhcz.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.KeyEvent;
import android.view.Window;

import com.bl.painting.R;

public class TransparentDialog extends Dialog {

    public TransparentDialog(Context context) {
        super(context, R.style.DialogStyle);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().getDecorView().setBackgroundColor(Color.TRANSPARENT);
    }

    /**
     * Empty by default; runs on back-key down, and the default back handling still follows.
     */
    protected void onBackKey() {

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            onBackKey();
        }
        return super.onKeyDown(keyCode, event);
    }

}
