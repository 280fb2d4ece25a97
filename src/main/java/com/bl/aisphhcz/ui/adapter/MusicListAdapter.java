/*
 * A ListView adapter for background music items, where each row shows a name, a size line, a
 * download status button and a play toggle. The constructor makes the adapter the
 * DownloadManager's listener. Progress and final-state callbacks become Handler messages (what 1
 * for progress, 2 for status) that run on the main thread, find the row's button through
 * OnlineMusicFragment.getTextView by task id, and rewrite its text and style. A single
 * MediaPlayerHelper plays previews. playingPosition marks the row that shows the pause icon, and
 * every change to it calls notifyDataSetChanged so the rows redraw.
 */
package com.bl.aisphhcz.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bl.painting.BaseApplication;
import com.bl.painting.R;
import com.bl.aisphhcz.ui.fragment.OnlineMusicFragment;
import com.bl.app.manager.UserSession;
import com.bl.audio.play.MediaPlayerHelper;
import com.bl.aisphhcz.download.DownloadManager;
import com.bl.aisphhcz.download.TaskInfo;
import com.bl.aisphhcz.network.bean.BgMusicItem;
import com.bl.aisphhcz.network.bean.BgMusicItems;
import com.bl.aisphhcz.utils.CommonConfig;
import com.bl.aisphhcz.utils.ProgressWheel;
import com.bl.aisphhcz.utils.SPUtils;
import com.bl.aisphhcz.utils.StringUtil;
import com.bl.aisphhcz.utils.Utils;

import app.log.DebugLogger;

public class MusicListAdapter extends BaseAdapter implements DownloadManager.DownloadListener {

