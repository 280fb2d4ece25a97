/*
 * Static Android helpers for an app that edits media and shows consent dialogs. They cover unit
 * and screen-size conversion, video size probing, saving bitmaps to the gallery, cache-folder
 * setup, device-id lookup with request headers, dialogs, the customer-service sign-in chain, daily
 * usage limits and splitting text into pages. State is kept in static fields: the shared tip
 * dialog, cached display metrics, the OCR token flag and retry count, the channel and the
 * last-click time. Settings such as consent flags, counters and the device id are kept through
 * SPUtils keys. createDirectory must run before code that needs the folders under the root path,
 * and the screen-size methods fill dm before reading it.
 */
package com.bl.aisphhcz.utils;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.MediaMetadataRetriever;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.arthenica.ffmpegkit.FFmpegKit;
import com.baidu.ocr.sdk.OCR;
import com.baidu.ocr.sdk.OnResultListener;
import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.AccessToken;
import com.bl.painting.AppConstants;
import com.bl.painting.AppInfo;
import com.bl.painting.BaseApplication;
import com.bl.painting.R;
import com.bl.aisphhcz.aiui.activity.mine.MobileLoginActivity;
import com.bl.aisphhcz.aiui.activity.mine.PreLoginActivity;
import com.bl.aisphhcz.aiui.activity.mine.VipCenterActivity2;
import com.bl.aisphhcz.aiui.activity.permission.PermissionActivity;
import com.bl.aisphhcz.aiui.activity.tools.personal.PersonalInfoCache;
import com.bl.aisphhcz.ui.dialog.ConfirmDialog;
import com.bl.aisphhcz.ui.dialog.VerifyPhoneDialog;
import com.bl.app.manager.ConfigManager;
import com.bl.app.manager.ChargeManager;
import com.bl.app.manager.TaskExecutor2;
import com.bl.app.manager.UserSession;
import com.bl.aisphhcz.network.bean.BaseInfo;
import com.bl.aisphhcz.network.bean.KFBean;
import com.bl.aisphhcz.network.bean.PersonalInfo;
import com.bl.aisphhcz.network.bean.TextBean;
import com.bl.aisphhcz.rxbus.CustomDialog;
import com.bl.baseutils.utils.DateUtil;
import com.bl.baseutils.utils.ToastUtil;
import com.google.gson.Gson;
import com.hjq.toast.Toaster;
import com.hwangjr.rxbus.RxBus;
import com.qiyukf.nimlib.sdk.RequestCallback;
import com.qiyukf.unicorn.api.ConsultSource;
import com.qiyukf.unicorn.api.Unicorn;
import com.qiyukf.unicorn.api.YSFUserInfo;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.commonsdk.statistics.common.DeviceConfig;
import com.umeng.socialize.PlatformConfig;

import app.log.DebugLogger;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Random;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import callback.ApiCallbacks.LoginSuccessListener;
import callback.ApiCallbacks.ItemClickListener;
import callback.ApiCallbacks.WriteRequestCallback;

import callback.ChatCallback;

import androidx.core.content.ContextCompat;

import com.scwang.smartrefresh.layout.api.DefaultRefreshFooterCreator;
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreator;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import com.scwang.smartrefresh.layout.constant.SpinnerStyle;

import androidx.annotation.NonNull;

import media.MetadataRetriever;

public class Utils {
    /**
     * The one tip dialog shared by showTip, showTipBgBlue and showUpTip. Each of them dismisses
     * the dialog held here before making a new one, so at most one of these tips is on screen at a
     * time. Their button handlers dismiss whatever this field holds when clicked.
     */
    private static ConfirmDialog confirmDialog;
    /**
     * Filled on the first getScreenSize call, using that call's context, and never refreshed
     * afterwards. getScreenH and getScreenW read it directly right after calling getScreenSize, so
     * it is set whenever they use it.
     */
    public static DisplayMetrics dm;
    /**
     * Cache for getDeviceInfo: {0, 0} means not measured yet. Once filled, the same array is
     * returned on every call.
     */
    private static int[] deviceWidthHeight = new int[2];
    /**
     * The 62-symbol alphabet randomDeviceId draws from.
     */
    private static final char[] legalChars = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789".toCharArray();
    /**
     * Time in milliseconds of the last click that isFastDoubleClick accepted. It is shared by
     * every caller.
     */
    public static long lastClickTime = 0L;
    /**
     * The value "umeng" means the manifest has not been read yet. getAppChannel replaces it with
     * the UMENG_CHANNEL meta-data value.
     */
    private static String APP_CHANNEL = "umeng";
    public static HashMap<String, Integer> map = new HashMap();
    public static HashMap<String, Integer> mToolsMap = new HashMap();
    /**
     * Set by the OCR token success callback in initAccessToken and read by checkTokenStatus.
     */
    private static boolean hasGotToken = false;
    /**
     * Counts failed OCR token attempts. initAccessToken retries from onError while this is below
     * 10, and nothing resets it.
     */
    static int initTokenNums = 0;

    /**
     * Uses the application context's density, so it can be called without a view or activity.
     */
    public static int dip2px(float dpValue) {
        return dip2px(BaseApplication.getInstance(), dpValue);
    }

    /**
     * Probes synchronously and returns {width, height} as displayed: stored sizes are swapped when
     * rotation is 90 or 270, so 1920x1080 with rotation 90 gives {1080, 1920}. Any Exception falls
     * back to {720, 1280}. That includes Integer.parseInt getting a missing (null) metadata value,
     * which throws NumberFormatException.
     */
    public static int[] getVideoWidthHeight(String filePath) {
        try {
            MetadataRetriever retriever = new MetadataRetriever(filePath);

            int[] size;
            try {
                // metadata keys: 18 = width, 19 = height, 24 = rotation
                String wValue = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
                String hValue = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);
                String rValue = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION);
                int width = Integer.parseInt(wValue);
                int height = Integer.parseInt(hValue);
                int rotation = Integer.parseInt(rValue);
                if (rotation == 90 || rotation == 270) {
                    int p = width;
                    width = height;
                    height = p;
                }

                size = new int[]{width, height};
            } catch (Throwable t) {
                try {
                    retriever.close();
                } catch (Throwable closeError) {
                    t.addSuppressed(closeError);
                }

                throw t;
            }

