/*
 * Describes one article type: an int id, a name, content text, icons for its selected and
 * unselected state, and the names of its sub types; it is Parcelable so it can be passed between
 * Android components.
 */
package com.bl.aisphhcz.network.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.List;

/**
 * 文章类型: a type with its icons and the names of its sub types.
 */
public class ArticleTypeBean implements Serializable, Parcelable {
    private int id;
    private String name;
    private String content;
    private String selectIcon;
    private String unSelectIcon;
    private List<String> list;

    public ArticleTypeBean() {
    }

    /**
     * Reads in the order writeToParcel writes: the int id first, then four strings, then the
     * string list. Changing one side alone mixes up the fields.
     */
    protected ArticleTypeBean(Parcel in) {
        id = in.readInt();
        name = in.readString();
        content = in.readString();
        selectIcon = in.readString();
        unSelectIcon = in.readString();
        // createStringArrayList pairs with writeStringList and gives back a new ArrayList; a null
        // list is written as a marker and read back as null.
        list = in.createStringArrayList();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(name);
        dest.writeString(content);
        dest.writeString(selectIcon);
        dest.writeString(unSelectIcon);
        dest.writeStringList(list);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ArticleTypeBean> CREATOR = new Creator<ArticleTypeBean>() {
        @Override
        public ArticleTypeBean createFromParcel(Parcel in) {
            return new ArticleTypeBean(in);
        }

        @Override
        public ArticleTypeBean[] newArray(int size) {
            return new ArticleTypeBean[size];
        }
    };

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getContent() {
        return content;
    }

    public String getSelectIcon() {
        return selectIcon;
    }

    public String getUnSelectIcon() {
        return unSelectIcon;
    }

    public List<String> getList() {
        return list;
    }
}
