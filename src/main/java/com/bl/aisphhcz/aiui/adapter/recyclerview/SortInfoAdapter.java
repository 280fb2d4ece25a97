/*
 * Lists sort entries with a text filter and a favourite marker. setItems keeps a full copy in
 * allItems, and filter rebuilds the visible list from that copy, so filtering never loses entries.
 * Each bound row checks the saved favourites list and picks one of six rotating backgrounds.
 */
package com.bl.aisphhcz.aiui.adapter.recyclerview;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bl.painting.R;
import com.bl.aisphhcz.network.bean.SortInfo;
import com.bl.aisphhcz.utils.GsonUtils;
import com.bl.aisphhcz.utils.SPUtils;
import com.bl.aisphhcz.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class SortInfoAdapter extends BaseDataAdapter<SortInfo> {

	/**
	 * Unfiltered source for filter; getItems() holds only the rows currently shown.
	 */
	List<SortInfo> allItems=new ArrayList<SortInfo>();;

	public SortInfoAdapter(@NonNull Context context) {
		super(context);
	}

	public void filter(String key)
	{
		String str=key;
		if (!StringUtil.isEmpty(str))
		{
			// Backslashes are stripped before matching, so a key of a\b searches for ab.
			str=str.replaceAll("\\\\","");
		}
		getItems().clear();
		// the search text is matched literally, ignoring case
		Pattern p=Pattern.compile("(?i)"+Pattern.quote(String.valueOf(str)));
		// An empty key quotes to an empty pattern, which finds a match in every title, so all
		// items come back in their original order.
		for (int i=0;i<allItems.size();i++)
		{
			if (p.matcher(allItems.get(i).title).find())
			{
				getItems().add(allItems.get(i));
			}
		}
		this.notifyDataSetChanged();
	}

	@Override
	public void setItems(@Nullable List<SortInfo> items) {
		// allItems is refilled after the parent stores the list; a null list leaves nothing to
		// filter.
		super.setItems(items);
		allItems.clear();
		if (items!=null)
		{
			allItems.addAll(items);
		}
	}

	@NonNull
	@Override
	public BaseRecyclerAdapter<?>.ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
		return new SortViewHolder(R.layout.adapter_sort2);
	}

	private class SortViewHolder extends ItemViewHolder {
		ImageView iconView=findViewById(R.id.collect_iv);;
		TextView titleText=findViewById(R.id.m_sort_tv);;
		TextView tipText=findViewById(R.id.m_tip_tv);;
		ConstraintLayout containerLayout=findViewById(R.id.item_cl);;
		public SortViewHolder(int itemResId) {
			super(itemResId);
		}
		@Override
		public void bind(int position) {
			SortInfo sortInfo = getItem(position);
			// Favourites are reread from preferences on every bind, and contains relies on
			// SortInfo equality.
			List<SortInfo> sortInfos = GsonUtils.jsonToList((String) SPUtils.get("COLLECT_DATA", "[]"), SortInfo.class);
			if (sortInfos.contains(sortInfo)){
				iconView.setImageResource(R.mipmap.ic_collect_checked);
			}else {
				iconView.setImageResource(R.mipmap.ic_collect_unchecked);
			}
			titleText.setText(sortInfo.title);
			tipText.setText(sortInfo.content);
			// Backgrounds repeat every six rows, so position 7 gives 7 % 6 = 1 and the second
			// background.
			switch (position % 6){
				case 0:
					containerLayout.setBackgroundResource(R.mipmap.bg_creater_item_1);
					break;
				case 1:
					containerLayout.setBackgroundResource(R.mipmap.bg_creater_item_2);
					break;
				case 2:
					containerLayout.setBackgroundResource(R.mipmap.bg_creater_item_3);
					break;
				case 3:
					containerLayout.setBackgroundResource(R.mipmap.bg_creater_item_4);
					break;
				case 4:
					containerLayout.setBackgroundResource(R.mipmap.bg_creater_item_5);
					break;
				case 5:
					containerLayout.setBackgroundResource(R.mipmap.bg_creater_item_6);
					break;
			}

		}
	}
}
