/*
 * A general-purpose list item that can be parceled between Android components. All constructors
 * except the empty one and the title-only one chain down into the (id, title) constructor, and
 * each step in the chain adds a field or two. writeToParcel and the Parcel constructor handle all
 * 29 fields in one fixed order, including a nested TextBean and a list of them. A field added to
 * one of these methods must therefore be added to the other at the same position.
 */
package com.bl.aisphhcz.network.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.bl.painting.R;

import java.util.List;

/**
 * 通用列表项: an option, menu entry, ratio, colour or text style. Which fields matter depends on
 * the list; the constructors fill the common combinations.
 */
public class TextBean implements Parcelable {
    public int id;
    public int type;
    public String title;
    public String text;
    public String content;
    public String firstContent;
    public String secondContent;
    public int imgId;
    /**
     * Starts at -1 rather than 0, so an unset value differs from a resource id of 0. Only the (id,
     * title, imgId, imgId2) constructor changes it.
     */
    public int imgId2 = -1;
    public String imgIdKey;
    public String imgUrl;
    public boolean selected;
    // 画面比例
    public float radio;
    public String resolution;
    // 文字样式
    public String colorStr;
    public String fontColorStr;
    public String fontPath;
    public int ttfId;
    /**
     * Field initialisers run before any constructor body, so every constructor starts from
     * fontSize 10, spacing -1, alpha 1 and 25 frames. The Parcel constructor then overwrites these
     * with the values that were sent.
     */
    public int fontSize = 10;
    public int fontInterval = -1;
    public int lineInterval = -1;
    public int left;
    public int top;
    public int right;
    public float alpha = 1f;
    public int frameRate = 25;
    public float time;
    /**
     * A nested item of the same type, parceled recursively with writeParcelable.
     */
    public TextBean mTextBean;
    /**
     * Parceled with writeTypedList and read back through this class's CREATOR.
     */
    public List<TextBean> roleList;

    public TextBean() {
    }

    public TextBean(String title) {
        this.title = title;
    }

    public TextBean(int id, String title) {
        this.id = id;
        this.title = title;
    }

    public TextBean(int id, String title, int imgId) {
        this(id, title);
        this.imgId = imgId;
    }

    public TextBean(int id, String title, String text) {
        this(id, title);
        this.text = text;
    }

    public TextBean(int id, String title, int imgId, int imgId2) {
        this(id, title, imgId);
        this.imgId2 = imgId2;
    }

    public TextBean(int id, String title, String text, int imgId) {
        this(id, title, text);
        this.imgId = imgId;
    }

    /**
     * Sets the same fields as (id, title, text, imgId), with the arguments in a different order.
     * For example, new TextBean("A", "B", 3, 7) gives id 3, title A, text B and imgId 7.
     */
    public TextBean(String title, String text, int id, int imgId) {
        this(id, title, text, imgId);
    }

    /**
     * A selectable text option: its icon is the tick that shows the selected state.
     */
    public TextBean(String title, int id, boolean selected) {
        // Goes through (id, title, imgId), so imgId2 keeps its default of -1.
        this(id, title, R.drawable.selector_advanced_setup);
        this.selected = selected;
    }

    /**
     * 画面比例: radio is width / height, resolution "w x h" ("*x*" for a free ratio).
     */
    public TextBean(int id, String title, int imgId, float radio, String resolution) {
        // The ratio is stored as a float and parceled with writeFloat; for example, a 9:16 entry
        // gives radio 0.5625.
        this(id, title, imgId);
        this.radio = radio;
        this.resolution = resolution;
    }

    /**
     * 分镜: content the line, firstContent the picture prompt, roleList its roles.
     */
    public TextBean(int id, String title, String content, String firstContent, List<TextBean> roleList) {
        this(id, title);
        this.content = content;
        this.firstContent = firstContent;
        this.roleList = roleList;
    }

    /**
     * Reads in exactly the order of writeToParcel; one swapped line shifts every later value.
     */
    protected TextBean(Parcel in) {
        id = in.readInt();
        type = in.readInt();
        title = in.readString();
        text = in.readString();
        content = in.readString();
        firstContent = in.readString();
        secondContent = in.readString();
        imgId = in.readInt();
        imgId2 = in.readInt();
        imgIdKey = in.readString();
        imgUrl = in.readString();
        // A non-zero byte means true, matching the 1 or 0 that writeToParcel writes for selected.
        selected = in.readByte() != 0;
        radio = in.readFloat();
        resolution = in.readString();
        colorStr = in.readString();
        fontColorStr = in.readString();
        fontPath = in.readString();
        ttfId = in.readInt();
        fontSize = in.readInt();
        fontInterval = in.readInt();
        lineInterval = in.readInt();
        left = in.readInt();
        top = in.readInt();
        right = in.readInt();
        alpha = in.readFloat();
        frameRate = in.readInt();
        time = in.readFloat();
        // Uses this class's own loader so the nested TextBean can be created when the Parcel is
        // read.
        mTextBean = in.readParcelable(TextBean.class.getClassLoader());
        // Reads the list written by writeTypedList and builds each element with CREATOR.
        roleList = in.createTypedArrayList(CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeInt(type);
        dest.writeString(title);
        dest.writeString(text);
        dest.writeString(content);
        dest.writeString(firstContent);
        dest.writeString(secondContent);
        dest.writeInt(imgId);
        dest.writeInt(imgId2);
        dest.writeString(imgIdKey);
        dest.writeString(imgUrl);
        dest.writeByte((byte) (selected ? 1 : 0));
        dest.writeFloat(radio);
        dest.writeString(resolution);
        dest.writeString(colorStr);
        dest.writeString(fontColorStr);
        dest.writeString(fontPath);
        dest.writeInt(ttfId);
        dest.writeInt(fontSize);
        dest.writeInt(fontInterval);
        dest.writeInt(lineInterval);
        dest.writeInt(left);
        dest.writeInt(top);
        dest.writeInt(right);
        dest.writeFloat(alpha);
        dest.writeInt(frameRate);
        dest.writeFloat(time);
        dest.writeParcelable(mTextBean, flags);
        dest.writeTypedList(roleList);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android finds this static field by name, and the Parcel constructor also uses it to rebuild
     * roleList.
     */
    public static final Creator<TextBean> CREATOR = new Creator<TextBean>() {
        @Override
        public TextBean createFromParcel(Parcel in) {
            return new TextBean(in);
        }

        @Override
        public TextBean[] newArray(int size) {
            return new TextBean[size];
        }
    };

    public String getImgUrl() {
        return imgUrl;
    }

    /**
     * Flips selected in place, for example from false to true. Other items in the same list are
     * not touched, so keeping a single choice is up to the caller.
     */
    public void toggleSelected() {
        selected = !selected;
    }
}
