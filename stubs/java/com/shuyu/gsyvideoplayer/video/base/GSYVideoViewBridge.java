// Stand-in for GSYVideoPlayer's GSYVideoViewBridge (com.shuyu.gsyvideoplayer.video.base): what a
// player view asks of the media manager that plays for it.
package com.shuyu.gsyvideoplayer.video.base;

import android.view.Surface;

import com.shuyu.gsyvideoplayer.player.IPlayerManager;

import java.io.File;
import java.util.Map;

import app.listeners.PlayerListener;

public interface GSYVideoViewBridge {

    /**
     * The listener methods here use the app's PlayerListener type, whereas GSYVideoPlayer's bridge
     * declares them with GSYMediaPlayerListener.
     */
    PlayerListener listener();

    PlayerListener lastListener();

    void setListener(PlayerListener listener);

    void setLastListener(PlayerListener lastListener);

    String getPlayTag();

    void setPlayTag(String playTag);

    int getPlayPosition();

    void setPlayPosition(int playPosition);

    void prepare(String url, Map<String, String> mapHeadData, boolean loop, float speed, boolean cache, File cachePath, String overrideExtension);

    IPlayerManager getPlayer();

    void setDisplay(Surface surface);

    void releaseMediaPlayer();

    void start();

    void stop();

    void pause();

    void seekTo(long time);

    long getCurrentPosition();

    long getDuration();

    boolean isPlaying();

    int getCurrentVideoWidth();

    int getCurrentVideoHeight();

    int getBufferedPercentage();

    void setSpeed(float speed);
}
