/*
 * Shows a confirm dialog with an optional title, optional message and OK/cancel buttons inflated
 * from dialog_ask. Every constructor ends in initView, which hides empty title or message views
 * and keeps the layout's own button labels when none are given. Both buttons route to onClick,
 * which always dismisses first and then notifies the Callback if one was set through setCallback,
 * so without a callback a tap only closes the dialog.
 */
package com.bl.aisphhcz.ui.dialog;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.bl.painting.R;
import com.bl.aisphhcz.utils.StringUtil;

public class AskDialog extends TransparentDialog implements View.OnClickListener {
    /**
     * Kept for initView's LayoutInflater, so it must be assigned before initView runs, as every
     * constructor does.
     */
    protected Context context;
    protected Callback callback;
    private TextView titleText;
    private TextView cancelButton;
    private View separatorLine;
    private TextView contentText;

    public AskDialog(Context context, String title, CharSequence content) {
        super(context);
        this.context = context;

        initView(title, content, null, null);

    }

    public AskDialog(Context context, String title, String content, String okButton, String cancelButton) {
        super(context);
        this.context = context;

        initView(title, content, okButton, cancelButton);
    }

    /**
     * Asks for a title-less window with a fully transparent background; requestWindowFeature must
     * run before setContentView, which is why it comes before initView here.
     */
    public AskDialog(Context context, String title, String content, String okButton, String cancelButton, int okcolor) {

        super(context);

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(new ColorDrawable(0));

        this.context = context;
        initView(title, content, okButton, cancelButton);
    }

    public AskDialog(Context context, String title, CharSequence content, String okButton, String cancelButton, boolean titleleft) {

        super(context);

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(new ColorDrawable(0));

        this.context = context;
        initView(title, content, okButton, cancelButton);
    }

    /**
     * Builds the content view once per instance; the finders below assume dialog_ask holds title,
     * content, ver_sep_line, dlg_ok and dlg_cancel.
     */
    private void initView(String title, CharSequence content, String okButton, String cancelButton) {
        // Touching outside dismisses without calling onCancel, since only the button taps reach
        // onClick.
        setCanceledOnTouchOutside(true);
        LayoutInflater inflater = LayoutInflater.from(context);
        View layout = inflater.inflate(R.layout.dialog_ask, null);

        titleText = (TextView) layout.findViewById(R.id.title);
        if (StringUtil.isEmpty(title)) {
            titleText.setVisibility(View.GONE);
        } else {
            titleText.setText(title);
        }

        separatorLine = layout.findViewById(R.id.ver_sep_line);
        contentText = (TextView) layout.findViewById(R.id.content);

        if (StringUtil.isEmpty(content)) {
            contentText.setVisibility(View.GONE);
        } else {
            contentText.setText(content);
        }

        TextView okButtonView = (TextView) layout.findViewById(R.id.dlg_ok);

        // An empty label leaves the layout's default text in place rather than blanking the
        // button.
        if (!StringUtil.isEmpty(okButton)) {
            okButtonView.setText(okButton);
        }
        okButtonView.setOnClickListener(this);

        this.cancelButton = (TextView) layout.findViewById(R.id.dlg_cancel);

        if (!StringUtil.isEmpty(cancelButton)) {
            this.cancelButton.setText(cancelButton);
        }

        this.cancelButton.setOnClickListener(this);

        this.setContentView(layout);
    }

    /**
     * Safe before or after initView since it checks contentText for null, unlike setTextGravity
     * below.
     */
    public void setContentGravity(int gravity) {
        if (null != contentText) {
            contentText.setGravity(gravity);
        }
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public void setTextGravity(int centerInParent) {
        contentText.setGravity(centerInParent);
    }

    /**
     * Hides only the cancel button and its separator; the OK button stays, so the dialog still
     * closes through onOk.
     */
    public void hideButtons() {
        cancelButton.setVisibility(View.GONE);
        separatorLine.setVisibility(View.GONE);
    }

    /**
     * Dismisses before notifying, so a callback that shows another dialog does so after this one
     * is gone.
     */
    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.dlg_cancel) {
            dismiss();
            if (null != callback) {
                callback.onCancel();
            }

        } else if (i == R.id.dlg_ok) {
            dismiss();
            if (null != callback) {
                callback.onOk();
            }
        }
    }

    public void setContentText(SpannableString message) {
        contentText.setText(message);
    }


    public interface Callback {
        void onCancel();

        void onOk();
    }
}
