/*
 * Describes one tool category with a name, an order number kept as text, and left and right
 * picture strings, and carries it through an Android Parcel on top of the TextBean parent. The
 * Parcel constructor lets the parent read first and then reads the four fields in the same order
 * writeToParcel writes them, so a change on one side needs the same change on the other.
 */
package com.bl.aisphhcz.network.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class ToolsTypeBean extends TextBean {
    /**
     * 类型名称
     */
    private String name;
    /**
     * 排序号
     */
    private String orderNumber;
    /**
     * 左图
     */
    private String pic_left;
    /**
     * 右图
     */
    private String pic_right;

    /**
     * Turns the inherited id into a String by concatenating it with an empty string, so callers
     * that need text get it without converting it themselves.
     */
    public String getIdStr(){
        return id+"";
    }
    public String getName() {
        return name;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public String getPic_left() {
        return pic_left;
    }

    public String getPic_right() {
        return pic_right;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }

    public void setPic_left(String pic_left) {
        this.pic_left = pic_left;
    }

    public void setPic_right(String pic_right) {
        this.pic_right = pic_right;
    }

    public ToolsTypeBean() {

    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Reads only this class's four strings, not the TextBean part, in the order the Parcel
     * constructor uses after super(in).
     */
    public void readFromParcel(Parcel dest) {
        this.name = dest.readString();
        this.orderNumber = dest.readString();
        this.pic_left = dest.readString();
        this.pic_right = dest.readString();
    }

    protected ToolsTypeBean(Parcel in) {
        super(in);
        this.name = in.readString();
        this.orderNumber = in.readString();
        this.pic_left = in.readString();
        this.pic_right = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Parent fields are written first to match super(in) in the reading constructor.
        super.writeToParcel(dest, flags);
        dest.writeString(this.name);
        dest.writeString(this.orderNumber);
        dest.writeString(this.pic_left);
        dest.writeString(this.pic_right);
    }

    public static final Parcelable.Creator<ToolsTypeBean> CREATOR = new Parcelable.Creator<ToolsTypeBean>() {
        @Override
        public ToolsTypeBean createFromParcel(Parcel source) {
            return new ToolsTypeBean(source);
        }

        @Override
        public ToolsTypeBean[] newArray(int size) {
            return new ToolsTypeBean[size];
        }
    };
}
