/*
 * RecyclerView adapter for a row of text items in which one highlighted index is drawn in the
 * theme colour and the rest in the title colour. Callers supply the titles, the highlighted index
 * and a click listener through setters. Tapping a row passes its position to the listener. None of
 * the setters refreshes bound rows, so the caller must notify the adapter afterwards.
 */
package com.bl.aisphhcz.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bl.painting.R;

import androidx.annotation.NonNull;
import callback.ApiCallbacks;

public class FloxboxAdapter extends RecyclerView.Adapter<FloxboxAdapter.ViewHolder> {

    Context context;
    String[] titles;
    int[] values;
    /**
     * Index drawn in the theme colour; it defaults to the first item.
     */
    int selectedIndex = 0;
    ApiCallbacks.ItemClickListener itemClickListener;

    public FloxboxAdapter(Context context) {
        this.context = context;
    }

    /**
     * This only stores the index. Rows already on screen keep their old colour until they are
     * bound again.
     */
    public void setSelectedIndex(int index) {
        this.selectedIndex = index;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.adapter_floxbox, viewGroup, false));
    }

    @Override
    public int getItemCount() {
        // With no titles set, the list is empty.
        return titles == null ? 0 : titles.length;
    }

    /**
     * The array is kept by reference, and the item count is read from it on each layout pass.
     */
    public void setTitles(String[] infos) {
        this.titles = infos;
    }

    public void setOnItemsClickListener(ApiCallbacks.ItemClickListener onItemsClickListener) {
        this.itemClickListener = onItemsClickListener;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int position) {
        viewHolder.nameText.setText(titles[position]);
        // Exactly one position matches, so with selectedIndex 2 only the third row takes the theme
        // colour.
        if (selectedIndex == position) {
            viewHolder.nameText.setTextColor(ContextCompat.getColor(context, R.color.theme_color));
        } else {
            viewHolder.nameText.setTextColor(ContextCompat.getColor(context, R.color.title_color));
        }
        // A new listener is set on every bind, so a recycled view reports the position of its
        // latest binding. The listener must be set before any tap.
        viewHolder.nameText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemClickListener.onItemsClick(position);
            }
        });
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private final TextView nameText;

        public ViewHolder(View itemView) {
            super(itemView);
            this.nameText = itemView.findViewById(R.id.m_name_tv);
        }
    }

    public void setValues(int[] type) {
        this.values = type;
    }

}
