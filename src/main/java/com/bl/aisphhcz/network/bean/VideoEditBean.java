/*
 * Bundles the settings of one video edit job and passes them between components as an Android
 * Parcel: font, style, subtitle switch, ratio, audio volume, render mode, storyboard list and
 * voice clips. The only constructor reads from a Parcel through CREATOR and must take values in
 * exactly the order writeToParcel writes them. That order differs from the field declarations: the
 * storyboard list sits between ratio and audiovolume, and voiceList comes last. A new field must
 * be inserted at the same spot on both sides.
 */
package com.bl.aisphhcz.network.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class VideoEditBean implements Parcelable {


    /**
     * fontParam : {"size":5,"font":0,"fontColor":"#FFFFFFFF","shadowColor":"#FF000000","top":0}
     * voicePath :
     * workPath :
     * enableSrt : true
     * taskId : 2297145969403996160
     * ratio : 1
     * audiovolume : 7.0
     * newScrip : true
     * rendermode : color
     */

    private FontBean fontParam;
    private String voicePath;
    private String workPath;
    private PaintingStyleBean style;
    private boolean enableSrt;
    private String taskId;
    private int ratio;
    private float audiovolume;
    private boolean newScrip;
    private String rendermode;
    private ArrayList<StoryboardBean> list;
    private ArrayList<VoiceListBean> voiceList;


    /**
     * fontParam and style are nested Parcelables, read with their own class loaders so the Parcel
     * can find their CREATOR; a null written by writeParcelable reads back as null.
     */
    protected VideoEditBean(Parcel in) {
        fontParam = in.readParcelable(FontBean.class.getClassLoader());
        voicePath = in.readString();
        workPath = in.readString();
        style = in.readParcelable(PaintingStyleBean.class.getClassLoader());
        // Booleans travel as one byte, and any non-zero value reads back as true.
        enableSrt = in.readByte() != 0;
        taskId = in.readString();
        ratio = in.readInt();
        // Read here, after ratio and before audiovolume, to mirror writeTypedList(list) in
        // writeToParcel; each element is rebuilt by StoryboardBean.CREATOR.
        list = in.createTypedArrayList(StoryboardBean.CREATOR);
        audiovolume = in.readFloat();
        newScrip = in.readByte() != 0;
        rendermode = in.readString();
        // Voice clips are rebuilt by VoiceListBean.CREATOR, which reads each clip's six fields in
        // its own fixed order.
        voiceList = in.createTypedArrayList(VoiceListBean.CREATOR);
    }

    public FontBean getFontParam() {
        return fontParam;
    }

    public ArrayList<StoryboardBean> getList() {
        return list;
    }

    public String getVoicePath() {
        return voicePath;
    }

    public String getWorkPath() {
        return workPath;
    }

    public int getRatio() {
        return ratio;
    }

    public PaintingStyleBean getStyle() {
        return style;
    }

    public float getAudiovolume() {
        return audiovolume;
    }

    public boolean isEnableSrt() {
        return enableSrt;
    }

    public String getRendermode() {
        return rendermode;
    }

    public String getTaskId() {
        return taskId;
    }

    public boolean isNewScrip() {
        return newScrip;
    }
    public ArrayList<VoiceListBean> getVoiceList() {
        return voiceList;
    }

    public void setAudiovolume(float audiovolume) {
        this.audiovolume = audiovolume;
    }

    public void setEnableSrt(boolean enableSrt) {
        this.enableSrt = enableSrt;
    }

    public void setFontParam(FontBean fontParam) {
        this.fontParam = fontParam;
    }

    public void setList(ArrayList<StoryboardBean> list) {
        this.list = list;
    }

    public void setNewScrip(boolean newScrip) {
        this.newScrip = newScrip;
    }


    public void setRatio(int ratio) {
        this.ratio = ratio;
    }

    public void setRendermode(String rendermode) {
        this.rendermode = rendermode;
    }

    public void setStyle(PaintingStyleBean style) {
        this.style = style;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public void setVoiceList(ArrayList<VoiceListBean> voiceList) {
        this.voiceList = voiceList;
    }

    public void setVoicePath(String voicePath) {
        this.voicePath = voicePath;
    }

    public void setWorkPath(String workPath) {
        this.workPath = workPath;
    }

    public static final Creator<VideoEditBean> CREATOR = new Creator<VideoEditBean>() {
        @Override
        public VideoEditBean createFromParcel(Parcel in) {
            return new VideoEditBean(in);
        }

        @Override
        public VideoEditBean[] newArray(int size) {
            return new VideoEditBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This write order is the contract the Parcel constructor reads against. Nested objects go
        // through writeParcelable, which also records their class name for readParcelable.
        dest.writeParcelable(fontParam, flags);
        dest.writeString(voicePath);
        dest.writeString(workPath);
        dest.writeParcelable(style, flags);
        dest.writeByte((byte) (enableSrt ? 1 : 0));
        dest.writeString(taskId);
        dest.writeInt(ratio);
        dest.writeTypedList(list);
        dest.writeFloat(audiovolume);
        dest.writeByte((byte) (newScrip ? 1 : 0));
        dest.writeString(rendermode);
        dest.writeTypedList(voiceList);
    }
}
