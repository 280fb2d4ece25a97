/*
 * Binds example entries to cards in a RecyclerView and forwards card taps to a caller-supplied
 * listener. A mode set through setType decides whether each card's title and label are shown. The
 * item list is read at bind time and the listener only when a tap happens, so both must be set
 * before rows appear or are tapped.
 */
package com.bl.aisphhcz.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bl.painting.R;
import com.bl.aisphhcz.network.bean.ExampleBean;
import com.bl.baseutils.widget.GradientView;

import java.util.List;

import androidx.annotation.NonNull;
import callback.ApiCallbacks;

public class ExampleAdapter extends RecyclerView.Adapter<ExampleAdapter.ViewHolder> {
    List<ExampleBean> items;
    Context context;
    int type;

    public ExampleAdapter(Context context) {
        this.context = context;
    }

    public void setItems(List<ExampleBean> items) {
        this.items = items;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        return new ViewHolder(inflater.inflate(R.layout.adapter_example, parent, false));
    }

    @Override
    public int getItemCount() {
        // No list yet means zero cards; the list is only read once this count is above zero.
        return items == null ? 0 : items.size();
    }

    public void setOnItemsClickListener(ApiCallbacks.ItemClickListener listener) {
        this.listener = listener;
    }

    ApiCallbacks.ItemClickListener listener;

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int position) {
        // Mode 1 hides the title and label and leaves the title text unset; any other mode writes
        // the title and leaves visibility as the layout or an earlier bind left it.
        if (type == 1) {
            viewHolder.titleView.setVisibility(View.GONE);
            viewHolder.labelView.setVisibility(View.GONE);
        } else {
            viewHolder.titleView.setText(items.get(position).title);
        }
        viewHolder.subtitleView.setText(items.get(position).subtitle);
        // A new click handler is set on each bind so it carries the position this holder was bound
        // with; the adapter's listener field is read only when the tap happens.
        viewHolder.rootLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onItemsClick(position);
            }
        });
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private final TextView titleView;
        private final TextView subtitleView;
        GradientView labelView;
        ConstraintLayout rootLayout;

        public ViewHolder(View itemView) {
            // The four views are looked up once per holder, so binds reuse them without searching
            // the layout again.
            super(itemView);
            titleView = itemView.findViewById(R.id.m_title_tv);
            subtitleView = itemView.findViewById(R.id.m_subtitle_tv);
            labelView = itemView.findViewById(R.id.m_label_tv);
            rootLayout = itemView.findViewById(R.id.layout);
        }
    }
}
