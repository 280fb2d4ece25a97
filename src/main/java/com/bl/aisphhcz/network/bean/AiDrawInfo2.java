/*
 * Describes one finished drawing, with its prompt, full and thumbnail picture urls, style id and
 * ratio name, and makes it Parcelable so it can travel in Intents or Bundles. Every field is a
 * String with a plain getter and setter.
 */
package com.bl.aisphhcz.network.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 一张AI绘画作品: resolution is the ratio name the ratio list shows (e.g. "3:4").
 */
public class AiDrawInfo2 implements Parcelable {
    private String id;
    private String prompt;
    private String pic_url;
    private String thumb_url;
    private String style_id;
    private String resolution;

    public AiDrawInfo2() {
    }

    /**
     * Reads the six strings in the same order writeToParcel writes them: id, prompt, picture url,
     * thumbnail url, style id, resolution. A change to one method must be mirrored in the other or
     * values land in the wrong fields.
     */
    protected AiDrawInfo2(Parcel in) {
        id = in.readString();
        prompt = in.readString();
        pic_url = in.readString();
        thumb_url = in.readString();
        style_id = in.readString();
        resolution = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(prompt);
        dest.writeString(pic_url);
        dest.writeString(thumb_url);
        dest.writeString(style_id);
        dest.writeString(resolution);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android needs this public static CREATOR to rebuild the object from a Parcel;
     * createFromParcel delegates to the protected constructor.
     */
    public static final Creator<AiDrawInfo2> CREATOR = new Creator<AiDrawInfo2>() {
        @Override
        public AiDrawInfo2 createFromParcel(Parcel in) {
            return new AiDrawInfo2(in);
        }

        @Override
        public AiDrawInfo2[] newArray(int size) {
            return new AiDrawInfo2[size];
        }
    };

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPrompt() {
        return prompt;
    }

    public void setPrompt(String prompt) {
        this.prompt = prompt;
    }

    public String getPic_url() {
        return pic_url;
    }

    public void setPic_url(String pic_url) {
        this.pic_url = pic_url;
    }

    public String getThumb_url() {
        return thumb_url;
    }

    public void setThumb_url(String thumb_url) {
        this.thumb_url = thumb_url;
    }

    public String getStyle_id() {
        return style_id;
    }

    public void setStyle_id(String style_id) {
        this.style_id = style_id;
    }

    public String getResolution() {
        return resolution;
    }

    public void setResolution(String resolution) {
        this.resolution = resolution;
    }
}
