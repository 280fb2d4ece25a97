/*
 * Turns permission name strings into localized, human-readable labels and joins them into dialog
 * text. collectPermissionHints maps each known permission to a string resource, choosing some
 * variants by API level or by what else is in the list, and it drops duplicate labels. joinHints
 * concatenates labels with the '、' separator. buildRequestMessage and describePermissions both
 * compose these two methods; buildRequestMessage also appends a purpose phrase chosen by the first
 * permission.
 */
package com.bl.aisphhcz.permission;

import android.content.Context;
import android.os.Build;

import com.bl.painting.R;

import java.util.ArrayList;
import java.util.List;

import androidx.annotation.NonNull;

/**
 * 权限文案统一生成工具类
 */
public final class PermissionHints {

    /**
     * Returns a new, possibly empty list; a null context or a null list gives the empty list
     * instead of throwing. Labels keep the order in which they first appear. A permission with no
     * case, or with a case that leaves the hint null, adds nothing.
     */
    @NonNull
    public static List<String> collectPermissionHints(Context context, List<String> permissions) {
        List<String> list = new ArrayList<>();
        if (context == null) {
            return list;
        }
        if (permissions == null) {
            return list;
        }
        // Each element must be non-null, since a switch on a null String throws
        // NullPointerException.
        for (String permission : permissions) {
            String hint = null;
            switch (permission) {
                case "android.permission.READ_EXTERNAL_STORAGE":
                case "android.permission.WRITE_EXTERNAL_STORAGE":
                    hint = context.getString(R.string.common_permission_storage);
                    break;
                case "android.permission.CAMERA":
                    hint = context.getString(R.string.common_permission_camera);
                    break;
                case "android.permission.RECEIVE_SMS":
                case "android.permission.READ_SMS":
                case "android.permission.SEND_SMS":
                case "android.permission.RECEIVE_MMS":
                case "android.permission.RECEIVE_WAP_PUSH":
                    hint = context.getString(R.string.common_permission_sms);
                    break;
                case "android.permission.READ_CONTACTS":
                case "android.permission.WRITE_CONTACTS":
                case "android.permission.GET_ACCOUNTS":
                    hint = context.getString(R.string.common_permission_contacts);
                    break;
                case "android.permission.ACCESS_FINE_LOCATION":
                case "android.permission.ACCESS_COARSE_LOCATION":
                case "android.permission.ACCESS_BACKGROUND_LOCATION":
                    // Background location gets its own label only on API 29 and up, and only when
                    // neither foreground location permission is in the same list. Example:
                    // [ACCESS_BACKGROUND_LOCATION] on API 29 gives the background label.
                    // [ACCESS_FINE_LOCATION, ACCESS_BACKGROUND_LOCATION] gives the plain location
                    // label twice, which collapses to one entry.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
                            && !permissions.contains("android.permission.ACCESS_FINE_LOCATION")
                            && !permissions.contains("android.permission.ACCESS_COARSE_LOCATION")) {
                        hint = context.getString(R.string.common_permission_location_background);
                    } else {
                        hint = context.getString(R.string.common_permission_location);
                    }
                    break;
                case "android.permission.READ_CALL_LOG":
                case "android.permission.WRITE_CALL_LOG":
                case "android.permission.PROCESS_OUTGOING_CALLS":
                    // From API 29 these permissions map to the call-log label. On older versions
                    // they share the phone label, which then merges with any phone permission in
                    // the list through the duplicate check.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        hint = context.getString(R.string.common_permission_call_logs);
                    } else {
                        hint = context.getString(R.string.common_permission_phone);
                    }
                    break;
                case "android.permission.RECORD_AUDIO":
                    hint = context.getString(R.string.common_permission_microphone);
                    break;
                case "android.permission.READ_CALENDAR":
                case "android.permission.WRITE_CALENDAR":
                    hint = context.getString(R.string.common_permission_calendar);
                    break;
                case "android.permission.BODY_SENSORS_BACKGROUND":
                case "android.permission.BODY_SENSORS":
                    // Unlike the location case, this check has no API-level gate: either sensor
                    // permission gets the background label whenever BODY_SENSORS itself is absent
                    // from the list.
                    if (!permissions.contains("android.permission.BODY_SENSORS")) {
                        hint = context.getString(R.string.common_permission_body_sensors_background);
                    } else {
                        hint = context.getString(R.string.common_permission_body_sensors);
                    }
                    break;
                case "android.permission.READ_PHONE_NUMBERS":
                case "android.permission.CALL_PHONE":
                case "android.permission.READ_PHONE_STATE":
                case "android.permission.USE_SIP":
                case "android.permission.ANSWER_PHONE_CALLS":
                case "com.android.voicemail.permission.ADD_VOICEMAIL":
                    hint = context.getString(R.string.common_permission_phone);
                    break;
                case "android.permission.SYSTEM_ALERT_WINDOW":
                    hint = context.getString(R.string.common_permission_display_over_other_apps);
                    break;
                case "android.permission.REQUEST_INSTALL_PACKAGES":
                    hint = context.getString(R.string.common_permission_install_unknown_apps);
                    break;
                case "android.permission.WRITE_SETTINGS":
                    hint = context.getString(R.string.common_permission_modify_system_settings);
                    break;
                case "android.permission.REQUEST_IGNORE_BATTERY_OPTIMIZATIONS":
                    hint = context.getString(R.string.common_permission_ignore_battery_optimize);
                    break;
                case "android.permission.NOTIFICATION_SERVICE":
                    hint = context.getString(R.string.common_permission_allow_notifications);
                    break;
                case "android.permission.BIND_NOTIFICATION_LISTENER_SERVICE":
                    hint = context.getString(R.string.common_permission_allow_notifications_access);
                    break;
                case "android.permission.PACKAGE_USAGE_STATS":
                    hint = context.getString(R.string.common_permission_apps_with_usage_access);
                    break;
                case "android.permission.BIND_VPN_SERVICE":
                    hint = context.getString(R.string.common_permission_vpn);
                    break;
                case "android.permission.PICTURE_IN_PICTURE":
                    hint = context.getString(R.string.common_permission_picture_in_picture);
                    break;
                case "android.permission.ACCESS_NOTIFICATION_POLICY":
                    hint = context.getString(R.string.common_permission_do_not_disturb_access);
                    break;
                case "android.permission.SCHEDULE_EXACT_ALARM":
                    hint = context.getString(R.string.common_permission_alarms_reminders);
                    break;
                case "com.android.permission.GET_INSTALLED_APPS":
                    hint = context.getString(R.string.common_permission_get_installed_apps);
                    break;
                case "android.permission.ACCESS_MEDIA_LOCATION":
                    // Below API 29 the hint stays null, so this permission contributes nothing.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        hint = context.getString(R.string.common_permission_access_media_location);
                    }
                    break;
                case "android.permission.ACTIVITY_RECOGNITION":
                    hint = context.getString(R.string.common_permission_activity_recognition_api29);
                    break;
                // Permissions missing from this switch, MANAGE_EXTERNAL_STORAGE among them, leave
                // the hint null and are not listed.
                default:
                    break;
            }
            // The contains check compares label text, so different permissions that share a
            // resource, such as READ and WRITE storage, yield a single entry.
            if (hint != null && !list.contains(hint)) {
                list.add(hint);
            }
        }
        return list;
    }
    /**
     * Precondition: permissions must be non-empty, because get(0) throws IndexOutOfBoundsException
     * otherwise. Only the first element decides the purpose phrase: storage, camera or audio
     * entries later in the list add none, and any other first element leaves the joined labels
     * unchanged.
     */
    public static String buildRequestMessage(Context context, List<String> permissions) {
        List<String> hints = collectPermissionHints(context, permissions);
        String joinHints = joinHints(context, hints);
        switch (permissions.get(0)){
            case "android.permission.READ_EXTERNAL_STORAGE":
            case "android.permission.WRITE_EXTERNAL_STORAGE":
            case "android.permission.MANAGE_EXTERNAL_STORAGE":
                joinHints += "用于选择文件,存储用户信息";
                break;
            case "android.permission.CAMERA":
                joinHints += "用于拍照";
                break;
            case "android.permission.RECORD_AUDIO":
                joinHints += "用于录制音频";
                break;
        }
        return joinHints;

    }

    /**
     * A null or empty list returns the generic unknown-permission string rather than empty text.
     * Otherwise the separator goes between labels only, never before the first: ["A", "B", "C"]
     * becomes "A、B、C", and a single label is returned unchanged.
     */
    public static String joinHints(Context context, List<String> hints) {
        if (hints == null || hints.isEmpty()) {
            return context.getString(R.string.common_permission_unknown);
        }
        StringBuilder builder = new StringBuilder();
        for (String hint : hints) {
            if (builder.length() == 0) {
                builder.append(hint);
            } else {
                builder.append("、").append(hint);
            }
        }
        return builder.toString();
    }

    /**
     * Gives the unknown-permission string when none of the permissions has a label.
     */
    public static String describePermissions(Context context, List<String> permissions) {
        return joinHints(context, collectPermissionHints(context, permissions));
    }
}
