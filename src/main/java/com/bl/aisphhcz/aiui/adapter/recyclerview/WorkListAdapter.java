/*
 * Lists work tasks with a name, a cover, a status label and a creation time, choosing the cover
 * and the label from the task's status code. Status 3 loads the remote cover with a placeholder.
 * Status 2 shows the default cover and the "失败" label. Any other status shows the second default
 * cover with the label hidden.
 */
package com.bl.aisphhcz.aiui.adapter.recyclerview;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bl.painting.R;
import com.bl.aisphhcz.network.bean.WorkVideoRemoveSubtitlesBean;
import com.bl.baseutils.glide.GlideLoader;
import com.bl.baseutils.utils.DateUtil;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class WorkListAdapter extends BaseQuickAdapter<WorkVideoRemoveSubtitlesBean, WorkListAdapter.WorkViewHolder> {
    public WorkListAdapter() {
        super(R.layout.item_work_list);
        // Only this constructor registers iv_more for child clicks; the layout-id constructor
        // registers no child click views.
        this.addChildClickViewIds(R.id.iv_more);
    }

    public WorkListAdapter(int layoutId) {
        super(layoutId);
    }

    @Override
    protected void convert(@NonNull WorkViewHolder workViewHolder, WorkVideoRemoveSubtitlesBean videoRemoveSubtitlesBean) {
        workViewHolder.nameTv.setText(videoRemoveSubtitlesBean.getTaskName());
        if (videoRemoveSubtitlesBean.getStatus() == 3) {
            workViewHolder.statusTv.setVisibility(View.GONE);
            workViewHolder.statusTv.setText("已完成");
            GlideLoader.with(getContext()).placeholder(R.mipmap.ic_work_df).load(videoRemoveSubtitlesBean.getCoverUrl()).into(workViewHolder.coverIv);
        } else {
            // The default cover is set first. For any status other than 2, it is then replaced by
            // ic_work_df2.
            Glide.with(getContext()).load(R.mipmap.ic_work_df).into(workViewHolder.coverIv);
            if (videoRemoveSubtitlesBean.getStatus() == 2) {
                workViewHolder.statusTv.setVisibility(View.VISIBLE);
                workViewHolder.statusTv.setText("失败");
            } else {
                workViewHolder.statusTv.setVisibility(View.GONE);
                Glide.with(getContext()).load(R.mipmap.ic_work_df2).into(workViewHolder.coverIv);
            }
        }
        // The value is divided by 1000 and handed to DateUtil.format as text.
        workViewHolder.descTv.setText(DateUtil.format("" + (videoRemoveSubtitlesBean.getCreateTime() / 1000), DateUtil.DATE_FORMAT));
    }

    static class WorkViewHolder extends BaseViewHolder {
        private final TextView nameTv = findView(R.id.tv_name);
        private final TextView statusTv = findView(R.id.tv_status);
        private final TextView descTv = findView(R.id.tv_desc);
        private final ImageView coverIv = findView(R.id.iv);
        private final ImageView moreIv = findView(R.id.iv_more);

        public WorkViewHolder(@NonNull View view) {
            super(view);
        }
    }
}
