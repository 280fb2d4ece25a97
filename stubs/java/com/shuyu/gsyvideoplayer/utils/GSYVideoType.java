// Stand-in for GSYVideoPlayer's GSYVideoType (com.shuyu.gsyvideoplayer.utils): the global scale type
// players lay their picture out by, and the render type setting.
package com.shuyu.gsyvideoplayer.utils;

public class GSYVideoType {

    /** Keeps the video's aspect ratio inside the view. */
    public static final int SCREEN_TYPE_DEFAULT = 0;

    public static final int SCREEN_TYPE_16_9 = 1;

    public static final int SCREEN_TYPE_4_3 = 2;

    /** Fills the view keeping the aspect ratio (cropping). */
    public static final int SCREEN_TYPE_FULL = 4;

    /** Stretches to the view. */
    public static final int SCREEN_MATCH_FULL = -4;

    private static int TYPE = SCREEN_TYPE_DEFAULT;

    private static int sRenderType = 0;

    public static int getShowType() {
        return TYPE;
    }

    public static void setShowType(int type) {
        TYPE = type;
    }

    public static int getRenderType() {
        return sRenderType;
    }

    public static void setRenderType(int renderType) {
        sRenderType = renderType;
    }
}
