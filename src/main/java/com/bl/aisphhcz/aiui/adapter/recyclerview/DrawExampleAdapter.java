/*
 * Lists example prompt strings, one text row each, using a fixed layout.
 */
package com.bl.aisphhcz.aiui.adapter.recyclerview;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bl.painting.R;

/** 创作范例 */
public class DrawExampleAdapter extends BaseDataAdapter<String> {
    /**
     * The layout is fixed, so no layout-id constructor is offered.
     */
    public DrawExampleAdapter(Context context) {
        super(context);
    }

    @NonNull
    @Override
    public BaseRecyclerAdapter<?>.ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new DrawExampleViewHolder();
    }

    private final class DrawExampleViewHolder
            extends BaseRecyclerAdapter<BaseRecyclerAdapter<?>.ItemViewHolder>.ItemViewHolder {

        private final TextView textView;

        private DrawExampleViewHolder() {
            super(R.layout.item_ai_draw_example);
            this.textView = findViewById(R.id.content_tv);
        }

        @Override
        public void bind(int index) {
            // The string is shown exactly as stored.
            String title = getItem(index);
            textView.setText(title);
        }
    }
}
