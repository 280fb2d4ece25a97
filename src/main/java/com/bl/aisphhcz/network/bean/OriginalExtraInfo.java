/*
 * One rewrite option for pseudo-original text: a label, an icon resource id, a change type, and
 * whether the option is currently chosen.
 */
package com.bl.aisphhcz.network.bean;

import java.io.Serializable;

/**
 * 伪原创的改写方式
 */
public class OriginalExtraInfo implements Serializable {
    private String extraText;
    private int imageResId;
    private int changeType;
    /**
     * Only select can change after construction; the other three fields are fixed by the
     * constructor.
     */
    private boolean select;

    public OriginalExtraInfo(String extraText, int imageResId, int changeType) {
        this.extraText = extraText;
        this.imageResId = imageResId;
        this.changeType = changeType;
    }

    /**
     * Chains to the three-argument constructor so the shared fields are set in one place; the
     * shorter constructor leaves select false.
     */
    public OriginalExtraInfo(String extraText, int imageResId, int changeType, boolean select) {
        this(extraText, imageResId, changeType);
        this.select = select;
    }

    public String getExtraText() {
        return extraText;
    }

    public int getImageResId() {
        return imageResId;
    }

    public int getChangeType() {
        return changeType;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
