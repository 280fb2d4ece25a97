/*
 * Lists TTS voice anchors with avatar, name, character text, a play toggle, a use button and a
 * favourite star. playPosition marks the one row drawn as playing; tapping an avatar flips it and
 * passes the anchor URL and a play flag to the AnchorItemListener. Favourites are kept as a JSON
 * list in SPUtils under "ANCHOR_COLLECT_DATA": onCollectClick rewrites that list and posts a
 * refresh event, and each bind reads it back to pick the star icon. setItems only stores the list,
 * so the caller must trigger a refresh.
 */
package com.bl.aisphhcz.aiui.adapter.recyclerview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bl.painting.R;
import com.bl.aisphhcz.rxbus.CustomDialog;
import com.bl.anchor.tts.TtsVoiceConfig;
import com.bl.aisphhcz.utils.GsonUtils;
import com.bl.aisphhcz.utils.SPUtils;
import com.bl.baseutils.widget.CircleImageView;
import com.bl.baseutils.glide.GlideLoader;
import com.hwangjr.rxbus.RxBus;

import java.util.List;
import callback.ApiCallbacks;

public class DubbingListAdapter extends RecyclerView.Adapter<DubbingListAdapter.DubbingViewHolder> {
    /**
     * Null until setItems is called; getItemCount reports 0 in that case.
     */
    List<TtsVoiceConfig> items;
    Context context;

    //记录当前正在播放的语音位置
    private int playPosition = -1;
    /**
     * Receives play toggles and use taps; the click handlers call it without a null check, so it
     * must be set before any row is tapped.
     */
    ApiCallbacks.AnchorItemListener playListener;


    public DubbingListAdapter(Context context) {
        this.context = context;
    }

    /**
     * 收藏
     *
     * @param item
     * @param view
     */
    private void onCollectClick(TtsVoiceConfig item, View view) {
        // The stored list is read fresh on each click; the "[]" default makes the first favourite
        // start from an empty list.
        String anchorCollectJson = (String) SPUtils.get("ANCHOR_COLLECT_DATA", "[]");
        List<TtsVoiceConfig> anchorBeans = GsonUtils.jsonToList(anchorCollectJson, TtsVoiceConfig.class);
        // Membership relies on TtsVoiceConfig equality: an anchor already in the list is removed,
        // otherwise it is appended.
        if (anchorBeans.contains(item)) {
            anchorBeans.remove(item);
        } else {
            anchorBeans.add(item);
        }
        // A full refresh makes each row rebind and re-read the stored list for its star icon.
        notifyDataSetChanged();
        SPUtils.put("ANCHOR_COLLECT_DATA", GsonUtils.beanToJson(anchorBeans));
        // Posts on the "refresh" tag with the storage key so other subscribers can reload the
        // favourites.
        RxBus.get()
                .post("refresh", new CustomDialog("ANCHOR_COLLECT_DATA"));
    }


    public void setItems(List<TtsVoiceConfig> items) {
        // No notify happens here; the caller must refresh the adapter after replacing the list.
        this.items = items;
    }


    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }


    public void setPlayListener(ApiCallbacks.AnchorItemListener playListener) {
        this.playListener = playListener;
    }

    @SuppressLint("RecyclerView")
    @Override
    public void onBindViewHolder(DubbingViewHolder viewHolder, int position) {
        // entity and position are captured by the click listeners below, so each listener acts on
        // the row as it was when bound.
        TtsVoiceConfig entity = items.get(position);

        // 加载头像图标
        GlideLoader.with(context)
                .defaultOptions()
                .load(entity.getAnchorDetail().getAnchor().getIcon())
                .into(viewHolder.headImage);

        // 填充文本内容
        viewHolder.nameView.setText(entity.getAnchorDetail().getAnchor().getName());
        viewHolder.descView.setText(entity.getAnchorDetail().getAnchor().getCharacter());

        // 设置播放状态和样式
        if (playPosition == position) {
            // The playing row shows the playing mask and hides the play icon; every other row gets
            // the plain mask and a visible icon.
            viewHolder.maskImage.setBackgroundResource(R.drawable.shape_head_bg_playing);
            viewHolder.playIcon.setVisibility(View.GONE);
        } else {
            viewHolder.maskImage.setBackgroundResource(R.drawable.shape_head_bg);
            viewHolder.playIcon.setVisibility(View.VISIBLE);
        }

        // 播放按钮点击事件
        viewHolder.headLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the playing row stops it: if row 3 is playing, tapping 3 sets -1 and
                // sends false, while tapping 1 sets 1 and sends true.
                if (playPosition == position) {
                    playPosition = -1;
                    playListener.onPlay(entity.getAnchorDetail().getAnchor().getUrl(), false);
                } else {
                    playPosition = position;
                    playListener.onPlay(entity.getAnchorDetail().getAnchor().getUrl(), true);
                }
                // Both the previous and the new playing row must redraw their mask and icon, so
                // every row is rebound.
                notifyDataSetChanged();
            }
        });

        // 使用按钮点击事件
        viewHolder.useView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports the bound position rather than the item, so the listener looks the
                // anchor up itself.
                playListener.onUse(position);
            }
        });

        // 收藏按钮点击事件
        viewHolder.collectIcon.setOnClickListener(v -> onCollectClick(entity, v));

        // 根据是否收藏设置图标
        String anchorCollectJson = (String) SPUtils.get("ANCHOR_COLLECT_DATA", "[]");
        // Each bind parses the stored favourites JSON again to decide this row's star.
        List<TtsVoiceConfig> anchorBeans = GsonUtils.jsonToList(anchorCollectJson, TtsVoiceConfig.class);
        if (anchorBeans.contains(entity)) {
            viewHolder.collectIcon.setImageResource(R.mipmap.ic_collect_checked);
        } else {
            viewHolder.collectIcon.setImageResource(R.mipmap.ic_collect_unchecked);
        }
    }

    @Override
    public DubbingViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflated without a parent, so layout_ attributes on the item's root element are not
        // applied.
        View view = View.inflate(context, R.layout.item_dubbing_list, null);

        return new DubbingViewHolder(view);
    }

    /**
     * Sets which row is drawn as playing (-1 means none) without refreshing; the caller must
     * notify for the change to show.
     */
    public void setPlayPosition(int mPlayPosition) {
        this.playPosition = mPlayPosition;
    }


    class DubbingViewHolder extends RecyclerView.ViewHolder {
        TextView nameView, descView, useView;
        CircleImageView headImage, maskImage;
        ImageView playIcon, collectIcon;

        RelativeLayout headLayout;

        public DubbingViewHolder(View itemView) {
            super(itemView);

            headImage = itemView.findViewById(R.id.m_head_iv);
            maskImage = itemView.findViewById(R.id.m_mask_iv);
            nameView = itemView.findViewById(R.id.tv_name);
            descView = itemView.findViewById(R.id.tv_desc);
            useView = itemView.findViewById(R.id.tv_use);
            playIcon = itemView.findViewById(R.id.m_play_iv);
            headLayout = itemView.findViewById(R.id.m_head_rl);
            collectIcon = itemView.findViewById(R.id.collect_iv);
        }
    }
}
