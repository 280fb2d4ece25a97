/*
 * Holds one sample script entry, with id, type, title, the example text, a sort number and a style
 * id, all as strings, and carries it through an Android Parcel. The Parcel constructor, called
 * from CREATOR, reads the six strings in the same order writeToParcel writes them, style_id last,
 * so the two methods must stay in step. The only constructor takes a Parcel.
 */
package com.bl.aisphhcz.network.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class VideoTextExampleBean implements Parcelable {
    private String id; // 主键ID
    private String type; // 类型
    private String title; // 标题名称
    private String example_text; // 参考（配音）文案内容
    private String sort_no; // 排序

    public void setId(String id) {
        this.id = id;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setExample_text(String example_text) {
        this.example_text = example_text;
    }

    public void setSort_no(String sort_no) {
        this.sort_no = sort_no;
    }

    public String getId() {
        return id;
    }

    public String getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public String getExample_text() {
        return example_text;
    }

    public String getSort_no() {
        return sort_no;
    }
    //风格ID
    private String style_id;

    public void setStyle_id(String style_id) {
        this.style_id = style_id;
    }

    public String getStyle_id() {
        return style_id;
    }

    /**
     * style_id is declared after the accessors but holds the same last position in both the reader
     * and the writer.
     */
    protected VideoTextExampleBean(Parcel in) {
        id = in.readString();
        type = in.readString();
        title = in.readString();
        example_text = in.readString();
        sort_no = in.readString();
        style_id = in.readString();
    }

    public static final Creator<VideoTextExampleBean> CREATOR = new Creator<VideoTextExampleBean>() {
        @Override
        public VideoTextExampleBean createFromParcel(Parcel in) {
            return new VideoTextExampleBean(in);
        }

        @Override
        public VideoTextExampleBean[] newArray(int size) {
            return new VideoTextExampleBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Strings go through writeString, so null values come back as null.
        dest.writeString(id);
        dest.writeString(type);
        dest.writeString(title);
        dest.writeString(example_text);
        dest.writeString(sort_no);
        dest.writeString(style_id);
    }
}
