// Stand-in for GSYVideoPlayer's IPlayerManager (com.shuyu.gsyvideoplayer.player): one media engine
// behind the manager. Here every engine is android.media.MediaPlayer (see BasePlayerManager).
package com.shuyu.gsyvideoplayer.player;

import android.content.Context;
import android.media.MediaPlayer;
import android.view.Surface;

import java.util.Map;

public interface IPlayerManager {

    MediaPlayer getMediaPlayer();

    void initVideoPlayer(Context context, String url, Map<String, String> mapHeadData, boolean looping, float speed) throws Exception;

    void showDisplay(Surface surface);

    void setSpeed(float speed);

    void setNeedMute(boolean needMute);

    void release();

    void start();

    void stop();

    void pause();

    void seekTo(long time);

    long getCurrentPosition();

    long getDuration();

    boolean isPlaying();

    int getVideoWidth();

    int getVideoHeight();
}
