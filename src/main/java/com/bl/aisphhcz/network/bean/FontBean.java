/*
 * A font entry that is both Serializable and Parcelable. The Parcel constructor reads the ten
 * fields in exactly the order that writeToParcel writes them, so the two lists must change
 * together, or values shift into the wrong fields. Only the first five fields have getters; the
 * style fields travel through the parcel but are not exposed here.
 */
package com.bl.aisphhcz.network.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * 字体: fontUrl and previewUrl are relative to the list's url prefix.
 */
public class FontBean implements Serializable, Parcelable {
    private String code;
    private String name;
    private String fontName;
    private String fontUrl;
    private String previewUrl;
    // 字幕样式 (fontParam)
    private int size;
    private int font;
    private String fontColor;
    private String shadowColor;
    private int top;

    /**
     * Kept beside the Parcel constructor so an empty instance can still be built; every field is
     * then null or 0.
     */
    public FontBean() {
    }

    protected FontBean(Parcel in) {
        code = in.readString();
        name = in.readString();
        fontName = in.readString();
        fontUrl = in.readString();
        previewUrl = in.readString();
        size = in.readInt();
        font = in.readInt();
        fontColor = in.readString();
        shadowColor = in.readString();
        top = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(code);
        dest.writeString(name);
        dest.writeString(fontName);
        dest.writeString(fontUrl);
        dest.writeString(previewUrl);
        dest.writeInt(size);
        dest.writeInt(font);
        dest.writeString(fontColor);
        dest.writeString(shadowColor);
        dest.writeInt(top);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android looks up this public static CREATOR field when it reads the object back from a
     * Parcel.
     */
    public static final Creator<FontBean> CREATOR = new Creator<FontBean>() {
        @Override
        public FontBean createFromParcel(Parcel in) {
            return new FontBean(in);
        }

        @Override
        public FontBean[] newArray(int size) {
            return new FontBean[size];
        }
    };

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public String getFontName() {
        return fontName;
    }

    public String getFontUrl() {
        return fontUrl;
    }

    public String getPreviewUrl() {
        return previewUrl;
    }
}
