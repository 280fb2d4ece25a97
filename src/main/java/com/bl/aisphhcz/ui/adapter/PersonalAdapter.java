/*
 * ListView adapter for titled rows. In one mode every row stays collapsed; in the other, at most
 * one row expands to show details from a parallel PersonalInfo list. The expanded row is tracked
 * by position in expandedStates. A tap on a row's header toggles that map and redraws the whole
 * list. In an expanded row, the action text starts an activity chosen by the item's look string.
 * infoList must line up index by index with titles.
 */
package com.bl.aisphhcz.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bl.painting.R;
import com.bl.aisphhcz.aiui.activity.MainActivity;
import com.bl.aisphhcz.aiui.activity.mine.BillsActivity;
import com.bl.aisphhcz.aiui.activity.mine.UserInfoActivity;
import com.bl.aisphhcz.aiui.activity.tools.personal.HistoryActivity;
import com.bl.aisphhcz.network.bean.PersonalInfo;

import java.util.HashMap;
import java.util.List;

public class PersonalAdapter extends BaseAdapter {

    String[] titles;
    /**
     * A value of 1 turns expansion off; any other value allows it.
     */
    int type;
    List<PersonalInfo> infoList;
    /**
     * Maps each position to whether it is expanded. A missing key counts as collapsed.
     */
    HashMap<Integer, Boolean> expandedStates = new HashMap<>();
    Context context;

    public PersonalAdapter(Context context) {
        this.context = context;
    }

    public void setTitles(String[] infos) {
        this.titles = infos;
    }

    @Override
    public int getCount() {
        // The row count comes from titles, not infoList, so infoList must have at least as many
        // entries as there are titles.
        return titles == null ? 0 : titles.length;
    }

    @Override
    public Object getItem(int position) {
        return titles[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            // Views are inflated once and kept with their holder in the tag; recycled rows reuse
            // that holder.
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_personal, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        viewHolder.nameText.setText(titles[position]);
        // In this mode no header click handler is attached and the details are always hidden.
        if (type == 1) {
            viewHolder.expandLayout.setVisibility(View.GONE);
        } else {
            // The null check comes first because get() on a missing key returns null, and unboxing
            // that null would throw.
            if (expandedStates.get(position) != null && expandedStates.get(position)) {
                viewHolder.expandLayout.setVisibility(View.VISIBLE);
                viewHolder.arrowIcon.setImageResource(R.mipmap.icon_arrow_down_gray);
                viewHolder.objectiveText.setText(infoList.get(position).objective);
                viewHolder.sceneText.setText(infoList.get(position).scene);
                // For peiyin and consume items the collect count is hidden. Every other look
                // string shows it.
                if (infoList.get(position).look.equals("peiyin") || infoList.get(position).look.equals("consume")) {
                    viewHolder.collectNumText.setVisibility(View.GONE);
                } else {
                    viewHolder.collectNumText.setVisibility(View.VISIBLE);
                    viewHolder.collectNumText.setText(infoList.get(position).collectNum);
                }
                // The listener reads infoList at click time, not at bind time, so it reflects the
                // list set when the tap happens.
                viewHolder.lookText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent();
                        // Both userinfo look values open the same screen. A look value matching no
                        // branch does nothing on tap.
                        if (infoList.get(position).look.equals("userinfo_phone") || infoList.get(position).look.equals("userinfo_third")) {
                            intent.setClass(context, UserInfoActivity.class);
                            context.startActivity(intent);
                        } else if (infoList.get(position).look.equals("peiyin")) {
                            intent.setClass(context, MainActivity.class);
                            // The index extra 0 goes to MainActivity; what it selects is decided
                            // by that activity.
                            intent.putExtra("index", 0);
                            context.startActivity(intent);
                        } else if (infoList.get(position).look.equals("consume")) {
                            intent.setClass(context, BillsActivity.class);
                            context.startActivity(intent);
                        } else if (infoList.get(position).look.equals("history")) {
                            intent.setClass(context, HistoryActivity.class);
                            // Only history items pass their key to the next screen.
                            intent.putExtra("key", infoList.get(position).key);
                            context.startActivity(intent);
                        }
                    }
                });
            } else {
                viewHolder.expandLayout.setVisibility(View.GONE);
                viewHolder.arrowIcon.setImageResource(R.mipmap.icon_arrow_right_gray);
            }
            // Toggle this row; expanding it collapses every other row
            viewHolder.infoLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Example: tapping row 3 while it is expanded sets it to false. Tapping row 3
                    // while row 1 is expanded clears the map and then marks row 3 true, so row 1
                    // collapses.
                    if (expandedStates.get(position) != null && expandedStates.get(position) == true) {
                        expandedStates.put(position, false);
                    } else {
                        expandedStates.clear();
                        expandedStates.put(position, true);
                    }
                    // A full redraw is needed because the expanded or collapsed look of every
                    // visible row may change.
                    notifyDataSetChanged();
                }
            });
        }

        return convertView;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * The list is kept by reference, and rows read it again each time they are drawn or clicked.
     */
    public void setInfoList(List<PersonalInfo> items) {
        this.infoList = items;
    }

    static class ViewHolder {
        TextView nameText;
        ImageView arrowIcon;
        LinearLayout infoLayout;
        LinearLayout expandLayout;
        TextView objectiveText;
        TextView sceneText;
        TextView collectNumText;
        TextView lookText;

        ViewHolder(View view) {
            this.nameText = view.findViewById(R.id.m_name_tv);
            this.arrowIcon = view.findViewById(R.id.m_arrow_iv);
            this.infoLayout = view.findViewById(R.id.m_info_ll);
            this.expandLayout = view.findViewById(R.id.layout);
            this.objectiveText = view.findViewById(R.id.m_objective_tv);
            this.sceneText = view.findViewById(R.id.m_scene_tv);
            this.collectNumText = view.findViewById(R.id.m_collect_num_tv);
            this.lookText = view.findViewById(R.id.m_look_tv);
        }
    }
}
