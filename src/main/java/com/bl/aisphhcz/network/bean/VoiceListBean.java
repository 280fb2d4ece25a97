/*
 * Describes one voice clip of a video edit: subtitle file path, audio path, work path, duration,
 * text and index. It travels through Android Parcels, and VideoEditBean rebuilds its voiceList
 * through this CREATOR. copy gives a separate instance, so a clip can be changed without touching
 * the original.
 */
package com.bl.aisphhcz.network.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class VoiceListBean implements Parcelable {

    private String srtPath;
    private String voicePath;
    private String workPath;
    private double duration;
    private String text;
    private int index;

    public VoiceListBean() {
    }

    /**
     * Reads srtPath, voicePath, workPath, duration, text and index in this order, which must match
     * writeToParcel exactly; duration travels as a double and index as an int.
     */
    protected VoiceListBean(Parcel in) {
        srtPath = in.readString();
        voicePath = in.readString();
        workPath = in.readString();
        duration = in.readDouble();
        text = in.readString();
        index = in.readInt();
    }

    public double getDuration() {
        return duration;
    }

    public int getIndex() {
        return index;
    }

    public String getSrtPath() {
        return srtPath;
    }

    public String getText() {
        return text;
    }

    public String getVoicePath() {
        return voicePath;
    }

    public String getWorkPath() {
        return workPath;
    }


    public void setDuration(double duration) {
        this.duration = duration;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setSrtPath(String srtPath) {
        this.srtPath = srtPath;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setVoicePath(String voicePath) {
        this.voicePath = voicePath;
    }

    public void setWorkPath(String workPath) {
        this.workPath = workPath;
    }

    public static final Creator<VoiceListBean> CREATOR = new Creator<VoiceListBean>() {
        @Override
        public VoiceListBean createFromParcel(Parcel in) {
            return new VoiceListBean(in);
        }

        @Override
        public VoiceListBean[] newArray(int size) {
            return new VoiceListBean[size];
        }
    };

    /**
     * Makes a field-by-field copy through the no-argument constructor and the setters. All fields
     * are Strings or primitives, so changing the copy's values leaves this object unchanged.
     */
    public VoiceListBean copy() {
        VoiceListBean bean = new VoiceListBean();
        bean.setSrtPath(srtPath);
        bean.setVoicePath(voicePath);
        bean.setWorkPath(workPath);
        bean.setDuration(duration);
        bean.setText(text);
        bean.setIndex(index);

        return bean;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(srtPath);
        dest.writeString(voicePath);
        dest.writeString(workPath);
        dest.writeDouble(duration);
        dest.writeString(text);
        dest.writeInt(index);
    }
}