            // If close throws here, the outer catch discards the size already worked out and
            // returns {720, 1280} instead.
            retriever.close();
            return size;
        } catch (Exception e) {
            return new int[]{720, 1280};
        }
    }

    /**
     * By default the file at filePath is deleted once it has been handed to MediaStore and the
     * media scanner.
     */
    public static void saveBitmapFile2(Bitmap bitmap, String filePath) {
        saveBitmapFile2(bitmap, filePath, true);
    }

    /**
     * A local dialog, separate from the shared confirmDialog. Declining stores true under the
     * caller's key sgin. Agreeing calls onLoginSuccess. Declining does not call the listener at
     * all.
     */
    public static void showRequestPermission(final Context context, String content, final String sgin, final LoginSuccessListener onCallBackListener) {
        ConfirmDialog confirmDialog = new ConfirmDialog(context);
        confirmDialog.setDialogTitle("使用提示");
        confirmDialog.setMessage(content);
        confirmDialog.setNegativeButton("不同意", new View.OnClickListener() {
            public void onClick(View v) {
                SPUtils.put(sgin, true);
            }
        });
        confirmDialog.setPositiveButton("同意", 0, 0, new View.OnClickListener() {
            public void onClick(View v) {
                onCallBackListener.onLoginSuccess();
            }
        });
        confirmDialog.show();
    }

    public static float sp2px(float spValue) {
        return sp2px(BaseApplication.getInstance(), spValue);
    }

    /**
     * Adding 0.5 before the int cast rounds positive values to the nearest pixel: 10dp at density
     * 2.75 gives 27.5 + 0.5 = 28.
     */
    public static int dip2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int)(dpValue * scale + 0.5F);
    }

    /**
     * Writes the bitmap as JPEG at quality 100 to path. It then registers the file with MediaStore
     * images, sends a media-scan broadcast, and deletes the file when flag is true. The deletion
     * comes after insertImage has been given the file.
     */
    public static void saveBitmapFile2(Bitmap bitmap, String path, boolean flag) {
        File file = new File(path);

        try {
            // try-with-resources closes the stream even if compress fails. An IOException while
            // opening, for example when the parent folder does not exist, jumps to the outer catch
            // and skips the gallery steps.
            try (BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(file))) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos);
                bos.flush();
            }

            try {
                MediaStore.Images.Media.insertImage(BaseApplication.getInstance().getContentResolver(), file.getAbsolutePath(), FileUtil.extractFileNameByPath(path), (String)null);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }

            BaseApplication.getInstance().sendBroadcast(new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", Uri.parse("file://" + path)));
            if (flag) {
                file.delete();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    /**
     * Returns a float and still adds 0.5: 14sp at scaledDensity 3 gives 42.5.
     */
    public static float sp2px(Context context, float spValue) {
        float fontScale = context.getResources().getDisplayMetrics().scaledDensity;
        return spValue * fontScale + 0.5F;
    }

    /**
     * Stores refuse_sdcard as true before the dialog is shown, so the flag is set whether the user
     * agrees or declines. Declining writes the same value again.
     */
    public static void showRequestPermission(final Context context, final LoginSuccessListener onCallBackListener) {
        SPUtils.put("refuse_sdcard", true);
        ConfirmDialog confirmDialog = new ConfirmDialog(context);
        confirmDialog.setDialogTitle("使用提示");
        confirmDialog.setMessage("读写权限用于读取、保存用户信息等数据，请同意授予权限!");
        confirmDialog.setNegativeButton("不同意", new View.OnClickListener() {
            public void onClick(View v) {
                SPUtils.put("refuse_sdcard", true);
            }
        });
        confirmDialog.setPositiveButton("同意", 0, 0, new View.OnClickListener() {
            public void onClick(View v) {
                onCallBackListener.onLoginSuccess();
            }
        });
        confirmDialog.show();
    }

    /**
     * Async form of getVideoWidthHeight. The work runs as a TaskExecutor2 task, and onResult is
     * called from inside that task, so the callback should not assume the main thread. It uses the
     * same rotation swap and the same {720, 1280} default.
     */
    public static void getVideoWidthHeight(String filePath, final LoginSuccessListener onCallBackListener) {
        TaskExecutor2.getInstance().execute(() -> {
            try {
                MetadataRetriever retriever = new MetadataRetriever(filePath);

                try {
                    String wValue = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
                    String hValue = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);
                    String rValue = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION);
                    int width = Integer.parseInt(wValue);
                    int height = Integer.parseInt(hValue);
                    int rotation = Integer.parseInt(rValue);
                    if (rotation == 90 || rotation == 270) {
                        int p = width;
                        width = height;
                        height = p;
                    }

                    // The listener is called while the retriever is still open, and close follows
                    // only after it returns.
                    if (onCallBackListener != null) {
                        onCallBackListener.onResult(new int[]{width, height});
                    }
                } catch (Throwable t) {
                    try {
                        retriever.close();
                    } catch (Throwable closeError) {
                        t.addSuppressed(closeError);
                    }

                    throw t;
                }

                retriever.close();
            } catch (Exception e) {
                if (onCallBackListener != null) {
                    onCallBackListener.onResult(new int[]{720, 1280});
                }
            }

        });
    }

    /**
     * UMConfigure.isInit guards the block, so only the first call after start-up does anything.
     * IMSI and IMEI collection are turned off and policy consent is submitted before init runs.
     * The channel comes from getAppChannel, which may read the manifest here.
     */
    public static void UMInit(Context context) {
        if (!UMConfigure.isInit) {
            UMConfigure.enableImsiCollection(false);
            UMConfigure.enableImeiCollection(false);
            UMConfigure.submitPolicyGrantResult(context, true);
            UMConfigure.init(context, "YOUR_UMENG_APP_KEY", getAppChannel(), 1, "");
            PlatformConfig.setWeixin("YOUR_WEIXIN_APP_ID", "YOUR_WEIXIN_APP_SECRET");
            PlatformConfig.setWXFileProvider("com.bl.aisphhcz.fileprovider");
            UMConfigure.setLogEnabled(false);
        }

    }

    /**
     * Gives a power-of-two decode sample size. It stays 1 when both sides fit. Otherwise it starts
     * at 2 and doubles while both halved sides, divided by the size, still exceed the request. For
     * 10000x10000 with 2000x2000: 5000/2 = 2500 passes, so 4; 5000/4 = 1250 fails, so 4 is
     * returned. A 2100x1000 image already gets 2.
     */
    public static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        int height = options.outHeight;
        int width = options.outWidth;
        int inSampleSize = 1;
        if (height > reqHeight || width > reqWidth) {
            inSampleSize = 2;

            for(int halfHeight = height / 2; halfHeight / inSampleSize > reqHeight && width / 2 / inSampleSize > reqWidth; inSampleSize *= 2) {
            }
        }

        return inSampleSize;
    }

    /**
     * scrollRange is the full text layout height and scrollExtent is the visible height inside the
     * compound padding. Their difference is how far the text can scroll. With range 500, extent
     * 300 and scrollY 0, the difference is 200 and 0 < 199 gives true. When the text is shorter
     * than the view, the difference is negative and the result is false at scrollY 0.
     */
    public static boolean canVerticalScroll(EditText editText) {
        int scrollY = editText.getScrollY();
        int scrollRange = editText.getLayout().getHeight();
        int scrollExtent = editText.getHeight() - editText.getCompoundPaddingTop() - editText.getCompoundPaddingBottom();
        int scrollDifference = scrollRange - scrollExtent;
        DebugLogger.d("scrollY = " + scrollY + ";scrollRange = " + scrollRange + ";scrollExtent = " + scrollExtent + ";scrollDifference = " + scrollDifference);
        if (scrollDifference == 0) {
            return false;
        } else {
            return scrollY > 0 || scrollY < scrollDifference - 1;
        }
    }

    /**
     * Shows a toast when the OCR token is not ready yet, but still returns the flag so the caller
     * decides what to do.
     */
    public static boolean checkTokenStatus() {
        if (!hasGotToken) {
            ToastUtil.show(BaseApplication.getInstance(), "拍照初始化失败");
        }

        return hasGotToken;
    }

    /**
     * Creates the log, image and second temporary folders if they are missing. mkdirs results are
     * not checked.
     */
    public static void createCacheDirectory() {
        File directory = new File(CommonConfig.getLogPath());
        if (!directory.exists()) {
            directory.mkdirs();
        }

        File dir = new File(CommonConfig.getImagePath());
        if (!dir.exists()) {
            dir.mkdirs();
        }

        File dir2 = new File(CommonConfig.getTmpPath2());
        if (!dir2.exists()) {
            dir2.mkdirs();
        }

    }

    /**
     * Returns 1 if the path already exists (file or folder), 0 if mkdirs created it, and -1 if
     * mkdirs failed. ftpDir was built before the separator is added, so the added separator only
     * changes the logged text.
     */
    public static int createDir(String newDirPath) {
        File ftpDir = new File(newDirPath);
        if (ftpDir.exists()) {
            Log.e("##############", "The directory [ " + newDirPath + " ] has already exists");
            return 1;
        } else {
            if (!newDirPath.endsWith(File.separator)) {
                newDirPath = newDirPath + File.separator;
            }

            if (ftpDir.mkdirs()) {
                Log.e("##############", "create directory [ " + newDirPath + " ] success");
                return 0;
            } else {
                Log.e("##############", "create directory [ " + newDirPath + " ] failed");
                return -1;
            }
        }
    }

    public static void createDirectory() {
        // The root must be set first, because each CommonConfig path getter below builds on it.
        CommonConfig.initRootPath();
        File voiceDataFolder = new File(CommonConfig.getVoiceDataPath());
        if (!voiceDataFolder.exists()) {
            voiceDataFolder.mkdirs();
        }

        File musicDataFolder = new File(CommonConfig.getMusicPath());
        if (!musicDataFolder.exists()) {
            musicDataFolder.mkdirs();
        }

        File confFolder = new File(CommonConfig.getConfPath());
        if (!confFolder.exists()) {
            confFolder.mkdirs();
        }

        File logFolder = new File(CommonConfig.getLogPath());
        if (!logFolder.exists()) {
            logFolder.mkdirs();
        }

        File tmpFolder = new File(CommonConfig.getTmpPath());
        if (!tmpFolder.exists()) {
            tmpFolder.mkdirs();
        }

        File videoFolder = new File(CommonConfig.getWorksPath());
        if (!videoFolder.exists()) {
            videoFolder.mkdirs();
        }

        File coverFolder = new File(CommonConfig.getImagePath());
        if (!coverFolder.exists()) {
            coverFolder.mkdirs();
        }

        File signFolder = new File(CommonConfig.getSignPath());
        if (!signFolder.exists()) {
            signFolder.mkdirs();
        }

        File delayFolder = new File(CommonConfig.getDelayPath());
        if (!delayFolder.exists()) {
            delayFolder.mkdirs();
        }

    }

    /**
     * Divides using BigDecimal built from the strings, so the decimal digits are exact until the
     * final float conversion. It rounds HALF_UP to scale places: div("0.25", "1", 1) gives 0.3. A
     * zero divisor throws ArithmeticException, and a non-numeric string throws
     * NumberFormatException.
     */
    public static float div(String v1, String v2, int scale) {
        if (scale < 0) {
            throw new IllegalArgumentException("The scale must be a positive integer or zero");
        } else {
            BigDecimal b1 = new BigDecimal(v1);
            BigDecimal b2 = new BigDecimal(v2);
            return b1.divide(b2, scale, BigDecimal.ROUND_HALF_UP).floatValue();
        }
    }

    /**
     * Replaces every ASCII control character below space, and DEL (127), with a space, so the
     * length stays the same. Null or empty input returns "".
     */
    public static String filter(String input) {
        if (input != null && input.length() > 0) {
            char[] content = input.toCharArray();
            int i = 0;

            for(int length = content.length; i < length; ++i) {
                char item = content[i];
                if (item < ' ' || item == 127) {
                    content[i] = ' ';
                }
            }

            return new String(content);
        } else {
            return "";
        }
    }

    /**
     * The Android ID is cached in AppConstants.cachedChannel and reused while that field is
     * non-empty.
     */
    public static String getAndroidId() {
        if (StringUtil.isEmpty(AppConstants.cachedChannel)) {
            AppConstants.cachedChannel = DeviceConfig.getAndroidId(BaseApplication.getInstance());
        }

        return AppConstants.cachedChannel;
    }

    /**
     * Reads the channel once. 128 is PackageManager.GET_META_DATA, needed so appInfo.metaData is
     * filled. After the first read the sentinel is gone and the stored value is returned directly.
     * If the lookup throws NameNotFoundException, "umeng" stays and the next call tries again.
     */
    public static String getAppChannel() {
        if ("umeng".equals(APP_CHANNEL)) {
            try {
                PackageManager pm = BaseApplication.getInstance().getPackageManager();
                ApplicationInfo appInfo = pm.getApplicationInfo(BaseApplication.getInstance().getPackageName(), 128);
                APP_CHANNEL = appInfo.metaData.getString("UMENG_CHANNEL");
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
        }

        return APP_CHANNEL;
    }

    @NonNull
    public static BaseInfo getBaseInfo() {
        // A session device id that is empty or "1" counts as unset, and getDeviceId resolves it
        // instead.
        String deviceId = UserSession.getInstance().deviceId;
        if (StringUtil.isEmpty(deviceId) || deviceId.equals("1")) {
            deviceId = getDeviceId(BaseApplication.getInstance());
        }

        BaseInfo baseInfo = new BaseInfo();
        baseInfo.sha1 = "YOUR_APP_SHA1";
        baseInfo.sign = "YOUR_APP_SIGN";
        UserSession.getInstance();
        baseInfo.userid = UserSession.userId;
        baseInfo.deviceid = deviceId;
        baseInfo.sid = "";
        baseInfo.osid = "android";
        baseInfo.lg = "zh_hans";
        baseInfo.df = getAppChannel();
        baseInfo.version = "1.0";
        baseInfo.ua = !StringUtil.isEmpty(AppInfo.getInstance().deviceDescription) ? AppInfo.getInstance().deviceDescription : "1";
        baseInfo.ap = "wifi";
        baseInfo.apiVersion = "4";
        baseInfo.appid = "YOUR_APP_ID";
        // Only this variant carries the access token. It comes from the access_token key, and ""
        // if none is stored.
        baseInfo.token = (String)SPUtils.get("access_token", "");
        return baseInfo;
    }

    /**
     * Builds the same header fields as getBaseInfo and returns them as Gson JSON. It takes the
     * device id as given, with no fallback, and leaves token unset.
     */
    public static String getBaseInfos(String deviceId) {
        BaseInfo baseInfo = new BaseInfo();
        baseInfo.sha1 = "YOUR_APP_SHA1";
        baseInfo.sign = "YOUR_APP_SIGN";
        UserSession.getInstance();
        baseInfo.userid = UserSession.userId;
        baseInfo.deviceid = deviceId;
        baseInfo.sid = "";
        baseInfo.osid = "android";
        baseInfo.lg = "zh_hans";
        baseInfo.df = getAppChannel();
        baseInfo.version = "1.0";
        baseInfo.ua = StringUtil.isEmpty(AppInfo.getInstance().deviceDescription) ? "1" : AppInfo.getInstance().deviceDescription;
        baseInfo.ap = "wifi";
        baseInfo.apiVersion = "4";
        baseInfo.appid = "YOUR_APP_ID";
        Gson gson = new Gson();
        return gson.toJson(baseInfo);
    }

    /**
     * Makes a 0.1-second mono 16 kHz silent MP3 named delay.mp3 in the sign folder, only if it is
     * not there yet. FFmpegKit.execute runs synchronously, so the file exists when this returns,
     * unless the command fails.
     */
    public static void getDelay2Mp3() {
        String d2mp3Path = CommonConfig.getSignPath() + "delay.mp3";
        File fw = new File(d2mp3Path);
        if (!fw.exists()) {
            FFmpegKit.execute(" -f lavfi -t " + "0.1" + " -i anullsrc=16000:cl=mono -ac 1 -ar 16000 " + CommonConfig.getSignPath() + "delay" + ".mp3" + " -y");
        }

    }

    /**
     * Makes a silent stereo 44.1 kHz MP3 whose file name is the delay in tenths of a second,
     * truncated. Delays of zero or less become 0.1. For delay 1.5: num = 15, file 15.mp3, duration
     * div("1.5", "1", 1) = 1.5 seconds. An existing file with that name is reused.
     */
    public static void getDelayMp3(float delay) {
        if (delay <= 0.0F) {
            delay = 0.1F;
        }

        int num = (int)(delay * 10.0F);
        String d2mp3Path = CommonConfig.getDelayPath() + num + ".mp3";
        File fw = new File(d2mp3Path);
        if (!fw.exists()) {
            FFmpegKit.execute(" -f lavfi -t " + div(delay + "", "1", 1) + " -i anullsrc=16000:cl=mono -ac 2 -ar 44100 " + d2mp3Path + " -y");
        }

    }

    /**
     * Resolves the id in this order: the app-level id, which is also saved under device_id; then
     * the device_id value in SPUtils. Next, only if MANAGE_EXTERNAL_STORAGE is granted and the
     * device file exists, the file's contents, which are then cached. Otherwise a new random id is
     * made.
     */
    public static String getDeviceId(Context context) {
        String deviceId = BaseApplication.getAppDeviceId();
        if (StringUtil.isEmpty(deviceId)) {
            String cacheDeviceId = (String)SPUtils.get("device_id", "");
            if (StringUtil.isEmpty(cacheDeviceId)) {
                if (PermissionUtils.checkPermission(context, "android.permission.MANAGE_EXTERNAL_STORAGE")) {
                    if (FileUtil.isExist(CommonConfig.getDevicePath())) {
                        cacheDeviceId = FileUtil.readFileData(CommonConfig.getDevicePath());
                        SPUtils.put("device_id", cacheDeviceId);
                    } else {
                        cacheDeviceId = randomDeviceId(context);
                    }
                } else {
                    cacheDeviceId = randomDeviceId(context);
                }
            }
            return cacheDeviceId;
        } else {
            SPUtils.put("device_id", deviceId);
            return deviceId;
        }
    }

    /**
     * Casts context to Activity, so any other context throws ClassCastException. It returns the
     * shared cache array itself, so a caller who writes into it changes what later calls return.
     */
    public static int[] getDeviceInfo(Context context) {
        if (deviceWidthHeight[0] == 0 && deviceWidthHeight[1] == 0) {
            DisplayMetrics dm = new DisplayMetrics();
            ((Activity)context).getWindowManager().getDefaultDisplay().getMetrics(dm);
            deviceWidthHeight[0] = dm.widthPixels;
            deviceWidthHeight[1] = dm.heightPixels;
        }

        return deviceWidthHeight;
    }

    /**
     * Returns how many times a clip of mDuration ms fits into sLength ms. Each repeat adds
     * mLoopIntvl, and mPlayDelay plus mBgmMoreDur are reserved. Those three are given in seconds
     * and turned into ms, and mBgmMoreDur of 0 is treated as 1 second. Example: mDuration 3000,
     * sLength 20000, delay 1, interval 0.5: (20000 - 1000 - 1000 + 500) / 3500 = 5.28, cast to 5.
     * If sLength < mDuration the result is 1.
     */
    public static int getLoopTimes(long mDuration, long sLength, float mPlayDelay, float mLoopIntvl, float mBgmMoreDur) throws IOException {
        if (mBgmMoreDur == 0.0F) {
            mBgmMoreDur = 1.0F;
        }

        if (sLength < mDuration) {
            return 1;
        } else {
            mLoopIntvl *= 1000.0F;
            mPlayDelay *= 1000.0F;
            mBgmMoreDur *= 1000.0F;
            return (int)((sLength - mPlayDelay - mBgmMoreDur + mLoopIntvl) / (mDuration + mLoopIntvl));
        }
    }

    /**
     * Steps by text length: under 1000 gives 10, under 5000 gives 20, under 10000 gives 30, under
     * 15000 gives 40. Anything from 15000 up gives 15, so 12000 returns 40 but 20000 returns 15.
     */
    public static int getMaxNums(int textlength) {
        if (textlength < 1000) {
            return 10;
        } else if (textlength < 5000) {
            return 20;
        } else if (textlength < 10000) {
            return 30;
        } else {
            return textlength < 15000 ? 40 : 15;
        }
    }

    /**
     * Steps by text length: under 1000 gives 70, under 5000 gives 80, under 10000 gives 85,
     * otherwise 90.
     */
    public static int getMaxProgress(int textlength) {
        if (textlength < 1000) {
            return 70;
        } else if (textlength < 5000) {
            return 80;
        } else {
            return textlength < 10000 ? 85 : 90;
        }
    }

    public static String getPricacyUrl() {
        return "https://www.app.example/newapp/default/#/pages/privacy/tw/privacy?app=AI视频绘画创作&abb=Example&c=ExampleCompany&type=tw&appid=YOUR_APP_ID";
    }

    /**
     * Besides returning the height, each call appends one entry to the screen-display list in
     * PersonalInfoCache. The entry holds a formatted time, "height*width" and a millisecond
     * timestamp. dm is read directly because getScreenSize has just made sure it is set.
     */
    public static int getScreenH(Context context) {
        int screenSize = getScreenSize(context, false);
        List<PersonalInfo> list = PersonalInfoCache.getInstance().getInfoList(PersonalInfoCache.screenDisplayKey);
        PersonalInfo personalInfo = new PersonalInfo();
        personalInfo.time = DateUtil.format(System.currentTimeMillis() / 1000L + "", "yyyy年MM月dd日  HH:mm:ss");
        personalInfo.content = dm.heightPixels + "*" + dm.widthPixels;
        personalInfo.timestamp = System.currentTimeMillis() + "";
        list.add(personalInfo);
        PersonalInfoCache.getInstance().saveInfoList(PersonalInfoCache.screenDisplayKey, list);
        return screenSize;
    }

    private static int getScreenSize(Context context, boolean w) {
        // Only the first call's context is used to measure. Later calls reuse dm whatever context
        // they pass.
        if (dm == null) {
            WindowManager manager = (WindowManager)context.getSystemService(Context.WINDOW_SERVICE);
            dm = new DisplayMetrics();
            manager.getDefaultDisplay().getMetrics(dm);
        }

        return w ? dm.widthPixels : dm.heightPixels;
    }

    public static int getScreenW(Context context) {
        int screenSize = getScreenSize(context, true);
        List<PersonalInfo> list = PersonalInfoCache.getInstance().getInfoList(PersonalInfoCache.screenDisplayKey);
        PersonalInfo personalInfo = new PersonalInfo();
        personalInfo.time = DateUtil.format(System.currentTimeMillis() / 1000L + "", "yyyy年MM月dd日  HH:mm:ss");
        // The entry is written as "width*height", the reverse of getScreenH's order.
        personalInfo.content = dm.widthPixels + "*" + dm.heightPixels;
        personalInfo.timestamp = System.currentTimeMillis() + "";
        list.add(personalInfo);
        PersonalInfoCache.getInstance().saveInfoList(PersonalInfoCache.screenDisplayKey, list);
        return screenSize;
    }

    /**
     * Looks up the platform status_bar_height dimension by name. Returns -1 if no such resource
     * exists.
     */
    public static int getStatusBarHeight(Context context) {
        int result = -1;
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = context.getResources().getDimensionPixelSize(resourceId);
        }

        return result;
    }

    public static String getString(String record) {
        // The literal 自动 maps to an empty string, and any other value is returned unchanged. A
        // null record throws NullPointerException.
        return record.equals("自动") ? "" : record;
    }

    /**
     * Returns a matcher that has not been run; callers must call find() or matches(). Group 1
     * holds the number inside the brackets before 秒, with an optional decimal part, for example
     * "1.5" from "[1.5秒]".
     */
    public static Matcher getTimesNumber(String text) {
        String regEx = "\\[(\\d+(\\.\\d+)?)秒\\]";
        Pattern pat = Pattern.compile(regEx);
        Matcher mat = pat.matcher(text);
        return mat;
    }

    public static HashMap<String, Integer> getToolsMap() {
        // Filled only the first time, while the map is empty. Keys are tool category ids as
        // strings, and "-1" maps to its own icon.
        if (mToolsMap.isEmpty()) {
            mToolsMap.put("-1", R.mipmap.ic_tools_sort_rm);
            mToolsMap.put("25", R.mipmap.ic_tools_sort_zc);
            mToolsMap.put("26", R.mipmap.ic_tools_sort_jsdh);
            mToolsMap.put("1", R.mipmap.ic_tools_sort_xzfz);
            mToolsMap.put("2", R.mipmap.ic_tools_sort_wzgs);
            mToolsMap.put("3", R.mipmap.ic_tools_sort_shzl);
            mToolsMap.put("4", R.mipmap.ic_tools_sort_fssw);
            mToolsMap.put("5", R.mipmap.ic_tools_sort_wbcy);
            mToolsMap.put("6", R.mipmap.ic_tools_sort_gj);
            mToolsMap.put("7", R.mipmap.ic_tools_sort_yyfy);
            mToolsMap.put("8", R.mipmap.ic_tools_sort_ai);
            mToolsMap.put("9", R.mipmap.ic_tools_sort_xlsj);
            mToolsMap.put("10", R.mipmap.ic_tools_sort_dppj);
            mToolsMap.put("11", R.mipmap.ic_tools_sort_it_bc);
            mToolsMap.put("12", R.mipmap.ic_tools_sort_seo);
            mToolsMap.put("14", R.mipmap.ic_tools_sort_qwzs);
            mToolsMap.put("15", R.mipmap.ic_tools_sort_yx);
            mToolsMap.put("16", R.mipmap.ic_tools_sort_xsls);
            mToolsMap.put("17", R.mipmap.ic_tools_sort_blyj);
            mToolsMap.put("18", R.mipmap.ic_tools_sort_qyzw);
            mToolsMap.put("19", R.mipmap.ic_tools_sort_jrgw);
            mToolsMap.put("20", R.mipmap.ic_tools_sort_hygw);
            mToolsMap.put("21", R.mipmap.ic_tools_sort_yy);
            mToolsMap.put("22", R.mipmap.ic_tools_sort_ty);
            mToolsMap.put("23", R.mipmap.ic_tools_sort_zdjs);
            mToolsMap.put("24", R.mipmap.ic_tools_sort_zxzj);
        }

        return mToolsMap;
    }

    public static String getUserStatementUrl() {
        return "https://www.app.example/newapp/default/#/?app=AI视频绘画创作&abb=Example&c=ExampleCompany&type=tw&appid=YOUR_APP_ID";
    }

    public static int getVersionCode() {
        // Fixed values returned as the version code and name; nothing here reads the package info.
        return 6;
    }

    public static String getVersionName() {
        return "1.0.6";
    }

    /**
     * Builds MediaStore video columns using their raw column names. paramLong fills the taken,
     * modified and added dates, and dur fills duration, so callers must pass the units those
     * columns expect.
     */
    public static ContentValues getVideoContentValues(Context context, File paramFile, long paramLong, long dur) {
        ContentValues localContentValues = new ContentValues();
        localContentValues.put("title", paramFile.getName());
        localContentValues.put("_display_name", paramFile.getName());
        localContentValues.put("mime_type", "video/mp4");
        localContentValues.put("datetaken", paramLong);
        localContentValues.put("date_modified", paramLong);
        localContentValues.put("date_added", paramLong);
        localContentValues.put("_data", paramFile.getAbsolutePath());
        localContentValues.put("_size", paramFile.length());
        localContentValues.put("duration", dur);
        return localContentValues;
    }

    public static void goLogin(Activity mContext) {
        // The isWeixinInstalled flag stored by SPUtils picks the pre-login screen. Without it, the
        // mobile-number login activity is opened.
        boolean isWeixinInstalled = (Boolean)SPUtils.get("isWeixinInstalled", false);
        if (isWeixinInstalled) {
            PreLoginActivity.start(mContext);
        } else {
            Intent intent = new Intent(mContext, MobileLoginActivity.class);
            mContext.startActivity(intent);
        }

    }

    public static void goPermission(Context mContext, ArrayList<String> tips, ArrayList<String> permissions) {
        Intent intent = new Intent();
        intent.setClass(mContext, PermissionActivity.class);
        // tips and permissions are sent as two parallel string lists under those extra keys for
        // PermissionActivity to read.
        intent.putStringArrayListExtra("tips", tips);
        intent.putStringArrayListExtra("permissions", permissions);
        mContext.startActivity(intent);
    }

    //跳转客服
    public static void goService(final int index, final Context context) {
        // index counts sign-in retries. Each successful logout in unicornLogOut calls back with
        // index + 1, so starting at 0 allows runs 0 to 3 before this returns.
        if (index > 3) return;

        // UnicornId is the user id last registered with the customer-service SDK. "1" means none
        // is registered.
        String id = (String) SPUtils.get("UnicornId", "1");
        UserSession.getInstance();
        // There are three cases. A different logged-in user was registered, so log out and retry.
        // Nothing is registered or no one is logged in, so register and then open. The same user
        // is registered, so open directly.
        if (!StringUtil.isEmpty(UserSession.userId) &&
                !id.equals(UserSession.userId) &&
                !"1".equals(id)) {

            unicornLogOut(index, context);

        } else if (id.equals("1") || StringUtil.isEmpty(UserSession.userId)) {
            YSFUserInfo userInfo = new YSFUserInfo();
            // A user who is not logged in gets a fresh random UUID on every call. The first branch
            // needs a non-empty userId, so such users land here again each time.
            userInfo.userId = StringUtil.isEmpty(UserSession.userId) ? UUID.randomUUID().toString() : UserSession.userId;
            userInfo.authToken = "auth-token-from-user-server";

            List<KFBean> list = new ArrayList<>();
            // Extra profile fields are sent as a JSON list: the app name with an _Android suffix,
            // and the account, or the literal 未登录 when not logged in.
            list.add(new KFBean("real_name", context.getString(R.string.app_name) + "_Android"));
            list.add(new KFBean(0, "account", "账号", StringUtil.isEmpty(UserSession.userId) ? "未登录" : UserSession.userId));
            String json = GsonUtils.beanToJson(list);
            userInfo.data = json;
            Unicorn.setUserInfo(userInfo, new RequestCallback<Void>() {
                @Override
                public void onSuccess(Void aVoid) {
                    // Saving the registered id lets the next call compare it with the current
                    // user.
                    SPUtils.put("UnicornId", userInfo.userId);

                    String sourceTitle = "来源页面标题";
                    String sourceUrl = "来源页面的url";
                    String sourceCustom = "来源扩展参数";
                    ConsultSource source = new ConsultSource(sourceUrl, sourceTitle, sourceCustom);

                    Unicorn.openServiceActivity(context, "智能客服", source);
                }

                @Override
                public void onException(Throwable throwable) {
                    // Registration failure and exceptions both go through logout and a retry with
                    // the next index.
                    unicornLogOut(index, context);
                }

                @Override
                public void onFailed(int i) {
                    unicornLogOut(index, context);
                }
            });
        } else {
            String sourceTitle = "来源页面标题";
            String sourceUrl = "来源页面的url";
            String sourceCustom = "来源扩展参数";
            ConsultSource source = new ConsultSource(sourceUrl, sourceTitle, sourceCustom);
            Unicorn.openServiceActivity(context, "智能客服", source);
        }

    }

    /**
     * Intent.FLAG_ACTIVITY_NEW_TASK is required to start an activity from a non-Activity context.
     */
    public static void goVipCenter(Context context, int key) {
        Intent intent = new Intent(context, VipCenterActivity2.class);
        // The key value is handed to VipCenterActivity2 under the extra "key".
        intent.putExtra("key", key);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }

        context.startActivity(intent);
    }

    public static void hideSoftKeyboard(Activity activity) {
        // Does nothing when no view has focus. 2 is InputMethodManager.HIDE_NOT_ALWAYS.
        View view = activity.getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager)activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 2);
        }

    }

    /**
     * Colours, in content, the first occurrence of each word in msg, found with indexOf, and shows
     * the result in et. Nothing changes when msg is null or empty. For an EditText the cursor ends
     * at the start of the last word handled. 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE.
     */
    public static void illegalMessageCode(List<String> msg, TextView et, String content) {
        int start;
        if (msg != null && !msg.isEmpty()) {
            SpannableStringBuilder builder = new SpannableStringBuilder(content);
            ForegroundColorSpan span = new ForegroundColorSpan(Color.parseColor("#FF3661"));
            start = 0;
            int index = 0;

            for(int size = msg.size(); index < size; ++index) {
                String item = (String)msg.get(index);
                start = content.indexOf(item);
                int end = start + item.length();
                // A span marks one range only: each word gets its own.
                span = new ForegroundColorSpan(Color.parseColor("#FF3661"));
                builder.setSpan(span, start, end, 33);
            }

            // Sets LinkMovementMethod on the view before the spanned text is shown.
            et.setMovementMethod(LinkMovementMethod.getInstance());
            et.setText(builder);
            if (et instanceof EditText) {
                ((EditText)et).setSelection(start);
            }
        }

    }

    /**
     * Requests the OCR token only while none has been obtained. Each failure raises initTokenNums
     * and calls this method again from onError, so a run of failures stops after 10 in total. A
     * later outside call still tries once more.
     */
    public static void initAccessToken() {
        if (!hasGotToken) {
            OCR.getInstance(BaseApplication.getInstance()).initAccessToken(new OnResultListener<AccessToken>() {
                public void onResult(AccessToken result) {
                    Utils.hasGotToken = true;
                }

                public void onError(OCRError error) {
                    error.printStackTrace();
                    ++Utils.initTokenNums;
                    if (Utils.initTokenNums < 10 && BaseApplication.getInstance() != null) {
                        Utils.initAccessToken();
                    }

                }
            }, BaseApplication.getInstance());
        }
    }

    public static void initSDCard() {
        // Posts two events on the refresh tag, init_sdcard and then userinfo, for RxBus
        // subscribers.
        RxBus.get().post("refresh", new CustomDialog("init_sdcard"));
        RxBus.get().post("refresh", new CustomDialog("userinfo"));
    }

    /**
     * Returns true, meaning too fast, when the time since the last accepted click is positive and
     * below time ms. Only accepted clicks move lastClickTime. With time = 500: accepted at 1000,
     * 1300 is too fast, 1600 is accepted. A zero or negative gap counts as accepted.
     */
    public static boolean isFastDoubleClick(int time) {
        long curTimestamp = System.currentTimeMillis();
        long lastTimestamp = lastClickTime;
        long timeInterval = curTimestamp - lastTimestamp;
        if (0L < timeInterval && (long)time > timeInterval) {
            return true;
        } else {
            lastClickTime = curTimestamp;
            return false;
        }
    }

    public static boolean isHasNet(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // No active network, or one reported as not available, gives false.
        NetworkInfo activeInfo = connectivityManager.getActiveNetworkInfo();
        return activeInfo != null && activeInfo.isAvailable();
    }

    /**
     * Only checks the RemoveCopyExtraction counter against the configured daily limit, and does
     * not raise it. True means blocked, in which case the callback has already shown the toast.
     */
    public static boolean limitToRemoveCopyExtraction(ChatCallback onCallBackLisitener) {
        Integer flag = (Integer)SPUtils.get("RemoveCopyExtraction", 0);
        if (flag == null) {
            flag = 0;
        }

        if (flag >= ConfigManager.getInstance().getCopyExtractionLimit()) {
            onCallBackLisitener.showToast("已达到每日文案提取最大次数!");
            return true;
        } else {
            return false;
        }
    }

    /**
     * Same check as above, using the RemoveWatermark counter and the configured watermark limit.
     */
    public static boolean limitToRemoveWatermark(ChatCallback onCallBackLisitener) {
        Integer flag = (Integer)SPUtils.get("RemoveWatermark", 0);
        if (flag == null) {
            flag = 0;
        }

        if (flag >= ConfigManager.getInstance().getRemoveWatermarkLimit()) {
            onCallBackLisitener.showToast("已达到每日去水印最大次数!");
            return true;
        } else {
            return false;
        }
    }

    /**
     * First decodes bounds only to get the size, then works out a sample size for a 2000-pixel
     * target. It then decodes the full image and scales it to width / inSampleSize by height /
     * inSampleSize. An 8000x6000 image gives sample 2, so the output is 4000x3000. The PNG goes to
     * the AIDraw temporary path, and that path is returned even if writing failed.
     */
    public static String maximumResolutionOfOneSideOfAnImage(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int width = options.outWidth;
        int height = options.outHeight;
        int inSampleSize = calculateInSampleSize(options, 2000, 2000);
        DebugLogger.d("inSampleSize = " + inSampleSize);
        options.inJustDecodeBounds = false;
        Bitmap bitmap = BitmapFactory.decodeFile(path);
        bitmap = Bitmap.createScaledBitmap(bitmap, width / inSampleSize, height / inSampleSize, true);
        String tmpPathAIDraw = CommonConfig.getTmpPathAIDraw();

        try (FileOutputStream fos = new FileOutputStream(tmpPathAIDraw)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
        } catch (IOException e) {
            e.printStackTrace();
        }

        return CommonConfig.getTmpPathAIDraw();
    }

    /**
     * The inverse of dip2px, with the same +0.5 rounding of positive values to the nearest dp.
     */
    public static int px2dip(Context context, float pxValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int)(pxValue / scale + 0.5F);
    }

    /**
     * The inverse of sp2px, also adding 0.5 to the float result.
     */
    public static float px2sp(Context context, float pxValue) {
        float fontScale = context.getResources().getDisplayMetrics().scaledDensity;
        return pxValue / fontScale + 0.5F;
    }

    /**
     * Makes 32 symbols from legalChars, 62 choices each, using java.util.Random. It stores the id
     * under device_id before returning it, so getDeviceId finds it next time.
     */
    private static String randomDeviceId(Context context) {
        Random random = new Random();
        StringBuilder id = new StringBuilder();

        for(int i = 0; i < 32; ++i) {
            id.append(legalChars[random.nextInt(legalChars.length)]);
        }

        SPUtils.put("device_id", id.toString());
        return id.toString();
    }

    public static void removeViewFormParent(View v) {
        // Does nothing for a null view or when the parent is not a ViewGroup.
        if (v != null) {
            ViewParent parent = v.getParent();
            if (parent instanceof ViewGroup) {
                ViewGroup group = (ViewGroup)parent;
                group.removeView(v);
            }
        }

    }

    /**
     * Only writes a JPEG at quality 100 to path. Unlike saveBitmapFile2, it adds nothing to
     * MediaStore and sends no scan broadcast.
     */
    public static void saveBitmapFile(Bitmap bitmap, String path) {
        File file = new File(path);

        try {
            BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(file));
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos);
            bos.flush();
            bos.close();
        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    /**
     * A w or h of -1 means use the drawable's own size. setCompoundDrawables needs bounds set
     * first, and it clears the other three sides. Returns false when the view is null or the
     * drawable cannot be loaded.
     */
    public static boolean setBottomDrawable(Context context, TextView tv, int drawableID, int w, int h) {
        if (tv == null) {
            return false;
        } else {
            Drawable drawable = ContextCompat.getDrawable(context, drawableID);
            if (drawable == null) {
                return false;
            } else {
                drawable.setBounds(0, 0, w == -1 ? drawable.getIntrinsicWidth() : w, h == -1 ? drawable.getIntrinsicHeight() : h);
                tv.setCompoundDrawables((Drawable)null, (Drawable)null, (Drawable)null, drawable);
                return true;
            }
        }
    }

    public static String setFormat(String patterns, String juli) {
        // Formats juli with the DecimalFormat pattern using HALF_UP. Pattern "0" turns "2.5" into
        // "3". Pattern "0.00" turns "3.14159" into "3.14". A non-numeric juli throws
        // NumberFormatException.
        DecimalFormat df = new DecimalFormat(patterns);
        df.setRoundingMode(RoundingMode.HALF_UP);
        Double disd = Double.parseDouble(juli);
        String yearAfter = df.format(disd);
        return yearAfter;
    }

    /**
     * Same as setBottomDrawable, but puts the drawable on the left side.
     */
    public static boolean setLeftDrawable(Context context, TextView tv, int drawableID, int w, int h) {
        if (tv == null) {
            return false;
        } else {
            Drawable drawable = ContextCompat.getDrawable(context, drawableID);
            if (drawable == null) {
                return false;
            } else {
                drawable.setBounds(0, 0, w == -1 ? drawable.getIntrinsicWidth() : w, h == -1 ? drawable.getIntrinsicHeight() : h);
                tv.setCompoundDrawables(drawable, (Drawable)null, (Drawable)null, (Drawable)null);
                return true;
            }
        }
    }

    /**
     * Sets the default header and footer factories for SmartRefreshLayout. Each factory also sets
     * the layout's primary colours every time it builds a header or footer.
     */
    public static void setRefreshHeaderAndFooter() {
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(new DefaultRefreshHeaderCreator() {
            @Override
            public RefreshHeader createRefreshHeader(Context context, RefreshLayout layout) {
                layout.setPrimaryColorsId(R.color.backgroud, R.color.txt_refresh_color);
                MaterialHeader headerView = new MaterialHeader(context);
                headerView.setShowBezierWave(false);
                return headerView;
            }
        });
        SmartRefreshLayout.setDefaultRefreshFooterCreator(new DefaultRefreshFooterCreator() {
            @Override
            public RefreshFooter createRefreshFooter(Context context, RefreshLayout layout) {
                layout.setPrimaryColorsId(R.color.backgroud, R.color.txt_refresh_color);
                ClassicsFooter footerView = new ClassicsFooter(context);
                footerView.setSpinnerStyle(SpinnerStyle.Translate);
                return footerView;
            }
        });
    }

    public static void setStatusBar(Context context, View rootView) {
        // Replaces all the root view's padding with a top padding equal to the status bar height.
        rootView.setPadding(0, getStatusBarHeight(context), 0, 0);
    }

    /**
     * This clears FLAG_TRANSLUCENT_STATUS, sets LAYOUT_STABLE | LAYOUT_FULLSCREEN, adds
     * FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS and sets a transparent colour, so content draws under the
     * status bar.
     */
    public static void setStatusBarFullTransparent(Activity activity) {
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);

    }

    public static void showPayTip(final Activity mContext, int flog, final ItemClickListener onCallBackListener) {
        // flog 1 uses the wechat_pay_tip flag and any other value uses alipay_pay_tip. Once the
        // user has agreed, later calls skip the dialog and report 1. Declining reports 0 and is
        // not stored, so the tip appears again next time.
        if (flog == 1) {
            boolean istip = (Boolean)SPUtils.get("wechat_pay_tip", false);
            if (istip) {
                onCallBackListener.onItemsClick(1);
            } else {
                showTip(mContext, "为实现让用户在" + mContext.getString(R.string.app_name) + "应用中使用微信支付功能，微信会收集用户发起支付时" + mContext.getString(R.string.app_name) + "应用生成的微信支付订单标识并向微信APP传输，并在用户进行支付操作后向" + mContext.getString(R.string.app_name) + "应用传输本次支付是否成功的状态信息。请注意，微信支付功能由财付通支付科技有限公司（下称“财付通公司”）提供服务。如需进一步了解微信支付功能的隐私政策，请在浏览器打开以下链接进行查看：\n https://posts.tenpay.com/posts/18ed0968618e3db204d4931651708953.html ", "不同意", "同意", new ItemClickListener() {
                    public void onItemsClick(int position) {
                        if (position == 1) {
                            SPUtils.put("wechat_pay_tip", true);
                            onCallBackListener.onItemsClick(1);
                        } else {
                            onCallBackListener.onItemsClick(0);
                        }

                    }
                });
            }
        } else {
            boolean istip = (Boolean)SPUtils.get("alipay_pay_tip", false);
            if (istip) {
                onCallBackListener.onItemsClick(1);
            } else {
                showTip(mContext, mContext.getString(R.string.app_name) + "应用中使用支付宝支付功能，为了保障您的账户和资金安全以及支付服务的安全稳定运行，同时为了履行反洗钱、反恐怖融资、反电信网络诈骗等法定义务，支付宝需要收集和使用您的下列个人信息：不可变更设备唯一标识、可变更设备唯一标识、基本设备信息、软件安装列表以及网络信息。为实现网络链路的选择和优化，以提升用户体验，支付宝需要收集和使用网络信息。如需进一步了解支付宝支付功能的隐私政策，请在浏览器打开以下链接进行查看：\n https://opendocs.alipay.com/common/02kiq3", "不同意", "同意", new ItemClickListener() {
                    public void onItemsClick(int position) {
                        if (position == 1) {
                            SPUtils.put("alipay_pay_tip", true);
                            onCallBackListener.onItemsClick(1);
                        } else {
                            onCallBackListener.onItemsClick(0);
                        }

                    }
                });
            }
        }

    }

    /**
     * Unlike the storage and record prompts, refuse_camera is written only when the user declines.
     */
    public static void showRequestCameraPermission(final Context context, final LoginSuccessListener onCallBackListener) {
        ConfirmDialog confirmDialog = new ConfirmDialog(context);
        confirmDialog.setDialogTitle("使用提示");
        confirmDialog.setMessage("相机权限用于打开相机进行拍照");
        confirmDialog.setNegativeButton("不同意", new View.OnClickListener() {
            public void onClick(View v) {
                SPUtils.put("refuse_camera", true);
            }
        });
        confirmDialog.setPositiveButton("同意", 0, 0, new View.OnClickListener() {
            public void onClick(View v) {
                onCallBackListener.onLoginSuccess();
            }
        });
        confirmDialog.show();
    }

    /**
     * Sets refuse_old_sdcard before the dialog is shown, so the flag ends up true whatever the
     * user picks.
     */
    public static void showRequestPermission2(final Context context, final LoginSuccessListener onCallBackListener) {
        SPUtils.put("refuse_old_sdcard", true);
        ConfirmDialog confirmDialog = new ConfirmDialog(context);
        confirmDialog.setDialogTitle("使用提示");
        confirmDialog.setMessage("存储权限用于获取SD卡图片文件,保存用户信息");
        confirmDialog.setNegativeButton("不同意", new View.OnClickListener() {
            public void onClick(View v) {
                SPUtils.put("refuse_old_sdcard", true);
            }
        });
        confirmDialog.setPositiveButton("同意", 0, 0, new View.OnClickListener() {
            public void onClick(View v) {
                onCallBackListener.onLoginSuccess();
            }
        });
        confirmDialog.show();
    }

    /**
     * Sets refuse_record before showing the dialog, the same as the storage prompts.
     */
    public static void showRequestRecordPermission(final Context context, final LoginSuccessListener onCallBackListener) {
        SPUtils.put("refuse_record", true);
        ConfirmDialog confirmDialog = new ConfirmDialog(context);
        confirmDialog.setDialogTitle("使用提示");
        confirmDialog.setMessage("录音权限用于记录声音,生成您的作品");
        confirmDialog.setNegativeButton("不同意", new View.OnClickListener() {
            public void onClick(View v) {
                SPUtils.put("refuse_record", true);
            }
        });
        confirmDialog.setPositiveButton("同意", 0, 0, new View.OnClickListener() {
            public void onClick(View v) {
                onCallBackListener.onLoginSuccess();
            }
        });
        confirmDialog.show();
    }

    public static void showTip(Context context, String content, String cancel, String ok, final ItemClickListener onItemsClickListener) {
        // context must be an Activity. If it is finishing, this returns without calling the
        // listener, so callers waiting for 0 or 1 get nothing.
        if (((Activity)context).isFinishing()) return;

        if (confirmDialog != null) {
            confirmDialog.dismiss();
            confirmDialog = null;
        }

        confirmDialog = new ConfirmDialog(context);
        confirmDialog.setDialogTitle("温馨提示");
        confirmDialog.setMessage(content);
        // The negative button reports 0 and the positive button reports 1, each before dismissing.
        confirmDialog.setNegativeButton(cancel, new View.OnClickListener() {
            public void onClick(View v) {
                if (onItemsClickListener != null) {
                    onItemsClickListener.onItemsClick(0);
                }

                Utils.confirmDialog.dismiss();
            }
        });
        confirmDialog.setPositiveButton(ok, R.drawable.bg_tip_left, R.color.white, new View.OnClickListener() {
            public void onClick(View v) {
                if (onItemsClickListener != null) {
                    onItemsClickListener.onItemsClick(1);
                }

                Utils.confirmDialog.dismiss();
            }
        });
        confirmDialog.show();
    }

    /**
     * Same flow as showTip, with a caller-supplied title and the blue positive-button background.
     */
    public static void showTipBgBlue(Context context, String title, String content, String cancel, String ok, final ItemClickListener onItemsClickListener) {
        if (((Activity)context).isFinishing()) return;

        if (confirmDialog != null) {
            confirmDialog.dismiss();
            confirmDialog = null;
        }

        confirmDialog = new ConfirmDialog(context);
        confirmDialog.setDialogTitle(title);
        confirmDialog.setMessage(content);
        confirmDialog.setNegativeButton(cancel, new View.OnClickListener() {
            public void onClick(View v) {
                if (onItemsClickListener != null) {
                    onItemsClickListener.onItemsClick(0);
                }

                Utils.confirmDialog.dismiss();
            }
        });
        confirmDialog.setPositiveButton(ok, R.drawable.bg_tip_blue, R.color.white, new View.OnClickListener() {
            public void onClick(View v) {
                if (onItemsClickListener != null) {
                    onItemsClickListener.onItemsClick(1);
                }

                Utils.confirmDialog.dismiss();
            }
        });
        confirmDialog.show();
    }

    public static void showUpTip(final Context context) {
        // The previous tip is dismissed before the null and finishing checks, so an early return
        // still clears any tip on screen. The new dialog has only a positive button.
        if (confirmDialog != null) {
            confirmDialog.dismiss();
            confirmDialog = null;
        }

        if (context == null) return;

        if (((Activity)context).isFinishing()) return;

        confirmDialog = new ConfirmDialog(context);
        confirmDialog.setDialogTitle("温馨提示");
        confirmDialog.setMessage("请升级版本");
        confirmDialog.setPositiveButton("当前版本不可用,请升级版本", R.drawable.bg_tip, R.color.white, new View.OnClickListener() {
            public void onClick(View v) {
                Utils.confirmDialog.dismiss();
            }
        });
        confirmDialog.show();
    }

    /**
     * Lays out str in tvScore at the given pixel size and style, then passes the page texts to
     * callback.onListResult. The view's layout params must be ConstraintLayout.LayoutParams.
     * Values from date are dp turned into px, and bottom padding is 0. A fontInterval of 5 becomes
     * letter spacing 0.1. A value of -1 keeps the default spacing.
     */
    public static void splitTextForTextViews2(final int width, final int height, TextView tvScore, final String str, TextBean date, final LoginSuccessListener callback) {
        final List<String> textViewContents = new ArrayList();
        ViewGroup.MarginLayoutParams boxLayoutParams = (ConstraintLayout.LayoutParams)tvScore.getLayoutParams();
        boxLayoutParams.width = width;
        boxLayoutParams.height = height;
        tvScore.setLayoutParams(boxLayoutParams);
        tvScore.setPadding(dip2px(date.left), dip2px(date.top), dip2px(date.right), 0);
        tvScore.setTextSize(0, (float)dip2px(date.fontSize));
        if (date.fontInterval != -1) {
            tvScore.setLetterSpacing((float)date.fontInterval / 50.0F);
        }

        if (date.lineInterval != -1) {
            tvScore.setLineSpacing((float)date.lineInterval, 1.0F);
        }

        if (StringUtil.isNotEmpty(date.fontColorStr)) {
            tvScore.setTextColor(Color.parseColor(date.fontColorStr));
        }

        tvScore.setText(str);
        tvScore.requestLayout();
        // once laid out, group the text lines into pages that fit the view height
        tvScore.post(() -> {
            Layout layout = tvScore.getLayout();
            int _height = layout.getHeight();
            DebugLogger.d("height = " + _height);
            int totalLineCount = layout.getLineCount();
            DebugLogger.d("总行数lineCount = " + totalLineCount);
            // Average line height: a 1200-pixel layout with 20 lines gives lineH = 60.
            int lineH = _height / totalLineCount;
            DebugLogger.d("每行高度lineH = " + lineH);
            // maxLine is only logged; page breaks use the height test below.
            int maxLine =  height / lineH;
            DebugLogger.d("每页行数pageLineCount = " + maxLine);
            StringBuilder builder = new StringBuilder();
            int n = 0;

            for(int k = 0; k < totalLineCount; ++k) {
                float _pageLineCount = n * lineH;
                DebugLogger.d(textViewContents.size() + "页;第" + n + "行，总高度 = " + _pageLineCount);
                // Starts a new page when the lines gathered so far reach one line short of the
                // height. With height 600 and lineH 60, a break happens at n = 9, so each full
                // page holds 9 lines.
                if (_pageLineCount >= height - lineH) {
                    textViewContents.add(builder.toString());
                    builder = new StringBuilder();
                    n = 0;
                }

                ++n;
                int start = layout.getLineStart(k);
                int end = layout.getLineEnd(k);
                String c = str.substring(start, end);
                builder.append(c);
                // Ends every line with a newline, so wrapped lines stay on separate lines in the
                // page text.
                if (!builder.toString().endsWith("\n")) {
                    builder.append("\n");
                }
            }

            // Only the last page is trimmed; earlier pages keep their trailing newline. Because
            // this runs inside post, the callback fires on the UI thread after layout.
            textViewContents.add(builder.toString().trim());
            DebugLogger.d("textViewContents.size() = " + textViewContents.size());
            if (callback != null) {
                callback.onListResult(textViewContents);
            }

        });
    }

    /**
     * Returns -1 when not logged in (the login screen opens), 1 when not VIP (the VIP centre opens
     * with key 0), 2 when TOOLS_RESTRICT has reached the daily limit, and 0 when use is allowed.
     * Login is checked first.
     */
    public static int toolUsedLimit(Activity activity) {
        if (!UserSession.getInstance().isLoggedIn()) {
            goLogin(activity);
            Toaster.show("请先登录");
            return -1;
        } else {
            int ToolUsedTimes = (Integer)SPUtils.get("TOOLS_RESTRICT", 0);
            if (!ChargeManager.getInstance().isVip()) {
                Toaster.show("请开通会员");
                Utils.goVipCenter(activity, 0);
                return 1;
            } else if (ToolUsedTimes >= ConfigManager.getInstance().getDailyToolLimit()) {
                return 2;
            } else {
                return 0;
            }
        }
    }

    public static void toolUsedSuccessfully() {
        // Adds one to TOOLS_RESTRICT, the counter that toolUsedLimit compares with the daily
        // limit. It must be called after each successful use.
        int toolUsedTimes = (int)SPUtils.get("TOOLS_RESTRICT", 0);
        ++toolUsedTimes;
        SPUtils.put("TOOLS_RESTRICT", toolUsedTimes);
    }

    private static void unicornLogOut(final int index, final Context context) {
         // Clears the SDK user. On success it resets UnicornId to the "1" sentinel and retries
         // goService with the next index. Failures and exceptions end the chain with no callback.
         Unicorn.setUserInfo(null, new RequestCallback<Void>() {
                    @Override
                    public void onSuccess(Void aVoid) {
                        SPUtils.put("UnicornId", "1");
                        goService(index + 1, context);
                    }

                    @Override
                    public void onException(Throwable throwable) {

                    }

                    @Override
                    public void onFailed(int i) {

                    }
                });
    }

    public static void userTools(Activity context, final LoginSuccessListener listener) {
        // Maps toolUsedLimit's codes to callbacks. A result of 2 only shows a toast and calls no
        // listener. The screens for -1 and 1 have already been opened by toolUsedLimit.
        int result = toolUsedLimit(context);
        if (result == 2) {
            Toaster.show("今日次数已用尽");
        } else if (result == 0) {
            if (listener != null)
                listener.onLoginSuccess();
        } else if (result == -1 || result == 1) {
            if (listener != null)
                listener.onFailure(false);
        }
    }

    public static void verifyPhone(Context context) {
        VerifyPhoneDialog dialog = new VerifyPhoneDialog(context);
        // The verification dialog cannot be dismissed with back or an outside touch.
        dialog.setCancelable(false);
        dialog.show();
    }

    public static void writeRequestHelp(int code, WriteRequestCallback onCallBackLisitener) {
        // Only checks connectivity. With a network it calls onSuccess(1), and without one it shows
        // a toast and makes no callback.
        if (!isHasNet(BaseApplication.getInstance())) {
            Toaster.show("请检查网络");
        } else {
            if (onCallBackLisitener != null) {
                onCallBackLisitener.onSuccess(1);
            }

        }
    }
}
