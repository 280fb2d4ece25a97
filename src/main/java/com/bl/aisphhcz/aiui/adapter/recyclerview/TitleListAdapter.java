/*
 * Plain RecyclerView adapter that lists string titles and highlights one of them. Tapping a row
 * stores its position and redraws the whole list, so both the old and the new row restyle. Titles
 * come from setTitles and may be null, which shows an empty list.
 */
package com.bl.aisphhcz.aiui.adapter.recyclerview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.RequiresApi;
import androidx.recyclerview.widget.RecyclerView;

import com.bl.painting.R;

import java.util.List;

public class TitleListAdapter extends RecyclerView.Adapter {
    Context context;

    /**
     * Starts at 0, so the first title is highlighted before any tap.
     */
    int selectedPosition;

    public TitleListAdapter(Context context) {
        this.context = context;
    }

    /**
     * setTitles only swaps this reference and calls no notify method. A list already on screen
     * changes only after the caller notifies it.
     */
    List<String> titles;

    @Override
    public int getItemCount() {
        return titles != null ? titles.size() : 0;
    }

    /**
     * Context.getColor(int) needs API 23, which the RequiresApi annotation records.
     */
    @SuppressLint("RecyclerView")
    @Override
    @RequiresApi(api = Build.VERSION_CODES.M)
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        TitleViewHolder vh = (TitleViewHolder) holder;
        String title = titles.get(position);
        vh.titleTv.setText(title);
        if (selectedPosition == position) {
            vh.titleTv.setBackgroundResource(R.drawable.rect_white_5);
            vh.titleTv.setTextColor(context.getColor(R.color.title_color_select1));
        } else {
            // Clearing the background undoes the selected style that a recycled holder may still
            // carry.
            vh.titleTv.setBackground(null);
            vh.titleTv.setTextColor(context.getColor(R.color.title_color));
        }
        vh.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedPosition = position;
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with no parent, so the row gets its layout params from the RecyclerView's
        // defaults rather than from the root element's layout attributes.
        View view = View.inflate(context, R.layout.item_ai_title, null);
        return new TitleViewHolder(view);
    }

    public void setTitles(List<String> titles) {
        this.titles = titles;
    }

    class TitleViewHolder extends RecyclerView.ViewHolder {
        TextView titleTv;

        public TitleViewHolder(View itemView) {
            super(itemView);
            titleTv = itemView.findViewById(R.id.tv);
        }
    }
}
