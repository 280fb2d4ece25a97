/*
 * Displays plain strings, one per row, on top of BaseDataAdapter. It uses item_text by default, or
 * a layout passed to the constructor. Each holder is a TextViewHolder that puts getItem(position)
 * into its content_tv view.
 */
package com.bl.aisphhcz.aiui.adapter.recyclerview;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bl.painting.R;

public class TextListRVAdapter extends BaseDataAdapter<String> {
    /**
     * Any layout passed to the second constructor must contain a TextView with id content_tv,
     * because the holder looks that view up.
     */
    private int layoutId = R.layout.item_text;

    public TextListRVAdapter(Context context) {
        super(context);
    }

    public TextListRVAdapter(Context context,int layoutId) {
        super(context);
        this.layoutId = layoutId;
    }

    @NonNull
    @Override
    public BaseRecyclerAdapter<?>.ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new TextViewHolder();
    }


    private final class TextViewHolder extends ItemViewHolder {
        private final TextView contentTv = findViewById(R.id.content_tv);

        private TextViewHolder() {
            super(layoutId);
        }

        @Override
        public void bind(int position) {
            contentTv.setText(getItem(position));
        }
    }
}
