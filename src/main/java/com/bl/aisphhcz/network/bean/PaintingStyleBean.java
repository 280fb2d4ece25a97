/*
 * One painting style entry that can travel between Android components either as a Parcelable or as
 * a Serializable. writeToParcel and the Parcel constructor handle the five fields in the same
 * order (id, styleId, styleName, icon, resolution), so the two methods must be changed together.
 * Only icon and resolution have setters; the other fields are fixed once the object is built.
 */
package com.bl.aisphhcz.network.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * 绘画风格: id -999 is the "more styles" entry.
 */
public class PaintingStyleBean implements Serializable, Parcelable {
    private int id;
    private String styleId;
    private String styleName;
    private String icon;
    private String resolution;

    public PaintingStyleBean() {
    }

    /**
     * Builds an entry from an id and a name alone; styleId, icon and resolution stay null until
     * they are set.
     */
    public PaintingStyleBean(int id, String styleName) {
        this.id = id;
        this.styleName = styleName;
    }

    /**
     * Reads must match writeToParcel field by field and type by type; a single mismatch shifts
     * every later value.
     */
    protected PaintingStyleBean(Parcel in) {
        id = in.readInt();
        styleId = in.readString();
        styleName = in.readString();
        icon = in.readString();
        resolution = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(styleId);
        dest.writeString(styleName);
        dest.writeString(icon);
        dest.writeString(resolution);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android looks up this static field by name to rebuild the object from a Parcel.
     */
    public static final Creator<PaintingStyleBean> CREATOR = new Creator<PaintingStyleBean>() {
        @Override
        public PaintingStyleBean createFromParcel(Parcel in) {
            return new PaintingStyleBean(in);
        }

        @Override
        public PaintingStyleBean[] newArray(int size) {
            return new PaintingStyleBean[size];
        }
    };

    public int getId() {
        return id;
    }

    public String getStyleId() {
        return styleId;
    }

    public String getStyleName() {
        return styleName;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getResolution() {
        return resolution;
    }

    public void setResolution(String resolution) {
        this.resolution = resolution;
    }
}
