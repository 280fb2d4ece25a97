/*
 * Lists tools with a title, a text and an icon, and narrows them with a case-insensitive substring
 * search. setItems keeps a second copy of each list in allTools. filter rebuilds the visible items
 * from that copy.
 */
package com.bl.aisphhcz.aiui.adapter.recyclerview;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bl.painting.R;
import com.bl.aisphhcz.network.bean.TextBean;
import com.bl.aisphhcz.network.bean.ToolsBean;
import com.bl.aisphhcz.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

public class ToolsSearchAdapter extends BaseDataAdapter<ToolsBean> {
    private int layoutResId = -1;

    public ToolsSearchAdapter(@NonNull Context context) {
        super(context);
        layoutResId = R.layout.item_private_sort;
    }

    public ToolsSearchAdapter(@NonNull Context context, int layoutId) {
        super(context);
        layoutResId = layoutId;
    }

    @Override
    @NonNull
    public BaseRecyclerAdapter<?>.ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ToolsSearchViewHolder();
    }

    /**
     * Source list for filter. setItems appends to it, and filter reads it without changing it.
     */
    List<ToolsBean> allTools = new ArrayList<>();

    public void filter(String value) {
        if (!StringUtil.isEmpty(value)) {
            // Backslashes are stripped from the query before it is quoted, so "a\b" is searched as
            // "ab".
            value = value.replaceAll("\\\\", "");
        }
        // The visible list is cleared first, so a query that matches nothing shows an empty list.
        getItems().clear();
        // Match the search text literally, ignoring case
        Pattern pattern = Pattern.compile("(?i)" + Pattern.quote(String.valueOf(value)));
        for (int i = 0; i < allTools.size(); i++) {
            // find looks for the query anywhere in the title, so "Pic" matches "picture tools".
            if (pattern.matcher(allTools.get(i).title).find()) {
                getItems().add(allTools.get(i));
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public void setItems(@Nullable List<ToolsBean> list) {
        super.setItems(list);
        allTools.addAll(list);
    }

    private final class ToolsSearchViewHolder extends ItemViewHolder {
        private final TextView titleTv = findViewById(R.id.title_tv);
        private final TextView textTv = findViewById(R.id.text_tv);
        private final ImageView headIv = findViewById(R.id.head_iv);

        private ToolsSearchViewHolder() {
            super(layoutResId);
        }

        @Override
        public void bind(int position) {
            TextBean textBean = getItem(position);
            titleTv.setText(textBean.title);
            textTv.setText(textBean.text);
            // The icon is found by name at runtime: imgIdKey names a mipmap resource in this app's
            // package, and getIdentifier returns 0 when no resource has that name.
            int resourceId = getResources().getIdentifier(textBean.imgIdKey, "mipmap", getContext().getPackageName());
            headIv.setImageResource(resourceId);
        }
    }
}
