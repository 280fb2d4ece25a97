/*
 * Bottom-sheet menu with three options that pass fixed indices to an ItemClickListener, plus a
 * cancel row that dismisses. Picking an option does not close the dialog, so the caller decides
 * when to dismiss. The listener must be set before any option is tapped.
 */
package com.bl.aisphhcz.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.bl.painting.R;

import callback.ApiCallbacks.ItemClickListener;

public class ThirdFaceDialog extends Dialog implements View.OnClickListener {
    Context mContext;
    TextView thirdTv;
    TextView nineTv;
    TextView sixTv;
    TextView cancelTv;
    ItemClickListener itemsClickListener;

    public ThirdFaceDialog(Context mContext) {
        super(mContext, R.style.DialogStyle);
        this.mContext = mContext;
    }

    public void setOnItemsClickListener(ItemClickListener onItemsClickListener) {
        this.itemsClickListener = onItemsClickListener;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Index mapping: m_third_tv → 0, m_six_tv → 1, m_nine_tv → 2; this order differs from the
        // order the fields are declared in.
        if (id == R.id.m_third_tv) {
            itemsClickListener.onItemsClick(0);
        } else if (id == R.id.m_six_tv) {
            itemsClickListener.onItemsClick(1);
        } else if (id == R.id.m_nine_tv) {
            itemsClickListener.onItemsClick(2);
        } else if (id == R.id.m_cancle_tv) {
            dismiss();
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_third_face);
        Window window = getWindow();
        // Full width, content height, pinned to the bottom with the bottom animation.
        if(window!=null){
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setWindowAnimations(R.style.BottomAnimStyle);
            window.setGravity(Gravity.BOTTOM);
        }
        thirdTv = findViewById(R.id.m_third_tv);
        sixTv = findViewById(R.id.m_six_tv);
        nineTv = findViewById(R.id.m_nine_tv);
        cancelTv = findViewById(R.id.m_cancle_tv);

        thirdTv.setOnClickListener(this);
        sixTv.setOnClickListener(this);
        nineTv.setOnClickListener(this);
        cancelTv.setOnClickListener(this);
    }
}
