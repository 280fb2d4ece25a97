/*
 * Sets up process-wide state for the app and tracks its activities. onCreate records the screen
 * size, creates the database, toasts and logging, registers itself for activity lifecycle
 * callbacks, configures AutoSize, copies subtitle fonts into the cache directory for FFmpegKit and
 * selects the video player. initSdks is called separately and sets up further SDKs, Hawk storage,
 * the HTTP client and the tracker config. The OAID callback from that config then stores the OAID,
 * derives deviceId and starts the convert SDK once an Android ID is usable. The lifecycle
 * callbacks keep a stack of live activities and a count of started ones, which drive the
 * foreground check, a pending config refresh and an idle timer.
 */
package com.bl.painting;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Process;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import com.arthenica.ffmpegkit.FFmpegKitConfig;
import com.bl.aisphhcz.aiui.activity.SplashActivity;
import com.bl.aisphhcz.aiui.activity.tools.personal.PersonalInfoCache;
import com.bl.aisphhcz.db.DBManager;
import com.bl.app.manager.ConfigManager;
import com.bl.app.manager.DataManager;
import com.bl.app.manager.UserSession;
import com.bl.aisphhcz.network.bean.PersonalInfo;
import com.bl.aisphhcz.network.bean.SubtitleFont;
import com.bl.aisphhcz.network.bean.TextBean;
import com.bl.aisphhcz.network.rxhttp.ApiConfig;
import com.bl.aisphhcz.permission.RequestPermissionEventHandler;
import com.bl.aisphhcz.utils.AdUtils;
import com.bl.aisphhcz.utils.CommonConfig;
import com.bl.aisphhcz.utils.FileUtil;
import com.bl.aisphhcz.utils.GlideImageLoader;
import com.bl.aisphhcz.utils.GsonUtils;
import com.bl.aisphhcz.utils.HookUtil;
import com.bl.aisphhcz.utils.StringUtil;
import com.bl.aisphhcz.utils.Utils;
import com.bl.baseutils.utils.DateUtil;
import com.bl.baseutils.utils.Md5Util;
import com.fenvero.common.CommonManager;
import com.fenvero.common.bean.BaseConfig;
import com.fenvero.common.utils.RewriteIntensityListener;
import com.orhanobut.hawk.Hawk;
import com.orhanobut.hawk.HawkBuilder;
import com.orhanobut.hawk.LogLevel;
import com.qiyukf.nimlib.sdk.StatusBarNotificationConfig;
import com.qiyukf.unicorn.api.Unicorn;
import com.qiyukf.unicorn.api.YSFOptions;
import com.qiyukf.unicorn.api.event.EventProcessFactory;
import com.qiyukf.unicorn.api.event.SDKEvents;
import com.qiyukf.unicorn.api.event.UnicornEventBase;
import com.shuyu.gsyvideoplayer.player.PlayerFactory;
import com.shuyu.gsyvideoplayer.utils.GSYVideoType;
import com.snowplowanalytics.snowplow.Snowplow;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.commonsdk.listener.OnGetOaidListener;

import app.log.DebugLogger;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Stack;
import java.util.Timer;
import java.util.TimerTask;

import me.jessyan.autosize.AutoSize;
import me.jessyan.autosize.AutoSizeConfig;
import me.jessyan.autosize.onAdaptListener;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import attribution.AttributionOptions;

import io.reactivex.rxjava3.functions.Consumer;

import contract.ChatListener;

import convert.ConvertSdk;

import rxhttp.RxHttpPlugins;
import rxhttp.wrapper.cache.CacheMode;
import rxhttp.wrapper.param.Param;

import display.ScreenUtils;

import tv.danmaku.ijk.media.exo2.Exo2PlayerManager;
import tv.danmaku.ijk.media.exo2.ExoSourceManager;

