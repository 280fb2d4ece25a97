/*
 * Keeps one shared MusicDbHelper reference; getInstance builds it on the first call, and later
 * calls return that instance and ignore their context.
 */
package com.bl.app.manager;

import android.content.Context;

public class CacheManager {
    MusicDbHelper store;
    private static CacheManager instance;

    public CacheManager(Context context) {
        store = MusicDbHelper.getInstance(context);
    }

    public synchronized static CacheManager getInstance(Context context) {
        if (instance == null) {
            instance = new CacheManager(context);
        }
        return instance;
    }

}
