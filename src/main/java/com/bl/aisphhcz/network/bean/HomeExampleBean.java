/*
 * A home-page example entry whose fields are all strings, each with a getter. writeToParcel and
 * the Parcel constructor handle the eight fields in the same order, from id through example_text,
 * so a new field has to be added at the same position in both. Unlike FontBean, it is not
 * Serializable, so it goes into intents only as a Parcelable.
 */
package com.bl.aisphhcz.network.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 首页样例: a tab (id, name) or a sample video of a tab. Parcelable, as the example player reads
 * it from its intent.
 */
public class HomeExampleBean implements Parcelable {
    private String id;
    private String name;
    private String cat_id;
    private String belong_type;
    private String resource_name;
    private String cover_url;
    private String video_url;
    private String example_text;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getCat_id() {
        return cat_id;
    }

    public String getBelong_type() {
        return belong_type;
    }

    public String getResource_name() {
        return resource_name;
    }

    public String getCover_url() {
        return cover_url;
    }

    public String getVideo_url() {
        return video_url;
    }

    public String getExample_text() {
        return example_text;
    }

    /**
     * An empty constructor for building an instance without a Parcel; every field stays null until
     * filled.
     */
    public HomeExampleBean() {
    }

    protected HomeExampleBean(Parcel in) {
        id = in.readString();
        name = in.readString();
        cat_id = in.readString();
        belong_type = in.readString();
        resource_name = in.readString();
        cover_url = in.readString();
        video_url = in.readString();
        example_text = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
        dest.writeString(cat_id);
        dest.writeString(belong_type);
        dest.writeString(resource_name);
        dest.writeString(cover_url);
        dest.writeString(video_url);
        dest.writeString(example_text);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<HomeExampleBean> CREATOR = new Creator<HomeExampleBean>() {
        @Override
        public HomeExampleBean createFromParcel(Parcel in) {
            return new HomeExampleBean(in);
        }

        @Override
        public HomeExampleBean[] newArray(int size) {
            return new HomeExampleBean[size];
        }
    };
}
