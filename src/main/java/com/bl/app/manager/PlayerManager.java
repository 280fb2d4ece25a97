/*
 * Keeps one player manager per string tag in a static map and offers screen-wide helpers over
 * them. getInstance creates a tag's entry on first use. The pause, resume and release helpers walk
 * the map and forward to each entry's listener. The full-screen helpers look for the view with
 * fullViewId inside the activity's content view. Each manager plays through a new IjkPlayerManager
 * from getPlayManager.
 */
package com.bl.app.manager;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.bl.painting.R;
import com.shuyu.gsyvideoplayer.GSYVideoBaseManager;
import com.shuyu.gsyvideoplayer.player.IPlayerManager;
import com.shuyu.gsyvideoplayer.player.IjkPlayerManager;
import com.shuyu.gsyvideoplayer.utils.CommonUtil;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer;

import java.util.HashMap;
import java.util.Map;

public class PlayerManager extends GSYVideoBaseManager {

    public static final int smallViewId = R.id.custom_small_id;
    public static final int fullViewId = R.id.custom_full_id;

    public PlayerManager() {
        init();
    }

    public static String TAG = "GSYVideoManager";

    public static void pauseAll() {
        if (instances.size() > 0) {
            for (Map.Entry<String, PlayerManager> entry : instances.entrySet()) {
                PlayerManager videoManager = entry.getValue();
                String key = entry.getKey();
                // pauseByKey looks the tag up again through getInstance, which returns this same
                // entry because the key is already in the map.
                videoManager.pauseByKey(key);
            }
        }
    }

    public static void releaseAll() {
        if (instances.size() > 0) {
            for (Map.Entry<String, PlayerManager> entry : instances.entrySet()) {
                // Each key already exists, so releaseInstance's getInstance calls find it and
                // never add to the map while it is being iterated.
                releaseInstance(entry.getKey());
            }
        }

        // Entries are released first and then all dropped, so the next getInstance for any tag
        // builds a fresh manager.
        instances.clear();
    }

    public static synchronized Map<String, PlayerManager> getInstanceMap() {
        // Returns the live map itself, not a copy, so changes made by the caller alter the
        // registry.
        return instances;
    }

    public static synchronized PlayerManager getInstance(String tag) {
        if (TextUtils.isEmpty(tag)) {
            throw new IllegalStateException("key not be empty");
        }

        PlayerManager videoManager = instances.get(tag);
        if (videoManager == null) {
            videoManager = new PlayerManager();
            instances.put(tag, videoManager);
        }
        return videoManager;
    }

    public static boolean isFullScreenShowing(Activity context) {
        ViewGroup vp = (CommonUtil.scanForActivity(context)).findViewById(Window.ID_ANDROID_CONTENT);
        final View full = vp.findViewById(fullViewId);

        GSYVideoPlayer fullPlayer = null;
        if (full != null) {
            // The cast throws ClassCastException if the view with fullViewId is not a
            // GSYVideoPlayer; otherwise the result only reflects whether that view exists.
            fullPlayer = (GSYVideoPlayer) full;
        }

        return fullPlayer != null;
    }

    public static void resumeAll() {
        if (instances.size() > 0) {
            for (Map.Entry<String, PlayerManager> entry : instances.entrySet()) {
                PlayerManager videoManager = entry.getValue();
                String key = entry.getKey();
                videoManager.resumeByKey(key);
            }
        }
    }

    private static Map<String, PlayerManager> instances = new HashMap<>();

    public static void releaseInstance(String tag) {
        // Because getInstance creates missing entries, releasing an unknown tag first registers a
        // new manager for it.
        if (PlayerManager.getInstance(tag).listener() != null) {
            PlayerManager.getInstance(tag).listener().onCompletion();
        }
        PlayerManager.getInstance(tag).releaseMediaPlayer();
    }

    public static boolean handleBackPress(Context context, String tag) {
        boolean returnValue = false;
        ViewGroup vp = (CommonUtil.scanForActivity(context)).findViewById(Window.ID_ANDROID_CONTENT);
        final View full = vp.findViewById(fullViewId);
        // Only a present full-screen view consumes the back press; then navigation keys are hidden
        // and the tag's last listener leaves full screen.
        if (full != null) {
            returnValue = true;
            CommonUtil.hideNavKey(context);
            if (PlayerManager.getInstance(tag).lastListener() != null) {
                PlayerManager.getInstance(tag).lastListener().onBackFullscreen();
            }
        }

        return returnValue;
    }

    public static void removeInstance(String tag) {
        // Drops the entry only; its player is not released here.
        instances.remove(tag);
    }

    public static void resumeAllWithSeek(boolean isResumeSeek) {
        if (instances.size() > 0) {
            for (Map.Entry<String, PlayerManager> entry : instances.entrySet()) {
                PlayerManager videoManager = entry.getValue();
                String key = entry.getKey();
                videoManager.resumeByKeyWithSeek(key, isResumeSeek);
            }
        }
    }

    public void pauseByKey(String tag) {
        // The tag, not this instance, selects which manager is paused; the same holds for
        // resumeByKey and resumeByKeyWithSeek.
        if (PlayerManager.getInstance(tag).listener() != null) {
            PlayerManager.getInstance(tag).listener().onVideoPause();
        }
    }

    @Override
    protected IPlayerManager getPlayManager() {
        return new IjkPlayerManager();
    }

    public void resumeByKey(String tag) {
        if (PlayerManager.getInstance(tag).listener() != null) {
            PlayerManager.getInstance(tag).listener().onVideoResume();
        }
    }

    public void resumeByKeyWithSeek(String tag, boolean isResumeSeek) {
        if (PlayerManager.getInstance(tag).listener() != null) {
            PlayerManager.getInstance(tag).listener().onVideoResume(isResumeSeek);
        }
    }
}