    private BgMusicItems musicItems;
    /**
     * Bound to the main looper, so the view updates triggered by download callbacks run on the UI
     * thread, whatever thread posted them.
     */
    final Handler handler = new Handler(Looper.getMainLooper()) {
        @SuppressLint("DefaultLocale")
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {

                case 1:
                    TaskInfo task = (TaskInfo) msg.obj;
                    // The button is looked up by task id. A null result means no button is
                    // registered for that id, and the update is dropped.
                    TextView btn = OnlineMusicFragment.getTextView(task.taskId);
                    if (btn != null) {
                        // Percent is downloadedSize * 100 / totalSize in float, rounded by %.0f.
                        // For example, 512 of 2048 gives 25.0, shown as "25%".
                        btn.setText(String.format("%.0f%%", task.downloadedSize * 100.0F / task.totalSize));
                    }
                    break;
                case 2:
                    TaskInfo finishTask = (TaskInfo) msg.obj;
                    TextView button = OnlineMusicFragment.getTextView(finishTask.taskId);
                    if (button != null) {
                        // Every status except Finished gets the outlined download style, and only
                        // Finished gets the filled style with white text.
                        setDownloadStyle(button, !(finishTask.status == TaskInfo.TaskStatus.Finished));
                        switch (finishTask.status) {
                            case Downloading:
                                button.setText(String.format("%.0f%%", finishTask.downloadedSize * 100.0F / finishTask.totalSize));
                                break;
                            case Paused:
                                button.setText(BaseApplication.getInstance().getString(R.string.pause));
                                break;
                            case Finished:
                                button.setText(BaseApplication.getInstance().getString(R.string.downloaded));
                                break;
                            case Waiting:
                                button.setText(BaseApplication.getInstance().getString(R.string.waiting));
                                break;
                            case Failed:
                                button.setText(BaseApplication.getInstance().getString(R.string.fail));
                                break;
                            // Any other status leaves the button text unchanged here.
                            // updateDownloadButton instead shows "downloaded" in its default case.
                            default:
                                break;
                        }
                    }
                    break;
                default:
                    break;
            }
        }
    };
    /**
     * With true, the button gets the download background and theme-colour text. With false, it
     * gets the downloaded background and white text.
     */
    private static void setDownloadStyle(TextView btn, boolean downloader) {
        if (downloader) {
            btn.setBackgroundResource(R.drawable.music_download_bg);
            btn.setTextColor(BaseApplication.getInstance().getResources().getColor(R.color.theme_color));
        } else {
            btn.setBackgroundResource(R.drawable.music_downloaded_bg);
            btn.setTextColor(Color.WHITE);
        }
    }
    private Context context;
    private ListView listView;
    OnMusicActionListener listener;
    private MediaPlayerHelper player;
    /**
     * -1 means no row is playing. getView compares it with each row position to choose the pause
     * or play icon.
     */
    private int playingPosition = -1;
    private int selectedIndex = -1;

    public MusicListAdapter(BgMusicItems items,
            Context context,
            OnMusicActionListener l,
            int index) {
        super();
        this.musicItems = items;
        this.listener = l;
        this.context = context;
        this.startIndex = index;
        // Screen width picks the column count: a 1080-wide screen gives 2, a 720-wide screen gives
        // 1.
        if (Utils.getScreenW(BaseApplication.getInstance()) > 960) {
            columnCount = 2;
        } else {
            columnCount = 1;
        }

        player = new MediaPlayerHelper();
        // The download manager's callbacks now go to this adapter, which forwards them to the
        // handler.
        DownloadManager.getInstance().setListener(this);

    }

    @Override
    public void onFailed(TaskInfo task) {
    }

    @Override
    public void onFinished(final TaskInfo task) {
        // Message 2 carries the task's final status to the handler. Failures reach the handler
        // only through this path, because onFailed does nothing.
        Message msg = this.handler.obtainMessage(2);
        msg.obj = task;
        msg.sendToTarget();
    }

    @Override
    public void onChanged() {

    }

    @Override
    public void onProgress(TaskInfo task, float progress) {
        sendProgress(task);
    }

    public void sendProgress(TaskInfo task) {
        // Only Downloading tasks post progress. A progress callback for a task in any other status
        // is ignored.
        if (task.status == TaskInfo.TaskStatus.Downloading) {
            Message msg = this.handler.obtainMessage(1);
            msg.obj = task;
            msg.sendToTarget();
        }
    }

    @Override
    public void onStarted(TaskInfo task, int totalLength, String url, String extension) {
    }

    @Override
    public void onPaused(TaskInfo task) {
    }

    /**
     * Acts only while media is playing. In that case it stops and releases the player, clears
     * playingPosition and redraws so no row keeps the pause icon. If nothing is playing, the
     * player is neither stopped nor released.
     */
    public void releasePlay() {
        DebugLogger.d("releasePlay");
        if (player != null) {
            if (player.isMediaPlaying()) {
                player.stop();
                player.release();
                playing = false;
                Log.e("#############", "releasePlay  ------");
                playingPosition = -1;
                notifyDataSetChanged();
            }
        }
        DebugLogger.d("releasePlay end");
    }

    private boolean playing = false;

    private int columnCount;

    @Override
    public int getCount() {
        // Returns 0 when no items are set. Otherwise musicItems.item must be non-null.
        if (musicItems != null) {
            return musicItems.item.size();
        }
        return 0;
    }

    @Override
    public Object getItem(int position) {
        // Returns the position index itself, not the BgMusicItem, and so does getItemId.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    private int startIndex;

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        // The parent is cast to ListView on the first call, which assumes the adapter is attached
        // to a ListView.
        if (listView == null) {
            listView = (ListView) parent;
        }

        final BgMusicItem musicItem = musicItems.item.get(position);
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(BaseApplication.getInstance()).inflate(R.layout.online_music_tab_adapter, null);
            holder = new ViewHolder();
            holder.nameView = (TextView) convertView.findViewById(R.id.music_name);
            holder.timeView = (TextView) convertView.findViewById(R.id.music_time);
            holder.downloadView = (TextView) convertView.findViewById(R.id.download_btn);
            holder.playLayout = (RelativeLayout) convertView.findViewById(R.id.play_layout);
            holder.playButton = (ImageView) convertView.findViewById(R.id.play_btn);
            holder.progressWheel = (ProgressWheel) convertView.findViewById(R.id.progress_wheel);
            // The holder is stored on the play layout too. Its click listener is replaced on every
            // getView call, so a recycled row always acts on its current position.
            holder.playLayout.setTag(holder);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.nameView.setText(musicItem.name);

        // An empty url means a bundled track: the button is forced to "downloaded" and the play
        // handler falls back to diamond.mp3 under the music path.
        if (StringUtil.isEmpty(musicItem.url)) {
            setDownloadStyle(holder.downloadView, false);
            holder.downloadView.setText(context.getString(R.string.downloaded));
        } else {
            setDownloadStyle(holder.downloadView, true);
            updateDownloadButton(holder, musicItem);
        }

        if (playingPosition == position) {
            holder.playButton.setImageResource(R.mipmap.icon_pause);
        } else {
            holder.playButton.setImageResource(R.mipmap.icon_play);
        }

        String size = musicItem.size;
        holder.timeView.setText("来源：用户分享   " + size + "MB");

        holder.playLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each click first detaches the listener, then stops and releases the current
                // playback. Detaching first keeps the old track's callbacks from touching
                // playingPosition. Clicking the row that is already playing only toggles it off.
                player.setListener(null);
                player.stop();
                player.release();
                if (playingPosition == position) {
                    playingPosition = -1;
                    notifyDataSetChanged();
                } else {
                    playingPosition = position;
                    // The "loop_index" preference is cleared whenever a different track starts.
                    SPUtils.remove("loop_index");

                    // The redraw happens before play begins, so the clicked row shows the pause
                    // icon at once and the previous row goes back to play.
                    notifyDataSetChanged();

                    if (player != null) {
                        player.setListener(new MediaPlayerHelper.PlayerListener() {
                            @Override
                            public void onPrepared() {
                                DebugLogger.d("onPrepared ");
                            }

                            @Override
                            public void onStart() {
                                DebugLogger.d("onStart: ");
                            }

                            @Override
                            public void onStop() {
                                DebugLogger.d("onStop ");
                            }

                            @Override
                            public void onFinished() {
                                // When a track ends naturally, the rows are reset so every icon
                                // shows play again.
                                playingPosition = -1;
                                notifyDataSetChanged();
                                DebugLogger.d("onFinished ");
                            }
                        });

                        if (StringUtil.isEmpty(musicItem.url)) {
                            player.play(CommonConfig.getMusicPath() + "diamond.mp3");
                        } else {
                            player.play(musicItem.url);
                        }
                    }
                }
            }
        });

        return convertView;
    }

    /**
     * With no task, the button reads "paid" only if the session holds the item id and score parses
     * above 0, and "download" otherwise. Because && short-circuits, score is parsed only when the
     * id is present, and a non-numeric score then throws NumberFormatException. With a task, the
     * button mirrors the task status the same way the handler does.
     */
    public void updateDownloadButton(final ViewHolder holder, final BgMusicItem item) {
        final TaskInfo task = DownloadManager.getInstance().findTaskByItem(item);
        if (task == null) {
            UserSession userSession = UserSession.getInstance();
            if (userSession.containsMusicId(item.id) && Integer.parseInt(item.score) > 0) {
                holder.downloadView.setText(context.getString(R.string.paid));
            } else {
                holder.downloadView.setText(context.getString(R.string.download));
            }
        } else {
            setDownloadStyle(holder.downloadView, !(task.status == TaskInfo.TaskStatus.Finished));

            switch (task.status) {
                case Downloading:
                    holder.downloadView.setText(String.format("%.0f%%", task.downloadedSize * 100.0F / task.totalSize));
                    break;
                case Paused:
                    holder.downloadView.setText(context.getString(R.string.pause));
                    break;
                case Finished:
                    holder.downloadView.setText(context.getString(R.string.downloaded));
                    break;
                case Waiting:
                    holder.downloadView.setText(context.getString(R.string.waiting));
                    break;
                case Failed:
                    holder.downloadView.setText(context.getString(R.string.fail));
                    break;
                default:
                    holder.downloadView.setText(context.getString(R.string.downloaded));
                    break;
            }
        }
    }

    private static class ViewHolder {
        TextView nameView;
        TextView timeView;
        TextView downloadView;
        RelativeLayout playLayout;
        ImageView playButton;
        ProgressWheel progressWheel;

    }

    /**
     * Replaces the list and redraws. playingPosition is kept, so it now points at the same index
     * in the new list.
     */
    public void setMusicItems(BgMusicItems items) {
        this.musicItems = items;
        notifyDataSetChanged();
    }

    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }

    /**
     * The adapter stores this listener but calls none of its methods in the code here.
     */
    public interface OnMusicActionListener {
        void onItemDownload(BgMusicItem item);

        void onItemPlay(int pos);

        void onItemStateChanged(BgMusicItem item, boolean isDownloaded);
    }

    /**
     * Unlike releasePlay, this only stops playback. It does not release the player or clear
     * playingPosition, so the pause icon stays until the next redraw changes it.
     */
    public void stopPlay() {
        if (player != null && player.isMediaPlaying()) {
            player.stop();
        }
    }
}
