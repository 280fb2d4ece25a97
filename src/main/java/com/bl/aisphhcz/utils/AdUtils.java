package com.bl.aisphhcz.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

/**
 * 广告归因: the track id the ad channel gave the installed package.
 */
public class AdUtils {

    /**
     * The "TRACK_ID" meta-data of the package's manifest; "" when it has none.
     */
    public static String getTrackId(Context context, String packageName) throws PackageManager.NameNotFoundException {
        ApplicationInfo info = context.getPackageManager().getApplicationInfo(packageName, PackageManager.GET_META_DATA);
        Bundle metaData = info.metaData;
        if (metaData == null) {
            return "";
        }
        Object value = metaData.get("TRACK_ID");
        return value == null ? "" : String.valueOf(value);
    }
}
