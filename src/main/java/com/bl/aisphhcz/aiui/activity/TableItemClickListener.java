/*
 * Handles taps on the option grid built by CreaterActivity.addGridRow and writes the chosen option
 * into the activity's answers at the entry's promptIndex. The fields are package-visible so
 * OnEditLengthListener can reach the counter, the input field and the activity. Picking the custom
 * option reveals the input and hands its length events to OnEditLengthListener, which stores the
 * typed text on each change, so there is no confirm step here.
 */
package com.bl.aisphhcz.aiui.activity;

import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bl.aisphhcz.ui.adapter.TableAdapter2;
import com.bl.aisphhcz.network.bean.CreaterInfo;
import com.bl.aisphhcz.widget.ChineseNumberEditText;

class TableItemClickListener implements AdapterView.OnItemClickListener {
    final CreaterActivity activity;
    final TableAdapter2 tableAdapter;
    final CreaterInfo createrInfo;
    final ConstraintLayout customCl;
    final ChineseNumberEditText inputEt;
    final TextView sizeTv;

    TableItemClickListener(final CreaterActivity createrActivity, final TableAdapter2 tableAdapter, final CreaterInfo createrInfo, final ConstraintLayout customCl, final ChineseNumberEditText editText, final TextView sizeTv) {
        this.activity = createrActivity;
        this.tableAdapter = tableAdapter;
        this.createrInfo = createrInfo;
        this.customCl = customCl;
        this.inputEt = editText;
        this.sizeTv = sizeTv;
    }

    @Override
    public void onItemClick(final AdapterView<?> adapterView, final View view, final int position, final long id) {
        if (this.tableAdapter.selectedPosition != position) {
            this.tableAdapter.selectedPosition = position;
            this.tableAdapter.notifyDataSetChanged();
        }
        final String option = this.createrInfo.infos[position];
        // Choosing the custom option leaves the slot at its previous value until the user edits
        // the field.
        if ("自定义".equals(option)) {
            this.customCl.setVisibility(View.VISIBLE);
            this.inputEt.setOnEditListener(new OnEditLengthListener(this));
        }
        else {
            this.customCl.setVisibility(View.GONE);
            this.activity.answers.set(this.createrInfo.promptIndex, option);
        }
    }
}
