/*
 * Shows background music items as rows with a name, a size and a play/pause icon, and tracks at
 * most one playing row. Items arrive through setMusicList. onCreateViewHolder inflates the row
 * layout, and onBindViewHolder fills the row and installs its click handlers. A row tap toggles
 * playingPosition and redraws every row, so each bind works out the icon from that field alone.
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

import callback.ApiCallbacks.AnchorItemListener;
import com.bl.painting.R;
import com.bl.aisphhcz.network.bean.BgMusics.ItemsBean.ItemBean;
import com.bl.baseutils.widget.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class MusicListRVAdapter extends RecyclerView.Adapter {
    /**
     * Starts as an empty list so getItemCount works before setMusicList is called. setMusicList
     * may store null, and getItemCount checks for that.
     */
    List<ItemBean> musicList = new ArrayList<>();
    Context context;
    /**
     * -1 means no row is playing. Any other value is the adapter position whose icon shows pause.
     */
    int playingPosition = -1;

    public MusicListRVAdapter(Context context) {
        this.context = context;
    }

    AnchorItemListener playListener;

    public void setOnPlayListener(AnchorItemListener listener) {
        this.playListener = listener;
    }

    @Override
    public int getItemCount() {
        return musicList != null ? musicList.size() : 0;
    }

    @SuppressLint("RecyclerView")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MusicViewHolder musicViewHolder = (MusicViewHolder) holder;
        musicViewHolder.nameTv.setText(musicList.get(position).getName());
        // Shows whatever getSize returns, followed by "M".
        musicViewHolder.descTv.setText(musicList.get(position).getSize() + "M");
        musicViewHolder.playIv.setVisibility(View.GONE);
        musicViewHolder.maskIv.setVisibility(View.GONE);
        // Views are recycled, so both branches must set the icon. Otherwise a reused holder would
        // keep the pause icon from the row it showed before.
        if (playingPosition == position) {
            musicViewHolder.headIv.setImageResource(R.mipmap.icon_pause);
        } else {
            musicViewHolder.headIv.setImageResource(R.mipmap.icon_play);
        }

        // The listener captures the position from this bind. Tapping the playing row clears
        // playingPosition, and tapping any other row moves it there: if row 2 plays, tapping 5
        // sets 5, and tapping 5 again sets -1.
        musicViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (playingPosition == position) {
                    playingPosition = -1;
                } else {
                    playingPosition = position;
                }
                // A full refresh rebinds both the row that was playing and the newly tapped one,
                // so both get the right icon.
                notifyDataSetChanged();
            }
        });

        musicViewHolder.useTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // With a null parent, View.inflate ignores the layout_* attributes on the row layout's
        // root.
        View view = View.inflate(context, R.layout.item_dubbing_list, null);
        return new MusicViewHolder(view);
    }


    public void setMusicList(List<ItemBean> musicList) {

        // The list is stored by reference and no notify call is made, so the caller has to refresh
        // the list after setting it.
        this.musicList = musicList;
    }

    class MusicViewHolder extends RecyclerView.ViewHolder {
        CircleImageView headIv;
        TextView nameTv;
        TextView descTv;
        CircleImageView maskIv;
        RelativeLayout headRl;
        ImageView playIv;
        TextView useTv;

        public MusicViewHolder(View itemView) {
            super(itemView);
            headIv = itemView.findViewById(R.id.m_head_iv);
            maskIv = itemView.findViewById(R.id.m_mask_iv);
            nameTv = itemView.findViewById(R.id.tv_name);
            descTv = itemView.findViewById(R.id.tv_desc);
            useTv = itemView.findViewById(R.id.tv_use);
            playIv = itemView.findViewById(R.id.m_play_iv);
            headRl = itemView.findViewById(R.id.m_head_rl);

        }
    }
}
