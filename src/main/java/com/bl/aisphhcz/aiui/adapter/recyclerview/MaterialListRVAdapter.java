/*
 * Lists DBMaterialBean entries as rows with a title, a duration text and an inline
 * SampleCoverVideo preview, and tracks one selected row by position, with -1 for none. Each bind
 * loads the cover, sets the sample URL lazily, hides several player controls and reattaches click
 * listeners that capture the current holder, because holders are reused across items. Taps on the
 * player view are also reported through the adapter's child-click mechanism.
 */
package com.bl.aisphhcz.aiui.adapter.recyclerview;

import android.view.View;
import android.widget.TextView;

import app.log.DebugLogger;
import com.bl.aisphhcz.video.SampleCoverVideo;
import com.bl.painting.R;
import com.bl.aisphhcz.network.bean.DBMaterialBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;

public class MaterialListRVAdapter extends BaseQuickAdapter<DBMaterialBean, MaterialListRVAdapter.ViewHolder> {
    public static class ViewHolder extends BaseViewHolder {
        public SampleCoverVideo videoPlayer = findView(R.id.video_item_player);
        public View itemLayout = findView(R.id.item_ll);

        TextView nameText = findView(R.id.tv_name);
        TextView descText = findView(R.id.tv_desc);


        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // Stores the holder as the row view's tag, so code that only has the row view can get
            // back its player and text fields.
            itemView.setTag(this);
        }
    }

    private static final String TAG = "MaterialListRVAdapter";

    public MaterialListRVAdapter(@Nullable List<DBMaterialBean> data) {
        super(R.layout.item_material_list, data);
        // Registers the player as a child-click view so the adapter's child-click listener
        // receives taps on it.
        addChildClickViewIds(R.id.video_item_player);
    }

    /**
     * -1 means no row is selected; getSelectedItem then returns null.
     */
    private int selectedPosition = -1;

    public void setSelectedPosition(int position) {
        // Ignores out-of-range and unchanged positions. Otherwise it rebinds the new row and, if
        // it is still within the list, the previously selected one.
        if (position >= 0 && position < getItemCount() && selectedPosition != position) {
            int oldPosition = selectedPosition;
            selectedPosition = position;
            notifyItemChanged(selectedPosition);
            if (oldPosition >= 0 && oldPosition < getItemCount()) {
                notifyItemChanged(oldPosition);
            }
        }
    }

    public DBMaterialBean getSelectedItem() {
        DBMaterialBean result;
        if (selectedPosition >= 0 && selectedPosition < getItemCount()) {
            result = getItem(selectedPosition);
        } else {
            result = null;
        }
        return result;
    }

    @Override
    protected void convert(@NonNull ViewHolder holder, DBMaterialBean item) {
        // The position is the item's index in the data list and drives both the selected highlight
        // and the player's play position.
        int position = getItemPosition(item);

        holder.nameText.setText(item.getTitle());
        holder.descText.setText(item.getDuration());
        holder.itemLayout.setSelected(selectedPosition == position);
        holder.videoPlayer.loadCoverImage(item.corverurl, android.R.color.darker_gray);
        holder.videoPlayer.setUpLazy(item.getSampleurl(), true, null, null, item.title);

        holder.videoPlayer.getTitleTextView().setVisibility(View.GONE);
        holder.videoPlayer.getBackButton().setVisibility(View.GONE);
        holder.videoPlayer.getTotalTimeTextView().setVisibility(View.GONE);

        holder.videoPlayer.getProgressBar().setVisibility(View.INVISIBLE);

        holder.videoPlayer.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                holder.videoPlayer.startWindowFullscreen(getContext(), false, true);
            }
        });
        // Replaced on each bind so the listener acts on this holder's player rather than on a
        // previous item's.
        holder.videoPlayer.getStartButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DebugLogger.d("getCurrentState::" + holder.videoPlayer.getCurrentState());
                // In these states, switch to fullscreen before toggling playback
                if (holder.videoPlayer.getCurrentState() == 5 || holder.videoPlayer.getCurrentState() == 0) {
                    holder.videoPlayer.startWindowFullscreen(getContext(), false, true);
                }

                holder.videoPlayer.clickStartIcon();

            }
        });
        // Tag and position label this player with its adapter and row. The settings below are
        // reapplied on every bind because the player view is reused.
        holder.videoPlayer.setPlayTag(TAG);
        holder.videoPlayer.setPlayPosition(position);
        //音频焦点冲突时是否释放
        holder.videoPlayer.setReleaseWhenLossAudio(false);
        //全屏动画
        holder.videoPlayer.setShowFullAnimation(false);
        //小屏时不触摸滑动
        holder.videoPlayer.setIsTouchWiget(false);
        holder.videoPlayer.setAutoFullWithSize(true);
        //自动旋转
        holder.videoPlayer.setRotateViewAuto(false);
        //设置锁屏相关
        holder.videoPlayer.setLockLand(false);
        holder.videoPlayer.setNeedLockFull(true);
        holder.videoPlayer.setIfCurrentIsFullscreen(true);
        holder.videoPlayer.setNeedOrientationUtils(false);
        //设置滑动快进比例
        holder.videoPlayer.setSeekRatio(1);
    }

}
