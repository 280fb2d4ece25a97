/*
 * Shows route statuses as a single-choice list: each row shows name and status text, highlights
 * the row whose data index equals selectedPosition, and marks its icon from the busy flag.
 * Selection changes go through setSelectedPosition, which refreshes both the old and the new row
 * so only one looks selected.
 */
package com.bl.aisphhcz.aiui.adapter.recyclerview;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bl.painting.R;
import com.bl.aisphhcz.network.bean.RouteStatusesBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import androidx.annotation.NonNull;

public class RouteStatusesAdapter extends BaseQuickAdapter<RouteStatusesBean, RouteStatusesAdapter.RouteStatusViewHolder> {

	//选中的位置
	public int selectedPosition = 0;

	public RouteStatusesAdapter() {
		super(R.layout.item_text_select3);
	}

	public RouteStatusesAdapter(int layoutResId) {
		super(layoutResId);
	}

	/**
	 * Fails with an index error when the list is empty or the index is past its end.
	 */
	public RouteStatusesBean getSelectedItem(){
		return getData().get(selectedPosition);
	}

	public int getSelectedPosition() {
		return selectedPosition;
	}

	public void setSelectedPosition(int position) {
		int oldPosition=this.selectedPosition;
		this.selectedPosition = position;
		// Redrawing the old row clears its highlight; selecting the same row just refreshes it
		// twice.
		this.notifyItemChanged(oldPosition);
		this.notifyItemChanged(selectedPosition);
	}

	@Override
	protected void convert(@NonNull RouteStatusViewHolder holder, RouteStatusesBean item) {
		int index = getItemPosition(item);
		holder.contentText.setText(String.format("%s:%s",item.getName(), item.getStatusStr()));
		holder.containerLayout.setSelected(selectedPosition == index);
		if (selectedPosition == index){
			holder.contentText.setTextColor(getContext().getColor(R.color.white));
		}else {
			holder.contentText.setTextColor(getContext().getColor(R.color.title_color));
		}
		holder.iconView.setSelected(item.isBusy());
	}

	static class RouteStatusViewHolder extends BaseViewHolder {
		private final TextView contentText;
		private final ImageView iconView;
		private final ConstraintLayout containerLayout;

		public RouteStatusViewHolder(@NonNull View view) {
			super(view);
			contentText=findView(R.id.content_tv);
			iconView=findView(R.id.iv);
			containerLayout=findView(R.id.cl);
		}

	}
}
