/*
 * Presents a bottom sheet for picking a number, with four preset buttons, a default toggle and a
 * text field whose value is capped at 2500. Each preset, and the confirm button, hands a string to
 * OnChooseOptionListener and dismisses; the close button dismisses without calling it.
 * defaultSelected only drives the highlight of the default row through updateDefaultState and is
 * not passed to the listener. The listener must be set before the user taps a preset or confirm,
 * since those calls have no null check.
 */
package com.bl.aisphhcz.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.math.BigInteger;

import androidx.core.content.ContextCompat;

import com.bl.painting.R;
import com.bl.aisphhcz.utils.StringUtil;

import androidx.annotation.NonNull;

public class OptionNumberDialog extends Dialog implements View.OnClickListener {

    ImageView closeImage;
    LinearLayout defaultLayout;
    TextView defaultText;
    EditText customEdit;
    TextView s500Text;
    TextView s800Text;
    TextView s1500Text;
    TextView s3000Text;
    TextView sureText;
    /**
     * Starts true so the default row is highlighted when the sheet opens; cleared by typing or by
     * a preset.
     */
    boolean defaultSelected = true;
    Context context;
    OnChooseOptionListener listener;

    /**
     * Raw text of the field, captured when confirm is tapped.
     */
    String customValue;

    public OptionNumberDialog(@NonNull Context context) {
        super(context, R.style.DialogStyle);
        this.context = context;
    }

    /**
     * Swaps the row's background drawable and text color between the theme and plain styles; must
     * run after onCreate has looked up the views.
     */
    private void updateDefaultState() {
        defaultLayout.setBackgroundResource(defaultSelected ? R.drawable.rect_theme_white_8 : R.drawable.rect_white_8);
        defaultText.setTextColor(ContextCompat.getColor(context, defaultSelected ? R.color.theme_color : R.color.title_color));
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.m_close_iv) {
                this.dismiss();
        } else if (id == R.id.m_default_ll) {
                // Tapping the default row toggles it, so a second tap deselects it again.
                if (defaultSelected) {
                    defaultSelected = false;
                } else {
                    defaultSelected = true;
                }
                updateDefaultState();
        } else if (id == R.id.m_s500_tv) {
                defaultSelected = false;
                listener.onChoose("500");
                dismiss();
        } else if (id == R.id.m_s800_tv) {
                defaultSelected = false;
                listener.onChoose("800");
                dismiss();
        } else if (id == R.id.m_s1500_tv) {
                defaultSelected = false;
                listener.onChoose("1500");
                dismiss();
        } else if (id == R.id.m_s3000_tv) {
                defaultSelected = false;
                // The fourth preset reports "2500", the same value the text field is capped at.
                listener.onChoose("2500");
                dismiss();
        } else if (id == R.id.m_sure_tv) {
                customValue = customEdit.getText().toString();
                // An empty field reports "" rather than a number; any other text is passed
                // unchanged, including non-numeric text.
                if (StringUtil.isEmpty(customValue)) {
                    listener.onChoose("");
                } else {
                    listener.onChoose(customValue);
                }

                dismiss();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_option_number);

        Window window = this.getWindow();
        if (window != null) {
            // Full width and content height, pinned to the bottom with BottomAnimStyle, so it
            // opens as a bottom sheet.
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            window.setWindowAnimations(R.style.BottomAnimStyle);  //添加动画
            window.setGravity(Gravity.BOTTOM);

        }

        closeImage = findViewById(R.id.m_close_iv);
        defaultLayout = findViewById(R.id.m_default_ll);
        defaultText = findViewById(R.id.m_default_tv);
        customEdit = findViewById(R.id.m_custom_et);
        s500Text = findViewById(R.id.m_s500_tv);
        s800Text = findViewById(R.id.m_s800_tv);
        s1500Text = findViewById(R.id.m_s1500_tv);
        s3000Text = findViewById(R.id.m_s3000_tv);
        sureText = findViewById(R.id.m_sure_tv);

        // Applies the initial highlight for defaultSelected = true before any input.
        updateDefaultState();

        customEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any typed text deselects the default. Values over 2500 are replaced by "2500"
                // with the cursor at the end. The setText call re-enters this watcher with "2500",
                // which is not over the cap, so it stops there. Non-numeric text throws
                // NumberFormatException. That exception is caught and the
                // text is left as it is.
                if (s.toString().length() > 0) {
                    if (defaultSelected) {
                        defaultSelected = false;
                        updateDefaultState();
                    }

                    try {
                        // BigInteger handles long digit strings: "99999999999" still compares as
                        // greater than 2500 and is replaced, where an int parse would throw.
                        if (new BigInteger(s.toString()).compareTo(BigInteger.valueOf(2500)) > 0) {
                            customEdit.setText(2500 + "");
                            customEdit.setSelection(customEdit.getText().length());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // One shared onClick dispatches on view id for all seven views.
        closeImage.setOnClickListener(this);
        defaultLayout.setOnClickListener(this);
        s500Text.setOnClickListener(this);
        s800Text.setOnClickListener(this);
        s1500Text.setOnClickListener(this);
        s3000Text.setOnClickListener(this);
        sureText.setOnClickListener(this);
    }

    public void setOnChooseOptionListener(OnChooseOptionListener listener) {
        this.listener = listener;
    }

    /**
     * Receives the chosen value as text: a preset, the typed value, or "" when confirm is tapped
     * on an empty field.
     */
    public interface OnChooseOptionListener {
        public void onChoose(String value);
    }
}
