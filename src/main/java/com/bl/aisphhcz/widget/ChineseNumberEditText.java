package com.bl.aisphhcz.widget;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * An input box that caps its text at a number of characters and reports the character count
 * after every edit, so the screen can show it as "count/max". A Chinese character, a letter and
 * a digit each count as one.
 */
public class ChineseNumberEditText extends AppCompatEditText {

    public interface OnEditListener {
        void onLengthChanged(int length);
    }

    private OnEditListener onEditListener;

    public ChineseNumberEditText(Context context) {
        this(context, null);
    }

    public ChineseNumberEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public ChineseNumberEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (onEditListener != null) {
                    onEditListener.onLengthChanged(s.length());
                }
            }
        });
    }

    /**
     * Typing or pasting past maxLength is cut off at maxLength characters.
     */
    public void setMaxLength(int maxLength) {
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
    }

    /**
     * Passing null stops the reports.
     */
    public void setOnEditListener(OnEditListener listener) {
        this.onEditListener = listener;
    }
}
