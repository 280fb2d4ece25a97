/*
 * Builds a bottom dialog that cannot be cancelled, holding a video player and a horizontal list of
 * effect types. The first setVfxList call creates the list, selects the first entry and plays its
 * video in the main player. Later calls only swap the data. Tapping an entry selects it and plays
 * its video in the same player. Entering fullscreen hides the dialog and leaving it shows the
 * dialog again; currentKey holds the player key while fullscreen and is reset to the string "null"
 * on exit. The close button releases all players through PlayerManager before dismissing.
 */
package com.bl.aisphhcz.ui.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.Gravity;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bl.painting.R;
import com.bl.aisphhcz.aiui.adapter.recyclerview.VideoVfxTypeAdapter;
import com.bl.app.manager.PlayerManager;
import com.bl.aisphhcz.network.bean.VideoVfxTypeBeans;
import com.bl.aisphhcz.video.MultiSampleVideo;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import java.util.List;

import callback.ChatCallback;
import anim.DialogAnimations;
import androidx.annotation.NonNull;
import app.listeners.GSYSampleCallBack;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import app.log.DebugLogger;

public class VfxInstructionsDialog {
    private static final String TAG = "VfxInstructionsDialog";

    public static final class Builder extends BaseDialog.Builder<Builder>
            implements ChatCallback {
        /**
         * Holds the literal text "null", not a null reference, when no player is fullscreen.
         */
        private String currentKey = "null";
        MultiSampleVideo mainPlayer;
        MultiSampleVideo secondPlayer;
        List<VideoVfxTypeBeans.VideoVfxTypeBean> vfxBeans;
        RecyclerView vfxRecyclerView;
        VideoVfxTypeAdapter adapter;

        public Builder(Context context) {
            super(context);
            // 设置对话框布局
            setContentView(R.layout.dialog_vfx_instruction);
            // 设置位置
            setGravity(Gravity.BOTTOM);
            // 设置动画
            setAnimStyle(DialogAnimations.ANIM_BOTTOM);

            setCancelable(false);
            setCanceledOnTouchOutside(false);
            mainPlayer = findViewById(R.id.video_player);
            secondPlayer = findViewById(R.id.video_player2);
            vfxRecyclerView = findViewById(R.id.vfx_select_rv);
            findViewById(R.id.iv_close).setOnClickListener(this::onCloseClick);
        }


        private void startFullscreen(final StandardGSYVideoPlayer player) {
            DebugLogger.d("resolveFullBtn");
            player.startWindowFullscreen(getContext(), false, true);
        }

        /**
         * Players are released before dismiss so playback does not go on after the dialog closes.
         */
        private void onCloseClick(View view) {
            PlayerManager.releaseAll();
            dismiss();
        }

        private void playVideo(MultiSampleVideo player, int playPosition, String url) {
            player.setPlayTag(TAG);
            player.setPlayPosition(playPosition);
            // A player that is already playing is released first, so the new URL replaces the old
            // stream rather than running alongside it.
            boolean isPlaying = player.getCurrentPlayer().isInPlayingState();
            DebugLogger.d("isPlaying::" + isPlaying);
            if (isPlaying) {
                player.getCurrentPlayer().release();
            }
            // Setup is lazy; the video source is only loaded when startPlayLogic runs at the end
            // of this method.
            player.setUpLazy(url, true, null, null, null);
            player.getTitleTextView().setVisibility(View.GONE);
            player.getBackButton().setVisibility(View.GONE);
            player.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startFullscreen(player);
                }
            });

            //外部辅助的旋转，帮助全屏
            player.setRotateViewAuto(true);
            player.setLockLand(true);
            //音频焦点冲突时是否释放
            player.setReleaseWhenLossAudio(false);
            //全屏动画
            player.setShowFullAnimation(false);
            player.setIsTouchWiget(true);
            player.setNeedLockFull(true);

            player.setNeedOrientationUtils(false);
            // The cover frame comes from the same URL, with default_image shown until it loads.
            player.loadCover(url, R.drawable.default_image);

            player.setVideoAllCallBack(new GSYSampleCallBack() {
                                           @Override
                                           public void onAutoComplete(String key, Object... objects) {
                                               DebugLogger.d("onAutoComplete");
                                               super.onAutoComplete(key, objects);
                                           }

                                           @Override
                                           public void onTouchScreenSeekPosition(String key, Object... objects) {
                                               super.onTouchScreenSeekPosition(key, objects);
                                               DebugLogger.d("onTouchScreenSeekPosition: 调整播放进度");
                                           }

                                           @Override
                                           public void onQuitFullscreen(String key, Object... objects) {
                                               DebugLogger.d("onQuitFullscreen");
                                               super.onQuitFullscreen(key, objects);
                                               // Leaving fullscreen clears the key and shows the
                                               // dialog again, undoing what onEnterFullscreen did.
                                               currentKey = "null";
                                               show();
                                           }

                                           @Override
                                           public void onEnterFullscreen(String key, Object... objects) {
                                               // Flips the dialog's visibility, so in the usual
                                               // case the dialog hides while the player is
                                               // fullscreen.
                                               if (isShowing()) {
                                                   dismiss();
                                               } else {
                                                   show();
                                               }
                                               DebugLogger.d("onEnterFullscreen");
                                               super.onEnterFullscreen(key, objects);
                                               // The first callback argument is cast to String and
                                               // used as the fullscreen title.
                                               player.getCurrentPlayer().getTitleTextView().setText((String) objects[0]);
                                               currentKey = player.getKey();
                                           }
                                       }

            );

            // A failure to start is only logged by its message; the dialog stays open.
            try {
                player.startPlayLogic();
            } catch (Exception e) {
                DebugLogger.d(e.getMessage());
            }
        }

        private void setupRecyclerView() {

            adapter = new VideoVfxTypeAdapter();
            adapter.setNewInstance(vfxBeans);
            // The first entry is highlighted even when the list is empty. Playback is started only
            // for a non-empty list, below.
            adapter.selectItem(0);
            adapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                    // Builder.this is needed because the callback's own parameter is also named
                    // adapter.
                    Builder.this.adapter.selectItem(position);
                    VideoVfxTypeBeans.VideoVfxTypeBean videoVfxTypeBean = Builder.this.adapter.getItem(position);
                    playVideo(mainPlayer, 0, videoVfxTypeBean.getVideo());
                }
            });
            if (vfxBeans != null && !vfxBeans.isEmpty()) {
                VideoVfxTypeBeans.VideoVfxTypeBean videoVfxTypeBean = this.adapter.getItem(0);
                playVideo(mainPlayer, 0, videoVfxTypeBean.getVideo());
            }
            vfxRecyclerView.setAdapter(adapter);
            vfxRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));

        }

        @SuppressLint("NotifyDataSetChanged")
        public void setVfxList(List<VideoVfxTypeBeans.VideoVfxTypeBean> vfxSelectBeans) {
            this.vfxBeans = vfxSelectBeans;
            // The first call builds the list and plays item 0. Later calls replace the data but do
            // not restart playback or change the selection.
            if (adapter == null) {
                setupRecyclerView();
                return;
            }
            adapter.setNewInstance(vfxBeans);
            // 必须通知刷新界面
            adapter.notifyDataSetChanged();
        }

        public String getCurrentKey() {
            return currentKey;
        }

        public void setCurrentKey(String currentKey) {
            this.currentKey = currentKey;
        }
    }
}
