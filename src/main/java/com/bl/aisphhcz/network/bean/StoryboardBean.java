/*
 * Holds one storyboard shot: its spoken words, the prompt for its picture, a role description both
 * as text and as a list, the URL of the finished picture and a selection flag. It implements only
 * Parcelable, so a list of shots can be put into an Intent or Bundle. The Parcel constructor reads
 * the six values in the same order that writeToParcel writes them, so a new field must be added to
 * both at the same position.
 */
package com.bl.aisphhcz.network.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 分镜: the words of one shot, its picture prompt, its roles and the picture made for it.
 */
public class StoryboardBean implements Parcelable {
    private String screenWords;
    private String screenPrompt;
    private String roleDesc;
    private List<String> roleDesclist;
    private String picUrl;
    /**
     * Public and mutable so a list can flip it directly; it is parceled as a single byte.
     */
    public boolean selected;

    public StoryboardBean() {
    }

    protected StoryboardBean(Parcel in) {
        screenWords = in.readString();
        screenPrompt = in.readString();
        roleDesc = in.readString();
        // createStringArrayList is the reading side of writeStringList below, so the two calls
        // must stay paired.
        roleDesclist = in.createStringArrayList();
        picUrl = in.readString();
        // Any non-zero byte reads as true, matching the 1 or 0 that writeToParcel writes for
        // selected.
        selected = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(screenWords);
        dest.writeString(screenPrompt);
        dest.writeString(roleDesc);
        dest.writeStringList(roleDesclist);
        dest.writeString(picUrl);
        dest.writeByte((byte) (selected ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<StoryboardBean> CREATOR = new Creator<StoryboardBean>() {
        @Override
        public StoryboardBean createFromParcel(Parcel in) {
            return new StoryboardBean(in);
        }

        @Override
        public StoryboardBean[] newArray(int size) {
            return new StoryboardBean[size];
        }
    };

    public String getScreenWords() {
        return screenWords;
    }

    public void setScreenWords(String screenWords) {
        this.screenWords = screenWords;
    }

    public String getScreenPrompt() {
        return screenPrompt;
    }

    public void setScreenPrompt(String screenPrompt) {
        this.screenPrompt = screenPrompt;
    }

    public String getRoleDesc() {
        return roleDesc;
    }

    public void setRoleDesc(String roleDesc) {
        this.roleDesc = roleDesc;
    }

    public List<String> getRoleDesclist() {
        return roleDesclist;
    }

    public void setRoleDesclist(List<String> roleDesclist) {
        this.roleDesclist = roleDesclist;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }
}