public class BaseApplication extends Application implements Application.ActivityLifecycleCallbacks , ChatListener {
    /**
     * Set in onCreate from the application context's display metrics, in pixels.
     */
    public static int screenHeight;
    public static int screenWidth;
    /**
     * Assigned in the OAID callback inside initTrackerConfig and read by getCustomOaid and
     * savePersonalInfo, so it is null before that callback runs.
     */
    private static String oaid;
    /**
     * Assigned at the start of onCreate; getInstance returns null before then.
     */
    private static BaseApplication instance;
    /**
     * Written by setDeviceId or by savePersonalInfo from the OAID.
     */
    private static String deviceId; /*设备id*/
    /**
     * When true, the next onActivityStarted refreshes ConfigManager and clears this flag.
     */
    private boolean refreshPending = false;
    /**
     * Set to true on the Timer thread by IdleTimerTask and reset to false each time the idle task
     * is scheduled.
     */
    private boolean idleTimeout = false;
    private Stack<Activity> activityStack = new Stack<>();
    /**
     * Incremented on each start and decremented on each stop; a value above zero means some
     * activity is visible.
     */
    private int startedActivityCount = 0;
    /**
     * Cancelled and nulled when an activity starts, because a cancelled Timer cannot schedule
     * again; onActivityStopped creates a fresh one when needed.
     */
    private Timer idleTimer = new Timer();

    /**
     * Runs on the idle Timer's thread once the configured idle delay passes with no started
     * activity.
     */
    class IdleTimerTask extends TimerTask {
        @Override
        public void run() {
            idleTimeout = true;
        }
    }

    public void setRefresh(boolean flag) {
        refreshPending = flag;
    }

    /**
     * Registers a listener that picks the AutoSize design size before each activity is adapted.
     */
    private void setupAutoSize() {
        AutoSizeConfig.getInstance().setOnAdaptListener(new onAdaptListener() {
            @Override
            public void onAdaptBefore(Object target, Activity activity) {

                // With no activity there are no display metrics to read, so adaptation keeps the
                // current settings.
                if(activity == null){
                    return;
                }

                int [] windowSize = new int[]{activity.getResources().getDisplayMetrics().widthPixels,activity.getResources().getDisplayMetrics().heightPixels};
                DebugLogger.d("windowSize[0] = " + windowSize[0] + " ;windowSize[0] = " + windowSize[1]);
                DebugLogger.d("ScreenUtils.isLargeScreen(activity) = " + ScreenUtils.isLargeScreen(activity));

                // Three cases: a large screen in a large window uses 1768 x 867 with dp and sp
                // adaptation off; a large screen in a smaller window uses 867 x 414, also with
                // both off; any other screen uses 414 x 867 with dp and sp on.
                if (ScreenUtils.isLargeScreen(activity)) {
                    DebugLogger.d("ScreenUtils.isLargeWindow(activity) = " + ScreenUtils.isLargeWindow(activity));
                    if (ScreenUtils.isLargeWindow(activity)) {
                        DebugLogger.d("setDesignSize 1768 867");
                        AutoSizeConfig.getInstance().setCustomFragment(false).setLog(false).getUnitsManager()
                                .setSupportSP(false).setSupportDP(false).setDesignSize(1768.0f, 867.0f);
                    }else{
                        //正常尺寸屏幕
                        DebugLogger.d("setDesignSize 867 414");
                        AutoSizeConfig.getInstance().setCustomFragment(false).setLog(false).getUnitsManager()
                                .setSupportSP(false).setSupportDP(false).setDesignWidth(windowSize[0]).setDesignHeight(windowSize[1]).setDesignSize(867.0f, 414.0f);
                    }
                } else {
                    DebugLogger.d("setDesignSize 414 867");
                    AutoSizeConfig.getInstance().setCustomFragment(false).setLog(false).getUnitsManager()
                            .setSupportSP(true).setSupportDP(true).setDesignWidth(windowSize[0]).setDesignHeight(windowSize[1]).setDesignSize(414.0f, 867.0f);
                }
            }

            @Override
            public void onAdaptAfter(Object target, Activity activity) {

            }
        });
    }

