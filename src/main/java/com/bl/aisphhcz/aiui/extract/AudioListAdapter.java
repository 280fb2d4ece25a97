/*
 * Shows a list of audio files, each with a play/pause cover, a title, a subtitle, a duration and a
 * choice mark, and reports playback requests to an AnchorItemListener. Two row indexes are shared
 * by every row's click handlers: playingPosition drives the pause cover and chosenPosition drives
 * the chosen mark. Each click changes these indexes, calls the listener with the item's URL and
 * calls notifyDataSetChanged so that every visible row redraws its icons. setItems and
 * setOnPlayListener must be called before rows are shown or clicked.
 */
package com.bl.aisphhcz.aiui.extract;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bl.painting.R;
import com.bl.aisphhcz.network.bean.Mp3Info;
import com.bl.aisphhcz.utils.StringUtil;
import com.bl.baseutils.utils.DateUtil;
import com.bl.baseutils.widget.CircleImageView;

import java.util.List;

import callback.ApiCallbacks.AnchorItemListener;

public class AudioListAdapter extends BaseAdapter {
    Context context;
    List<Mp3Info> items;
    AnchorItemListener playListener;
    /**
     * -1 means no row; both indexes are positions in items, so they go stale if setItems swaps in
     * a different list.
     */
    int chosenPosition = -1;
    int playingPosition = -1;
    public int getChosenPosition() {
        return chosenPosition;
    }
    public AudioListAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        // A list that was never set counts as empty, so the adapter can be attached before
        // setItems.
        return items == null ? 0 : items.size();
    }

    @Override
    public Object getItem(int i) {
        return items.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        if (convertView == null) {
            // The row is inflated without a parent, and a ViewHolder tagged on it caches the child
            // lookups for later reuse of the view.
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_audio, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // A fresh listener is set on every bind because a recycled view would otherwise keep the
        // closure of the position it showed before.
        viewHolder.headView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping the row that is playing calls onPlay(url, true) and clears the index;
                // any other row becomes the playing one with onPlay(url, false). For example, with
                // row 2 playing, tapping 2 sends true and sets -1, while tapping 5 sends false and
                // sets 5.
                if (playingPosition == position) {
                    playListener.onPlay(items.get(position).getUrl(), true);
                    playingPosition = -1;
                } else {
                    playingPosition = position;
                    playListener.onPlay(items.get(position).getUrl(), false);
                }

                notifyDataSetChanged();

            }
        });

        viewHolder.titleView.setText(items.get(position).getFileName());
        // The subtitle falls back to the creation time when the artist is empty.
        if (StringUtil.isEmpty(items.get(position).getArtist())) {
            viewHolder.artistView.setText(items.get(position).getCreateTime());
        }else{
            viewHolder.artistView.setText(items.get(position).getArtist());
        }

        viewHolder.durationView.setText(DateUtil.formatDuration(items.get(position).getDuration()));

        // Both branches set an image on purpose: recycled rows carry their old icon, so an unset
        // branch would show a stale pause or choose state.
        if (playingPosition != -1) {
            if (position == playingPosition) {
                viewHolder.headView.setImageResource(R.mipmap.cover_pause);
            } else {
                viewHolder.headView.setImageResource(R.mipmap.cover_play);
            }
        } else {
            viewHolder.headView.setImageResource(R.mipmap.cover_play);
        }
        if (position == chosenPosition) {
            viewHolder.choiceView.setImageResource(R.mipmap.icon_choose);
        } else {
            viewHolder.choiceView.setImageResource(R.mipmap.icon_unchoose);
        }

        // Tapping anywhere else on the row both selects and plays it, and it always sends false,
        // even if that row is already playing.
        viewHolder.rootLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                playingPosition = position;
                chosenPosition = position;
                playListener.onPlay(items.get(position).getUrl(), false);
                notifyDataSetChanged();

            }
        });
        return convertView;
    }

    public void setOnPlayListener(AnchorItemListener playListener) {
        this.playListener = playListener;
    }


    static class ViewHolder {
        CircleImageView headView;
        TextView titleView;
        TextView artistView;
        TextView durationView;
        ImageView choiceView;
        LinearLayout choiceLayout;
        LinearLayout rootLayout;

        ViewHolder(View view) {
            headView = (CircleImageView) view.findViewById(R.id.m_head_iv);
            titleView = (TextView) view.findViewById(R.id.m_title_tv);
            artistView = (TextView) view.findViewById(R.id.m_artist_tv);
            durationView = (TextView) view.findViewById(R.id.m_duration_tv);
            choiceView = (ImageView) view.findViewById(R.id.m_choice_iv);
            choiceLayout = (LinearLayout) view.findViewById(R.id.m_choice_ll);
            rootLayout = (LinearLayout) view.findViewById(R.id.m_root_ll);
        }
    }


    /**
     * Only the reference is stored; the adapter does not refresh itself, so the caller must
     * trigger a redraw.
     */
    public void setItems(List<Mp3Info> items) {
        this.items = items;
    }
}
