/*
 * Holds one help or question item that can also carry a nested list of items of the same type, and
 * moves it between components through an Android Parcel. The Parcel constructor, reached via
 * CREATOR, first lets the TextBean parent read its part. It then reads this class's fields in
 * exactly the order writeToParcel writes them, so both sides must change together. The nested
 * questionList is written with writeTypedList and rebuilt with the same CREATOR, so a tree of
 * items round-trips recursively.
 */
package com.bl.aisphhcz.network.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class ToolsBean extends TextBean {
    /**
     * 问题标题、 名称
     */
    private String name;
    /**
     * 问题的副标题
     */
    private String subName;
    /**
     * 内容，答案
     */
    private String desc;
    /**
     * 是否为热门类型
     */
    private boolean hotType;
    /**
     *  排序号
     */
    private int orderNum;
    /**
     * 问题列表
     */
    private List<ToolsBean> questionList;

    private String listCount;

    private String  system;
    /**
     * Reads the content field inherited from TextBean; this class declares no content of its own,
     * and setContent writes the same inherited field.
     */
    public String getContent() {
        return content;
    }

    public String getDesc() {
        return desc;
    }
    public String getListCount() {
        return listCount;
    }
    public String getName() {
        return name;
    }

    public int getOrderNum() {
        return orderNum;
    }

    public List<ToolsBean> getQuestionList() {
        return questionList;
    }

    public String getSubName() {
        return subName;
    }



    public String getSystem() {
        return system;
    }

    public boolean isHotType() {
        return hotType;
    }



    public void setContent(String content) {
        this.content = content;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setHotType(boolean hotType) {
        this.hotType = hotType;
    }

    public void setListCount(String listCount) {
        this.listCount = listCount;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOrderNum(int orderNum) {
        this.orderNum = orderNum;
    }

    public void setQuestionList(List<ToolsBean> questionList) {
        this.questionList = questionList;
    }

    public void setSubName(String subName) {
        this.subName = subName;
    }

    public void setSystem(String system) {
        this.system = system;
    }
    public ToolsBean() {

    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Fills only this object's own fields, in the order the Parcel constructor uses after
     * super(in). It reads none of the TextBean part, so the Parcel's read position must already
     * sit at the start of this class's fields.
     */
    public void readFromParcel(Parcel dest) {
        this.name = dest.readString();
        this.subName = dest.readString();
        this.desc = dest.readString();
        // hotType travels as one byte, 1 for true and 0 for false; any non-zero byte reads back as
        // true.
        this.hotType = dest.readByte() != 0;
        this.orderNum = dest.readInt();
        this.listCount = dest.readString();
        this.system = dest.readString();
        // Rebuilds the nested items through this class's own CREATOR, so each child is read by the
        // same constructor and may carry its own questionList in turn; a list written as null
        // comes back as null.
        this.questionList = dest.createTypedArrayList(CREATOR);
    }

    protected ToolsBean(Parcel in) {
        super(in);
        this.name = in.readString();
        this.subName = in.readString();
        this.desc = in.readString();
        this.hotType = in.readByte() != 0;
        this.orderNum = in.readInt();
        this.listCount = in.readString();
        this.system = in.readString();
        this.questionList = in.createTypedArrayList(CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The parent's fields go first to match super(in) in the Parcel constructor; writing them
        // after this class's fields would shift every read.
        super.writeToParcel(dest, flags);
        dest.writeString(this.name);
        dest.writeString(this.subName);
        dest.writeString(this.desc);
        dest.writeByte(this.hotType ? (byte) 1 : (byte) 0);
        dest.writeInt(this.orderNum);
        dest.writeString(this.listCount);
        dest.writeString(this.system);
        // The list goes last, because both readers call createTypedArrayList at the end.
        dest.writeTypedList(this.questionList);
    }

    /**
     * Parcel uses CREATOR to rebuild instances, both for a top-level object and for each element
     * of questionList.
     */
    public static final Parcelable.Creator<ToolsBean> CREATOR = new Parcelable.Creator<ToolsBean>() {
        @Override
        public ToolsBean createFromParcel(Parcel source) {
            return new ToolsBean(source);
        }

        @Override
        public ToolsBean[] newArray(int size) {
            return new ToolsBean[size];
        }
    };
}
