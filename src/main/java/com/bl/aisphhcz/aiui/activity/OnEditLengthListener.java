/*
 * Length listener for the custom input of an inline option grid. On each change it updates the
 * count/limit counter and copies the field's full text into the activity's answer slot, reaching
 * both through its TableItemClickListener's fields.
 */
package com.bl.aisphhcz.aiui.activity;

import com.bl.aisphhcz.widget.ChineseNumberEditText;

class OnEditLengthListener implements ChineseNumberEditText.OnEditListener {
    final TableItemClickListener tableItemClickListener;

    OnEditLengthListener(final TableItemClickListener listener) {
        this.tableItemClickListener = listener;
    }

    @Override
    public void onLengthChanged(final int length) {
        this.tableItemClickListener.sizeTv.setText(length + "/" + this.tableItemClickListener.createrInfo.limit);
        this.tableItemClickListener.activity.answers.set(this.tableItemClickListener.createrInfo.promptIndex, this.tableItemClickListener.inputEt.getText().toString());
    }
}
