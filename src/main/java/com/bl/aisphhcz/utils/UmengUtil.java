/*
 * Wraps Umeng MobclickAgent event reporting. The constants name the event ids, and three event
 * overloads forward an id with no label, a string label or a string map. Each helper builds a
 * label or map, writes it to DebugLogger and sends it with the application context from
 * BaseApplication.getInstance(). The helpers wrap their work in try/catch and only log the
 * exception message, so reporting failures never reach the caller. useEventMapUserUse picks
 * between the vip_use and user_use ids from the current VIP status in ChargeManager.
 */
package com.bl.aisphhcz.utils;

import app.log.DebugLogger;

import android.content.Context;

import com.bl.painting.BaseApplication;
import com.bl.app.manager.ChargeManager;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;

public class UmengUtil {
    /**
     * 用户使用
     */
    public static final String USER_USE = "user_use";
    /**
     * VIP触发
     */
    public static final String VIP_USER_USE = "vip_use";
    /**
     * 解析
     */
    public static final String EXTRACT_TIME = "extract_time";
    /**
     * 事件点击
     */
    public static final String USER_INTENT = "user_intent";
    /**
     * 页面进入
     */
    public static final String USER_ENTER = "user_enter";
    /**
     * 保存
     */
    public static final String USER_SAVE = "user_save";
    /**
     * 接口耗时
     */
    public static final String TIME_CONSUMING = "time_consuming";
    /**
     * 日志
     */
    public static final String LOG = "LOG";
    //事件触发

    public static void event(Context context, String id) {
        // The caller's context is passed straight through; unlike the helpers below, failures here
        // are not caught.
        MobclickAgent.onEvent(context, id);
    }

    //事件触发Log日志记录

    public static void exportEventLog(String page, String feature) {
        try {
            // The debug line ends with a literal "false", but the sent label omits it and uses a
            // full-width colon after 页面. For example, page "首页" and feature "抠图" give the label
            // "点击事件 页面：首页 ;功能名:抠图".
            DebugLogger.d("点击事件 页面:" + page + " ;功能名:" + feature + "false");
            event(BaseApplication.getInstance(), USER_INTENT, "点击事件 页面：" + page + " ;功能名:" + feature);
        } catch (Exception e) {
            DebugLogger.e(e.getMessage());
        }

    }

    //保存事件
    public static void saveEvent(String str) {
        try {
            DebugLogger.d(str);
            // The string is sent unchanged as the label of a user_save event.
            event(BaseApplication.getInstance(), USER_SAVE, str);
        } catch (Exception e) {
            DebugLogger.e(e.getMessage());
        }

    }

    //带标签的事件触发
    public static void event(Context context, String id, String label) {
        MobclickAgent.onEvent(context, id, label);
    }

    /**
     * 事件点击
     *
     * @param page    页面
     * @param feature 功能名
     */
    public static void exportEvent(String page, String feature) {
        try {
            DebugLogger.d("点击事件 页面:" + page + " ;功能名:" + feature + "false");
            // Sends the same USER_INTENT label format as exportEventLog.
            event(BaseApplication.getInstance(), USER_INTENT, "点击事件 页面：" + page + " ;功能名:" + feature);
        } catch (Exception e) {
            DebugLogger.e(e.getMessage());
        }
    }

    /**
     * 事件点击
     *
     * @param feature 功能名
     */
    public static void exportEvent(String feature) {
        try {
            // Shares the USER_INTENT id with click events; the "成功创作" prefix tells these labels
            // apart.
            event(BaseApplication.getInstance(), USER_INTENT, "成功创作 功能名:" + feature);
        } catch (Exception e) {
            DebugLogger.e(e.getMessage());
        }
    }

    /**
     * 用户功能使用
     *
     * @param page    页面
     * @param feature 功能名
     */
    public static void useEvent(String page, String feature) {
        try {
            // page is ignored; only feature becomes the label.
            DebugLogger.d(feature);
            event(BaseApplication.getInstance(), USER_USE, feature);
        } catch (Exception e) {
            DebugLogger.e(e.getMessage());
        }
    }

    public static void useEventMapUserUse(String code, String userId, String message, String from) {

        // The map is sent as event attributes under the keys code, userId, message and from;
        // HashMap accepts null values here.
        HashMap<String, String> data = new HashMap<>();
        try {
            data.put("code", code);
            data.put("userId", userId);
            data.put("message", message);
            data.put("from", from);
            DebugLogger.d("isVip: " + ChargeManager.getInstance().isVip());
            // VIP users are counted under vip_use and everyone else under user_use, each time with
            // the same map.
            if (ChargeManager.getInstance().isVip()) {
                event(BaseApplication.getInstance(), VIP_USER_USE, data);
            } else {
                event(BaseApplication.getInstance(), USER_USE, data);
            }
        } catch (Exception e) {
            DebugLogger.e(e.getMessage());
        }
    }

    public static void useEventMapUserUse(String userId, String message, String from) {

        // The three-argument form fixes code to "200".
        useEventMapUserUse("200", userId, message, from);

    }

    public static void event(Context context, String id, HashMap<String, String> map) {
        MobclickAgent.onEvent(context, id, map);
    }

    /**
     * 用户功能解析
     *
     * @param feature 功能名
     */
    public static void extractEvent(String feature) {
        try {
            DebugLogger.d(feature);
            // The feature name becomes the label of an extract_time event.
            event(BaseApplication.getInstance(), EXTRACT_TIME, feature);
        } catch (Exception e) {
            DebugLogger.e(e.getMessage());
        }
    }

    /**
     * 页面进入
     *
     * @param fromPage 来源页面
     * @param feature  进入的功能
     */
    public static void enterEvent(String fromPage, String feature) {
        try {
            DebugLogger.d("从" + fromPage + "进入" + feature);
            // The label joins both names, so fromPage "首页" and feature "配音" give "从首页进入配音".
            event(BaseApplication.getInstance(), USER_ENTER, "从" + fromPage + "进入" + feature);
        } catch (Exception e) {
            DebugLogger.e(e.getMessage());
        }

    }

    /**
     * 接口调用耗时
     *
     * @param map map
     */
    public static void timeEventMap(HashMap<String, String> map) {
        try {
            // The map is turned into JSON only for the debug log; the map itself is what Umeng
            // receives.
            DebugLogger.d("timeEventMap:: " + GsonUtils.beanToJson(map));
            event(BaseApplication.getInstance(), TIME_CONSUMING, map);
        } catch (Exception e) {
            DebugLogger.e(e.getMessage());
        }

    }


}