    /**
     * Builds the customer-service SDK options with a default status bar config and an event
     * factory.
     */
    private YSFOptions createYsfOptions() {
        YSFOptions options = new YSFOptions();
        options.statusBarNotificationConfig = new StatusBarNotificationConfig();
        SDKEvents sdkEvents = new SDKEvents();
        EventProcessFactory eventProcessFactory = new EventProcessFactory() {
            @Override
            public UnicornEventBase eventOf(int eventType) {
                // Only event type 5 gets a handler, the permission request handler; every other
                // type gets null.
                switch (eventType) {
                    //这里用来注册请求权限的事件
                    case 5:
                        return new RequestPermissionEventHandler(BaseApplication.getInstance());
                    default:
                        return null;
                }
            }
        };
        sdkEvents.eventProcessFactory = eventProcessFactory;
        options.sdkEvents = sdkEvents;
        return options;
    }



    public static void setDeviceId(String devaId) {
        deviceId = devaId;
    }

    /**
     * Shared across calls and not reset in this class, so the wait for an Android ID retries at
     * most 10 times per process.
     */
    int initRetryCount = 0;
    private void initConvertWithRetry() {
        DebugLogger.d("initAppConvert" + Thread.currentThread().getName());
        final String androidId = Utils.getAndroidId();
        // While the Android ID is invalid and fewer than 10 retries have run, it tries again one
        // second later. If the ID stays invalid, the eleventh call, about 10 seconds in, goes on
        // to setupTracker with the invalid ID.
        if (RewriteIntensityListener.isInvalid(androidId) && initRetryCount < 10) {
            initRetryCount++;
            // 等待1秒后重新初始化
            postDelayed(this::initConvertWithRetry, 1000L);
            return;
        }
        BaseApplication.this.post(() -> {
            setupTracker(androidId);
        });
    }

    /**
     * Used as the attribution SDK's OAID callback; it reads the static field each time it is
     * called, so it returns null until the OAID arrives.
     */
    private static String getCustomOaid(){
        DebugLogger.d("setCustomOaidCallback oaid = " + oaid);
        return oaid;
    }



    public static BaseApplication getInstance() {
        return instance;
    }



    /**
     * Uses the Exo2 player manager for GSY playback, sets render type 2, and passes false to
     * setSkipSSLChain.
     */
    private void initVideoPlayer() {
        PlayerFactory.setPlayManager(Exo2PlayerManager.class);
        ExoSourceManager.setSkipSSLChain(false);
        GSYVideoType.setRenderType(2);
    }

    /**
     * Writes the Android ID, and its MD5 when it is valid, into CommonManager's shared config. It
     * then sets the whole config, serialized to JSON, as the appTracker's app ID and initializes
     * ConvertSdk with attribution options.
     */
    private static void setupTracker(final String androidId) {
        try {
            CommonManager.getInstance().getConfig().setAndroidid(androidId);
            if (RewriteIntensityListener.isValid(androidId)) {
                CommonManager.getInstance().getConfig().setAndroididmd5(Md5Util.md5(androidId));
            }
            // 然后通过Snowplow获取app的tracker，
            if (Snowplow.getTracker("appTracker") != null) {
                Snowplow.getTracker("appTracker").setAppId(GsonUtils.beanToJson(CommonManager.getInstance().getConfig()));
            } else {
                DebugLogger.e("Snowplow.getTracker(AppConfig.APP_TRACKER) is null");
            }
        } catch (Exception e) {
            // Any failure is rethrown unchecked, so ConvertSdk is not initialized in that case.
            throw new RuntimeException(e);
        }


        AttributionOptions builder = new AttributionOptions();
        builder.setAttributionEnabled(true);
        builder.setLogEnabled(false);
        builder.setCustomIdEnabled(true);
        builder.setDerivedIdEnabled(true);

        builder.setCustomOaidCallback(BaseApplication::getCustomOaid);

        // Returns the Android ID captured when setupTracker was called, not a fresh lookup.
        builder.setCustomAndroidIdCallback(() -> {
            DebugLogger.d("setCustomAndroidIDCallback Utils.getAndroidId() = " + androidId);
            return androidId;
        });

        //初始化转化归因组件
        ConvertSdk.INSTANCE.init(getInstance(), builder);


    }



