/*
 * Lists ToolsBean entries by name and sub-name and lets them be searched. setItems shows a list
 * and also appends it to tools, the full set that filter searches. filter rebuilds the shown items
 * from tools and redraws the list.
 */
package com.bl.aisphhcz.aiui.adapter.recyclerview;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bl.painting.R;
import com.bl.aisphhcz.network.bean.ToolsBean;
import com.bl.aisphhcz.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ToolsAdapter extends BaseDataAdapter<ToolsBean> {

    private int layoutResId = -1;

    public ToolsAdapter(@NonNull Context context) {
        super(context);
        layoutResId = R.layout.item_tools;
    }

    public ToolsAdapter(@NonNull Context context, int layoutResId) {
        super(context);
        this.layoutResId = layoutResId;
    }

    @NonNull
    @Override
    public BaseRecyclerAdapter<?>.ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ToolViewHolder();
    }

    /**
     * Master copy for filter. Each setItems call appends to it and nothing here clears it, so it
     * holds every list passed so far.
     */
    List<ToolsBean> tools = new ArrayList<>();

    /**
     * 按名称在全部工具中不区分大小写地搜索，跳过 type 为 -1 的条目
     */
    public void filter(String text) {
        // Backslashes are removed before matching. A null text stays null, and String.valueOf
        // turns it into the literal text "null".
        String key = text;
        if (!StringUtil.isEmpty(text)) {
            key = text.replaceAll("\\\\", "");
        }

        this.getItems().clear();
        // Pattern.quote makes the key match literally and (?i) ignores case, so "ai" finds "AI
        // Draw". An empty key matches every name.
        String pattern_str = "(?i)" + Pattern.quote(String.valueOf(key));
        Pattern pattern = Pattern.compile(pattern_str);
        for (int i = 0; i < tools.size(); i++) {
            // Tools with an empty name never appear in the results.
            if (StringUtil.isEmpty(tools.get(i).getName())) {
                continue;
            }
            ToolsBean info = tools.get(i);

            Matcher matcher = pattern.matcher(info.getName());
            // Entries with type -1 stay hidden even when their name matches.
            if (matcher.find() && info.type != -1) {
                this.getItems().add(info);
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public void setItems(@Nullable List<ToolsBean> data) {
        super.setItems(data);
        tools.addAll(data);
    }

    private final class ToolViewHolder extends BaseRecyclerAdapter<BaseRecyclerAdapter<?>.ItemViewHolder>.ItemViewHolder {

        private final TextView titleTv = findViewById(R.id.title_tv);
        private final TextView textTv = findViewById(R.id.text_tv);

        private ToolViewHolder() {
            super(layoutResId);
        }

        @Override
        public void bind(int position) {
            ToolsBean bean = getItem(position);
            titleTv.setText(bean.getName());
            textTv.setText(bean.getSubName());
        }
    }
}
