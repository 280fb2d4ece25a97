/*
 * Renders SendBottomBean items as rows of the adapter_send_bottom layout. BaseQuickAdapter creates
 * the SendBottomHolder instances and calls convert for each row, which loads the picture with
 * Glide and sets the title text.
 */
package com.bl.aisphhcz.aiui.adapter.recyclerview;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bl.painting.R;
import com.bl.aisphhcz.network.bean.SendBottomBean;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class SendBottomRVAdapter extends BaseQuickAdapter<SendBottomBean, SendBottomRVAdapter.SendBottomHolder> {

    public SendBottomRVAdapter() {
        super(R.layout.adapter_send_bottom);
    }

    @Override
    protected void convert(@NonNull SendBottomHolder holder, SendBottomBean sendBottomBean) {
        ImageView sendBottomPic = holder.getView(R.id.send_bottom_pic);
        TextView sendBottomTitle = holder.getView(R.id.send_bottom_title);
        // Glide is bound to the image view, so loading into a recycled view replaces any earlier
        // request for that view.
        Glide.with(sendBottomPic).load(sendBottomBean.getSendBottomPic()).into(sendBottomPic);
        sendBottomTitle.setText(sendBottomBean.getSendBottomTitle());
    }

    static class SendBottomHolder extends BaseViewHolder {

        public SendBottomHolder(@NonNull View view) {
            super(view);
        }
    }
}