        /**
         * Loads the saved OAID record list, appends an entry whose time is formatted from epoch
         * seconds and whose timestamp is raw milliseconds, then saves the whole list back.
         */
        private void savePersonalInfo() {
            List<PersonalInfo> dataList = PersonalInfoCache.getInstance().getInfoList(PersonalInfoCache.oaidKey);
            PersonalInfo info = new PersonalInfo();
            info.time = DateUtil.format(""+System.currentTimeMillis()/1000L, "yyyy年MM月dd日  HH:mm:ss");
            info.content = oaid;
            info.timestamp=""+System.currentTimeMillis();
            dataList.add(info);
            PersonalInfoCache.getInstance().saveInfoList(PersonalInfoCache.oaidKey, dataList);

            // An OAID longer than 50 characters is replaced by its MD5 hash; for example, a
            // 64-character OAID becomes a hash, while a 36-character one is used as is. An empty
            // OAID leaves deviceId unchanged.
            if(!StringUtil.isEmpty(oaid)){
                if(oaid.length() > 50){
                    deviceId = Md5Util.md5(oaid);
                }else{
                    deviceId = oaid;
                }
            }
        }

        /**
         * 初始化请求框架
         */
        private void initHttpClient() {
            // Builds RxHttp on the ApiConfig client with a 512000-byte cache in the cache path; a
            // request reads the cache only when the network request fails.
            RxHttpPlugins.init(ApiConfig.buildClient())
                    .setDebug(false, true, 2)
                    .setCache(new File(CommonConfig.getCachePath()), 512000L, CacheMode.REQUEST_NETWORK_FAILED_READ_CACHE)
                    .setOnParamAssembly(new Consumer<Param<?>>() {
                        @Override
                        public void accept(Param<?> param) {
                            // Adds the common parameters under "base" to every assembled request.
                            param.add("base", ApiConfig.getCommonParams());
                        }
                    });
        }


    /**
     * Returns null until setDeviceId or savePersonalInfo assigns it.
     */
    public static String getAppDeviceId() {
        return deviceId;
    }

