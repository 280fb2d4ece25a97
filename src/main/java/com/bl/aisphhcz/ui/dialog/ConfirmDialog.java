/*
 * Builds a confirm dialog from values stored by chained setters and reads them only once, in
 * onCreate, so every setter must run before the dialog is first shown. onCreate inflates the
 * layout and hides the title, message, buttons and divider line depending on which values are
 * empty or unset. It wires both buttons to call the caller's listener and then dismiss.
 */
package com.bl.aisphhcz.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.bl.painting.R;
import com.bl.aisphhcz.utils.Utils;

public class ConfirmDialog extends Dialog {
    private Context context;
    private RelativeLayout titleLayout;
    RelativeLayout msgLayout;
    private TextView positiveButton;
    private TextView negativeButton;
    private TextView titleText;
    private TextView messageText;
    private View line;
    /**
     * Set only by the button setters; onCreate hides a button whose flag is still false.
     */
    private boolean showPositive;
    private boolean showNegative;
    private CharSequence title;
    private CharSequence message;
    private CharSequence positiveText;
    private CharSequence negativeText;
    private View.OnClickListener positiveListener;
    private View.OnClickListener negativeListener;
    /**
     * Resource ids, not raw colors; 0 means unset, and onCreate then picks the defaults.
     */
    int positiveBackColor;
    int positiveTextColor;
    /**
     * Applied to the message container only when a message is present.
     */
    int messageGravity = Gravity.CENTER;

    public ConfirmDialog(Context context) {
        super(context, R.style.DialogStyle);
        this.context = context;
    }

    /**
     * Unlike the other setters this one returns nothing, so it cannot be chained.
     */
    public void setMessageGravity(int messageGravity) {
        this.messageGravity = messageGravity;
    }

    public ConfirmDialog setMessage(CharSequence message) {
        this.message = message;
        return this;
    }

    /**
     * Stores a background resource id and a text color resource id; pass 0 for either to keep the
     * defaults chosen in onCreate.
     */
    public ConfirmDialog setPositiveButton(
            CharSequence text, int backId, int textId,
            View.OnClickListener l) {
        showPositive = true;
        positiveText = text;
        positiveBackColor = backId;
        positiveTextColor = textId;
        positiveListener = l;
        return this;
    }

    public ConfirmDialog setNegativeButton(CharSequence text, View.OnClickListener l) {
        showNegative = true;
        negativeText = text;
        negativeListener = l;
        return this;
    }

    public ConfirmDialog setDialogTitle(CharSequence title) {
        this.title = title;
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_confirm);
        Window window = getWindow();
        // Width is the value from Utils.getScreenW less 30; height follows the content.
        window.setLayout(Utils.getScreenW(context) - 30, ViewGroup.LayoutParams.WRAP_CONTENT);
        titleLayout = findViewById(R.id.titleLayout);
        msgLayout = findViewById(R.id.msgLayout);
        titleText = findViewById(R.id.title);

        if (title == null || TextUtils.isEmpty(title.toString())) {
            titleLayout.setVisibility(View.GONE);
            // With no title, the message block gets 30 dp above and below in its place; the cast
            // holds only while msgLayout sits in a LinearLayout in dialog_confirm.
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) msgLayout.getLayoutParams();
            layoutParams.width = LinearLayout.LayoutParams.MATCH_PARENT;
            layoutParams.height = LinearLayout.LayoutParams.WRAP_CONTENT;
            layoutParams.topMargin = Utils.dip2px(context, 30);
            layoutParams.bottomMargin = Utils.dip2px(context, 30);

            msgLayout.setLayoutParams(layoutParams);
        } else {
            titleText.setText(title);
        }

        messageText = findViewById(R.id.message);

        if (message == null || TextUtils.isEmpty(message.toString())) {
            msgLayout.setVisibility(View.GONE);
        } else {
            msgLayout.setGravity(messageGravity);
            messageText.setText(message);
        }

        line = findViewById(R.id.line);
        negativeButton = findViewById(R.id.negative);
        // Empty text hides the button even if setNegativeButton was called, and the divider line
        // is hidden with it.
        if (negativeText == null || TextUtils.isEmpty(negativeText.toString())) {
            negativeButton.setVisibility(View.GONE);
            line.setVisibility(View.GONE);
        } else {
            negativeButton.setVisibility(View.VISIBLE);
            line.setVisibility(View.VISIBLE);
            negativeButton.setText(negativeText);
        }

        negativeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The caller's listener runs first, and the dialog is dismissed afterwards even
                // when no listener was given.
                if (negativeListener != null) {
                    negativeListener.onClick(v);
                }
                dismiss();
            }
        });
        positiveButton = findViewById(R.id.positive);
        // 0 clears any layout background; otherwise the stored id is used as a background
        // resource.
        positiveButton.setBackgroundResource(positiveBackColor == 0 ? 0 : positiveBackColor);
        // The stored value is a color resource id resolved through ContextCompat; 0 falls back to
        // R.color.theme_color.
        positiveButton.setTextColor(ContextCompat.getColor(context, positiveTextColor == 0 ? R.color.theme_color : positiveTextColor));
        positiveButton.setText(positiveText == null ? "" : positiveText);
        positiveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (positiveListener != null) {
                    positiveListener.onClick(v);
                }
                dismiss();
            }
        });

        // These checks run last, so they override the text-based visibility above: the divider
        // stays visible only when both buttons were set and the negative text is not empty.
        if (!showPositive) {
            positiveButton.setVisibility(View.GONE);
            line.setVisibility(View.GONE);
        }

        if (!showNegative) {
            negativeButton.setVisibility(View.GONE);
            line.setVisibility(View.GONE);
        }
    }
}
