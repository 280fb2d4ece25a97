package com.fenvero.common;

import android.content.Context;

import com.bl.aisphhcz.utils.GsonUtils;
import com.fenvero.common.bean.BaseConfig;
import com.snowplowanalytics.snowplow.Snowplow;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.commonsdk.listener.OnGetOaidListener;

/**
 * 公共组件: holds the tracker's common parameters (BaseConfig) from init on, fetches the
 * device's OAID into them and hands them to the analytics tracker. getConfig() is null until
 * init has run, which the activities use to notice a process restored without the splash.
 */
public class CommonManager {

    private static CommonManager instance;

    private String appId;
    private BaseConfig config;

    public static synchronized CommonManager getInstance() {
        if (instance == null) {
            instance = new CommonManager();
        }
        return instance;
    }

    public void init(String appId, BaseConfig config) {
        this.appId = appId;
        this.config = config;
    }

    public BaseConfig getConfig() {
        return config;
    }

    /**
     * Reads the OAID through the analytics SDK, stores it in the config and passes it on; the
     * listener may be called on another thread.
     */
    public void requestOaid(Context context, final OnGetOaidListener listener) {
        UMConfigure.getOaid(context, oaid -> {
            if (config != null) {
                config.setOaid(oaid);
            }
            if (listener != null) {
                listener.onGetOaid(oaid);
            }
        });
    }

    /**
     * Gives the named tracker the current parameters as its app id JSON. With force false the
     * tracker is left alone while init has not run.
     */
    public void refreshTracker(String trackerName, boolean force) {
        if (config == null && !force) {
            return;
        }
        if (Snowplow.getTracker(trackerName) != null) {
            Snowplow.getTracker(trackerName).setAppId(GsonUtils.beanToJson(config));
        }
    }
}