    /**
     * Finishes every tracked activity and stops tracking lifecycle events. It then launches
     * SplashActivity and kills this process. An exception is only printed, so the restart may not
     * happen.
     */
    public void restartApp() {
        try {
            if (activityStack != null && activityStack.size() > 0) {
                //删除所有Activity
                for (Activity f : activityStack) {
                    if(!f.isFinishing() && !f.isDestroyed()){
                        f.finishAffinity();
                    }
                    f.finish();
                }
            }
            activityStack.clear();
            unregisterActivityLifecycleCallbacks(this);
            Intent intent = new Intent(this, SplashActivity.class);
            // A new task is required because this starts an activity from the application context
            // rather than from an activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
            // The process is killed after the launch intent is sent, so SplashActivity comes up in
            // a new process.
            Process.killProcess(Process.myPid());
            System.exit(1);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public void initSdks() {
        HookUtil.initProvider(this);
        AutoSize.checkAndInit(this);
        Utils.setRefreshHeaderAndFooter();//应用内的刷新头部及底部
        Utils.UMInit(this);
        /*在线客服功能初始化*/
        Unicorn.config(this, "YOUR_UNICORN_APP_KEY", createYsfOptions(), new GlideImageLoader(this));/*设置图片加载代码*/
        Hawk.init(this).setEncryptionMethod(HawkBuilder.EncryptionMethod.MEDIUM)
                .setStorage(HawkBuilder.newSharedPrefStorage(this)).setLogLevel(LogLevel.NONE).build();
        initHttpClient();
        initTrackerConfig();
    }

    /**
     * Hook failures are printed and not rethrown, so the base context is still attached.
     */
    @Override
    protected void attachBaseContext(Context base) {
        try {
            HookUtil.attachContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.attachBaseContext(base);

    }

    /**
     * Same teardown as restartApp but the process keeps running. finishAffinity is called only on
     * activities not already finishing or destroyed, while finish is called on each one.
     */
    public void finishAllActivities() {
        if (activityStack != null && activityStack.size() > 0) {
            //删除所有Activity
            for (Activity f : activityStack) {
                if(!f.isFinishing() && !f.isDestroyed()){
                    f.finishAffinity();
                }
                f.finish();
            }
        }
        activityStack.clear();
    }


    /**
     * Fills a BaseConfig from AppInfo, UserSession and cached AppConstants values, initializes
     * CommonManager with it, then requests the OAID asynchronously.
     */
    public void initTrackerConfig() {
        AppInfo.getInstance().collectDeviceInfo();
        BaseConfig baseConfig = new BaseConfig();
        baseConfig.setSha1(AppInfo.getInstance().sha1Signature);
        baseConfig.setDf( AppConstants.cachedUserId);

        baseConfig.setUserid(UserSession.getInstance().userId);
        baseConfig.setSid(UserSession.getInstance().sessionId);
        baseConfig.setDeviceid(AppInfo.getInstance().deviceId);
        baseConfig.setOsid(AppInfo.getInstance().platform);
        baseConfig.setLg(AppInfo.getInstance().language);
        baseConfig.setVersion(AppInfo.getInstance().versionName);
        baseConfig.setUa(AppInfo.getInstance().deviceDescription);
        baseConfig.setAp("wifi");
        baseConfig.setAppid("andsphhcz");
        baseConfig.setUag(AppInfo.getInstance().userAgent);
        baseConfig.setImei("");
        baseConfig.setIp("");
        baseConfig.setIdfa("");
        baseConfig.setDebug(false);

        try {
            // The track ID is fetched once and cached in AppConstants.cachedUserName; if fetching
            // throws, the message is logged and the track ID is left unset.
            if(StringUtil.isEmpty(AppConstants.cachedUserName)){
                AppConstants.cachedUserName = AdUtils.getTrackId(getInstance(), "com.bl.aisphhcz");
            }
            baseConfig.setTrackId(AppConstants.cachedUserName);
        } catch (Exception e) {
            DebugLogger.d(e.getMessage());
        }
        baseConfig.setAdUrl(ConfigManager.getInstance().getAdUrl());
        CommonManager.getInstance().init("andsphhcz", baseConfig);
        CommonManager.getInstance().requestOaid(this, new OnGetOaidListener() {
            @Override
            public void onGetOaid(String s) {
                oaid = s;/*通知成功获取oaid*/
                AppConstants.sharedValueA = oaid;
                DebugLogger.d("oaid:: " + s);
                if(!StringUtil.isEmpty(s)){
                    savePersonalInfo();
                }
                //初始化转换追踪器
                initConvertWithRetry();
                CommonManager.getInstance().refreshTracker("appTracker", false);
            }
        });
        baseConfig.setAndroidid(Utils.getAndroidId());
        if(StringUtil.isNotEmpty(Utils.getAndroidId())){
            baseConfig.setAndroididmd5(Md5Util.md5(Utils.getAndroidId()));
        }



    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned first so that code run later in startup can use getInstance.
        instance = this;

        DisplayMetrics dm = getApplicationContext().getResources().getDisplayMetrics();
        screenWidth = dm.widthPixels;
        screenHeight = dm.heightPixels;
        DBManager.create(this);
        com.hjq.toast.Toaster.init(this);//初始化吐司
        com.hjq.toast.Toaster.setDebugMode(false);
        //初始化日志配置类
        DebugLogger.configure(false, "KLog");
        // The app channel cached here becomes the df field in initTrackerConfig.
        AppConstants.cachedUserId =  com.bl.aisphhcz.utils.Utils.getAppChannel();

        UMConfigure.preInit(this, "YOUR_UMENG_APP_KEY", com.bl.aisphhcz.utils.Utils.getAppChannel());

        registerActivityLifecycleCallbacks(this);
        setupAutoSize();



        // Each empty text entry becomes a subtitle font whose name and title are both the entry's
        // title.
        List<SubtitleFont> fontList = new ArrayList<>();
        List<TextBean> textBeans = DataManager.getInstance().getEmptyTextList();
        for(TextBean textBean : textBeans){
            fontList.add(new SubtitleFont(textBean.ttfId, textBean.title, textBean.title));
        }
        registerFonts(this, fontList);
        initVideoPlayer();



    }

    /**
     * Copies each font's raw TTF resource into the cache directory under its font name, then
     * points FFmpegKit at the system font directory and the cache directory.
     */
    public  void  registerFonts(Context context, List<SubtitleFont> fontList){
        DebugLogger.d("initRegisterFonts: from raw's ttf resource file");
        try {
            Map<String,String> fontNameList = new HashMap<>(); // 字体加入到map中
            int fontCount =  fontList.size();
            for(int i = 0; i < fontCount; i++) {
                SubtitleFont subtitleFont = fontList.get(i);
                // Null entries and fonts missing a name or title are skipped and not copied.
                if(subtitleFont == null) continue;
                DebugLogger.d( "initRegisterFonts: 准备添加字体:" + subtitleFont.toString());
                if (!TextUtils.isEmpty(subtitleFont.getFontName()) && !TextUtils.isEmpty(subtitleFont.getFontTitle())) {
                    FileUtil.rawResourceToFile(context.getResources(), subtitleFont.getTtfRawId(),new File(context.getCacheDir(), subtitleFont.getFontName()));
                    fontNameList.put(subtitleFont.getFontName(), subtitleFont.getFontTitle());
                    DebugLogger.d( "initRegisterFonts: 已经添加字体:" + subtitleFont.toString());
                }
            }
            // 系统字体目录
            final String systemFontDirectory = "/system/fonts";
            // app的本地字体目录
            final String localFontDirectory = context.getCacheDir().getAbsolutePath();

            FFmpegKitConfig.setFontDirectoryList(context, Arrays.asList(systemFontDirectory,localFontDirectory) , Collections.emptyMap());
        } catch (Exception e) {
            DebugLogger.e("registerFonts: exception:" + e);
        }
    }


    @Override
    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Removes the activity from the stack so that finishAllActivities and restartApp do not
        // touch destroyed activities.
        activityStack.remove(activity);
    }

    /**
     * Each start pushes the activity onto the stack unless it is already there; it is removed only on destroy, so the
     * stack lists activities started and not yet destroyed.
     */
    @Override
    public void onActivityStarted(Activity activity) {
        if (!activityStack.contains(activity)) {
            activityStack.add(activity);
        }
        startedActivityCount++;
        // Any start cancels a pending idle countdown.
        if (idleTimer != null) {
            idleTimer.cancel();
            idleTimer = null;
        }
        if (refreshPending) {
            ConfigManager.getInstance().refresh();
            refreshPending = false;
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {

    }

    /**
     * When the last started activity stops, the idle task is scheduled after ConfigManager's idle
     * timeout in milliseconds; for example, a timeout of 30000 sets idleTimeout 30 seconds later
     * unless an activity starts first.
     */
    @Override
    public void onActivityStopped(Activity activity) {
        startedActivityCount--;
        if (startedActivityCount == 0) {
            if (idleTimer == null) {
                idleTimer = new Timer();
            }
            idleTimer.schedule(new IdleTimerTask(), ConfigManager.getInstance().getIdleTimeout());
            idleTimeout = false;
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public void onActivityResumed(Activity activity) {

    }


    public boolean isInForeground() {
        return startedActivityCount > 0;
    }

    /**
     * Reads the OAID from CommonManager's config rather than the static field, and returns "-1" if
     * that lookup throws.
     */
    public String getOaid() {
        try {
            return CommonManager.getInstance().getConfig().getOaid();
        } catch (Exception e) {
            DebugLogger.d(e.getMessage());
            return "-1";
        }
    }

}
