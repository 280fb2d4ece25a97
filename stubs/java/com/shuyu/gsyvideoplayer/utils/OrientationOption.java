// Stand-in for GSYVideoPlayer's OrientationOption (com.shuyu.gsyvideoplayer.utils): angles at which
// OrientationUtils turns the screen.
package com.shuyu.gsyvideoplayer.utils;

/**
 * Only normal portrait and landscape ranges; the library's OrientationOption also has a
 * reverse-landscape range.
 */
public class OrientationOption {

    private int mNormalLandAngleStart = 230;

    private int mNormalLandAngleEnd = 310;

    private int mNormalPortraitAngleStart = 30;

    private int mNormalPortraitAngleEnd = 330;

    public int getNormalLandAngleStart() {
        return mNormalLandAngleStart;
    }

    public void setNormalLandAngleStart(int normalLandAngleStart) {
        this.mNormalLandAngleStart = normalLandAngleStart;
    }

    public int getNormalLandAngleEnd() {
        return mNormalLandAngleEnd;
    }

    public void setNormalLandAngleEnd(int normalLandAngleEnd) {
        this.mNormalLandAngleEnd = normalLandAngleEnd;
    }

    public int getNormalPortraitAngleStart() {
        return mNormalPortraitAngleStart;
    }

    public void setNormalPortraitAngleStart(int normalPortraitAngleStart) {
        this.mNormalPortraitAngleStart = normalPortraitAngleStart;
    }

    public int getNormalPortraitAngleEnd() {
        return mNormalPortraitAngleEnd;
    }

    public void setNormalPortraitAngleEnd(int normalPortraitAngleEnd) {
        this.mNormalPortraitAngleEnd = normalPortraitAngleEnd;
    }
}
