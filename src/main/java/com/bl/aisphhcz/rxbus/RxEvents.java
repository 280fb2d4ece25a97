/*
 * String keys for the events the app sends and receives, used both as event names and as extra
 * keys. Each constant is compared by its string value, so renaming a constant is harmless, but
 * changing a value breaks the match between every sender and receiver of that event. The values
 * follow no single naming scheme: some are lowercase, some repeat the constant name in capitals,
 * and some differ from the name. They are not checked for clashes with other tag sets either.
 */
package com.bl.aisphhcz.rxbus;

public class RxEvents {
    public static final String FINISH = "finish";

    public static final String COUPON_OVER = "coupon_over";
    public static final String COUPON_GET = "coupon_get";//已获取优惠券信息
    public static final String USER_INFO = "userinfo";//更新用户信息
    public static final String TXT_INPUT = "txtInput";
    public static final String IS_REAL_LOGIN = "is_real_login";
    public static final String PAGER_CHANGE = "pager_change";
    public static final String REFRESH_WORK_LIST = "REFRESH_WORK_LIST";//刷新作品列表
    public static final String VIDEO_BACKDROP = "VIDEO_BACKDROP";

    /**
     * The fully qualified java.lang.String type is the same type as the plain String used above.
     */
    public static final java.lang.String MUSIC_VOLUME = "music_volume";
    public static final java.lang.String FROM = "from";
    public static final java.lang.String LOGINING = "logining";
    public static final java.lang.String SIGN_SUCCESS = "sign_success";
    /**
     * This value is the same string as RxTags.MUSIC, so code that compares raw strings cannot tell
     * the two apart.
     */
    public static final java.lang.String MUSIC = "music";
    public static final java.lang.String LOGIN_COMPLETE = "login_complete";
    public static final java.lang.String HIDE_LOGINING = "hide_logining";
    /**
     * Values that differ from their constant names, such as this one and CAMERA_SYNC, must be kept
     * exactly as written, because listeners match on the value and not on the name.
     */
    public static final java.lang.String AGREE_PRIVACY = "agree_xieyi";
    public static final java.lang.String REFUSE_PRIVACY = "refuse_xieyi";
    public static final java.lang.String COLLECT_DATA = "COLLECT_DATA";
    public static final java.lang.String SCROLL_BOTTOM = "SCROLL_BOTTOM";

    public static final java.lang.String REFRESH_LIST = "REFRESH_LIST";
    public static final java.lang.String SRT = "srt";
    public static final java.lang.String COIN = "coin";
    public static final java.lang.String VIP = "vip";
    public static final java.lang.String LOGIN = "login";
    public static final java.lang.String DRAW_DESC_GENERATOR = "draw_desc_generator";
    public static final java.lang.String EXPORT = "export";
    public static final java.lang.String INIT_SDCARD = "init_sdcard";
    public static final java.lang.String UPDATE_AUDIO = "update_audio";
    public static final java.lang.String EXTRACT_OK = "extract_ok";
    public static final java.lang.String PAY_CHAR_SUCCESS = "pay_char_success";
    public static final java.lang.String PAY_VIP_SUCCESS = "pay_vip_success";
    public static final java.lang.String PAY_EXPORT_SUCCESS = "pay_export_success";
    public static final java.lang.String PAY_REAL_SUCCESS = "pay_real_success";

    public static final java.lang.String ANCHOR_COLLECT_DATA = "ANCHOR_COLLECT_DATA";
    public static final java.lang.String ANCHOR_SELECT_DATA = "ANCHOR_SELECT_DATA";
    /**
     * The value is mixed case, so a match on it is case sensitive and must use exactly
     * "PaintingSettings".
     */
    public static final java.lang.String PAINTING_SETTINGS = "PaintingSettings";
    public static final java.lang.String CAMERA_SYNC = "camera_sysc";
    public static final java.lang.String ANCHOR = "anchor";

    public static final java.lang.String HOME_INDEX = "HOME_INDEX";

    public static final java.lang.String TEXT_CHANGE = "textChange";

}
