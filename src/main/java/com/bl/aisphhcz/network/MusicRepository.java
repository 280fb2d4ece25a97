/*
 * Supplies background-music lists and keeps them in a file cache under
 * CommonConfig.getMusicPath(). loadMusic compares the version stored in CommonSetting with the
 * server's version from ConfigManager. When forced, or when the server's version is newer, it
 * downloads list 1018; otherwise it serves onlinemusic.data and downloads only if that cache is
 * missing or unreadable. A successful download overwrites the cache file and records its version,
 * so later calls read from disk until the server version rises. The user's own list is fetched
 * with request 1019 into usermusic.data by refreshUserMusic and read back from disk by
 * getUserMusic.
 */
package com.bl.aisphhcz.network;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.bl.app.manager.ConfigManager;
import com.bl.aisphhcz.network.bean.BgMusicItems;
import com.bl.aisphhcz.network.bean.BgmMusicResult;
import com.bl.aisphhcz.network.bean.UserMusicItems;
import com.bl.aisphhcz.utils.CommonConfig;
import com.bl.aisphhcz.utils.CommonSetting;
import com.bl.aisphhcz.utils.GsonUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class MusicRepository {
    /**
     * The file names are appended to getMusicPath() with no separator added.
     */
    static final String ONLINE_MUSIC_FILE = "onlinemusic.data";
    static final String USER_MUSIC_FILE = "usermusic.data";

    /**
     * The version is recorded only after a reply with status "0" has been saved. A failed download
     * keeps the old version, so the next loadMusic tries again.
     */
    private void fetchOnlineMusic(final MusicCallback listener, final Context context, final int version) {
        try {
            HttpClient.sendRequest(context, "1018", "", new NetCallbacks.ResponseCallback() {
                @Override
                public void onFailed(String error) {
                    listener.onMusicFailed();
                }

                @Override
                public void onSuccess(String result) {
                    BgmMusicResult musicResult = JSON.parseObject(result, BgmMusicResult.class);
                    if (musicResult.status.equalsIgnoreCase("0")) {
                        // The raw reply is cached rather than the parsed object, so loadMusic
                        // later parses the same JSON text with GsonUtils.
                        saveMusicFile(result, ONLINE_MUSIC_FILE);
                        CommonSetting.instance().setBackgroundMusicVersion(version);
                        listener.onMusicLoaded(musicResult.items);
                    } else {
                        listener.onMusicFailed();
                    }
                }
            });
        } catch (Exception e) {
            listener.onMusicFailed();
        }
    }

    /**
     * Failures are ignored and nothing is reported to a caller. The only effect is the cache file
     * written on success.
     */
    private void fetchUserMusic(final Context context) {
        try {
            HttpClient.sendRequest(context, "1019", "", new NetCallbacks.ResponseCallback() {
                @Override
                public void onFailed(String error) {
                }

                @Override
                public void onSuccess(String result) {
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        String status = jsonObject.getString("status");
                        // Any reply that has a status field is cached before that status is
                        // checked, including non-zero statuses. A reply without one throws
                        // JSONException, and nothing is saved.
                        saveMusicFile(result, USER_MUSIC_FILE);
                        UserMusicItems musicResult = JSON.parseObject(result, UserMusicItems.class);
                        if (musicResult.status.equalsIgnoreCase("0")) {
                            //do nothing
                        } else {
                            //do nothing
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            });
        } catch (Exception e) {
        }
    }

    private void saveMusicFile(String result, String file) {
        try {
            File f = new File(CommonConfig.getMusicPath() + file);
            // The old file is deleted before writing. If the write then fails, the IOException is
            // only printed and the cache may be left empty, which makes loadMusic fetch again.
            if (f.exists()) f.delete();
            FileOutputStream fout = new FileOutputStream(CommonConfig.getMusicPath() + file);
            fout.write(result.getBytes("UTF-8"));
            fout.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads the whole file into memory in chunks of up to 1 MiB and decodes it as UTF-8. Returns
     * null when the file is missing or any read fails.
     */
    private String readMusicFile(final Context context, String file) {
        File f = new File(CommonConfig.getMusicPath() + file);
        if (f.exists()) {
            try {
                FileInputStream fStream = new FileInputStream(f);
                byte buf[] = new byte[1024 * 1024];
                int len = 0;
                ByteArrayOutputStream bout = new ByteArrayOutputStream();
                while ((len = fStream.read(buf)) != -1) {
                    bout.write(buf, 0, len);
                }
                bout.close();
                fStream.close();
                return new String(bout.toByteArray(), "utf-8");
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    public void loadMusic(boolean force, final MusicCallback listener, final Context context) {
        int currentVersion = CommonSetting.instance().getBackgroundMusicVersion();
        int onlineVersion = ConfigManager.getInstance().getMusicVersion();
        // Some examples of the choice: stored 3 and online 5 leads to a download that stores 5.
        // Stored 5 and online 5 uses the cache. An online version of 0 is never treated as newer,
        // so the cache wins if it exists.
        if (force || (onlineVersion > 0 && onlineVersion > currentVersion)) {
            fetchOnlineMusic(listener, context, onlineVersion);
        } else {
            File file = new File(CommonConfig.getMusicPath() + ONLINE_MUSIC_FILE);
            if (!force && file.exists()) {
                String text = readMusicFile(context, ONLINE_MUSIC_FILE);
                if (text != null) {
                    // If the cached text does not parse, control falls through to a download.
                    BgmMusicResult result = GsonUtils.jsonToBean(text, BgmMusicResult.class);
                    if (result != null) {
                        listener.onMusicLoaded(result.items);
                        return;
                    }
                }
            }
            // Reached when the cache file is missing, unreadable or unparseable. The download then
            // records onlineVersion, even if that is 0.
            fetchOnlineMusic(listener, context, onlineVersion);
        }
    }

    public void refreshUserMusic(final Context context) {
        fetchUserMusic(context);
    }

    /**
     * Reads only the disk cache and makes no network call. Returns null if refreshUserMusic has
     * never saved a reply or the saved text does not parse. Because refreshUserMusic signals no
     * completion, a read right after it may see the older contents.
     */
    public UserMusicItems getUserMusic(final Context context) {
        String text = readMusicFile(context, USER_MUSIC_FILE);
        if (text != null) {
            UserMusicItems result = GsonUtils.jsonToBean(text, UserMusicItems.class);
            if (result != null) {
                return result;
            }
        }
        return null;
    }

    public interface MusicCallback {
        void onMusicLoaded(ArrayList<BgMusicItems> items);

        void onMusicFailed();
    }
}
