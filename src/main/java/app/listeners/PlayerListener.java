/*
 * Playback event callbacks that take no arguments, except a buffering percent and what/extra codes
 * for errors and info; onVideoResume also has an overload that takes a seek flag.
 */
package app.listeners;

public interface PlayerListener {
    void onPrepared();

    void onAutoCompletion();

    void onCompletion();

    void onBufferingUpdate(int percent);

    void onSeekComplete();

    void onError(int what, int extra);

    void onInfo(int what, int extra);

    void onVideoSizeChanged();

    void onVideoPause();

    void onVideoResume();

    void onVideoResume(boolean seek);

    void onBackFullscreen();
}
