/*
 * Lists second-creation video tasks with task name, creation time, a status label and a cover
 * image. The cover and label follow three cases: success loads the cover URL over a placeholder,
 * error shows "失败" with the default cover, and any other state shows an alternate default image.
 * The default constructor registers the more icon for child clicks.
 */
package com.bl.aisphhcz.aiui.adapter.recyclerview;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bl.painting.R;
import com.bl.aisphhcz.network.bean.RecordsVideoSecondCreationBean;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.bl.baseutils.glide.GlideLoader;

/**
 * 作品列表
 */
public class SecondCreationWorkListAdapter extends BaseQuickAdapter<RecordsVideoSecondCreationBean, SecondCreationWorkListAdapter.WorkListHolder> {
    public SecondCreationWorkListAdapter() {
        super(R.layout.item_work_list);
        addChildClickViewIds(R.id.iv_more);
    }

    public SecondCreationWorkListAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(@NonNull WorkListHolder holder, RecordsVideoSecondCreationBean item) {
        holder.nameView.setText(item.getTaskName());
        // Success is checked first, so a bean reporting both success and error is drawn as a
        // success.
        if(item.isSuccess()){
            // The status label stays hidden for completed tasks even though its text is set.
            holder.statusView.setVisibility(View.GONE);
            holder.statusView.setText("已完成");
            GlideLoader.with(getContext())
                    .placeholder(R.mipmap.ic_work_df)
                    .load(item.getCoverUrl())
                    .into(holder.coverView);
        }else{
            // The default cover is loaded first; the branch below replaces it with ic_work_df2
            // when the task has not failed.
            Glide.with(getContext())
                    .load(R.mipmap.ic_work_df)
                    .into(holder.coverView);
            if(item.isError()){
                holder.statusView.setVisibility(View.VISIBLE);
                holder.statusView.setText("失败");
            }else{
                // Neither success nor error: the label is hidden and the alternate default image
                // is shown.
                holder.statusView.setVisibility(View.GONE);
                Glide.with(getContext())
                        .load(R.mipmap.ic_work_df2)
                        .into(holder.coverView);
            }
        }
        // The creation time string is shown as the bean returns it, without formatting.
        holder.descView.setText(item.getCreateTime());
    }

    static class WorkListHolder extends BaseViewHolder {
        private final TextView nameView, statusView, descView;
        private final ImageView coverView, moreView;

        public WorkListHolder(@NonNull View itemView) {
            super(itemView);

            nameView = findView(R.id.tv_name);
            statusView = findView(R.id.tv_status);
            descView = findView(R.id.tv_desc);
            coverView = findView(R.id.iv);
            moreView = findView(R.id.iv_more);
        }
    }
}
