/*
 * Holds the drawing setup: three lists of styles, picture ratios and sample prompts, exposed
 * through getters only. The ratio and sample entries are also Parcelable so they can be passed
 * between Android components, and a ratio entry carries a selected flag that the UI toggles with
 * setSelected.
 */
package com.bl.aisphhcz.network.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.List;

/**
 * AI绘画配置: the styles, the picture ratios and the sample prompts.
 */
public class AICopyWritingStyleScaleExample implements Serializable {
    private List<PaintingStyleBean> styles;
    private List<ResolutionsBean> resolutions;
    private List<TextSamplesBean> textSamples;

    public List<PaintingStyleBean> getStyles() {
        return styles;
    }

    public List<ResolutionsBean> getResolutions() {
        return resolutions;
    }

    public List<TextSamplesBean> getTextSamples() {
        return textSamples;
    }

    /**
     * 画面比例: id a string ("8"), resolution the name shown ("1:1", "手机壁纸"), pixelW and pixelH
     * the picture size asked for, url the icon (a url, or a mipmap name).
     */
    public static class ResolutionsBean implements Serializable, Parcelable {
        private String id;
        private String resolution;
        private String pixelW;
        private String pixelH;
        private String url;
        private boolean selected;

        public ResolutionsBean() {
        }

        /**
         * Reads fields in the exact order writeToParcel writes them; adding or moving a field in
         * one method without the other shifts every later value.
         */
        protected ResolutionsBean(Parcel in) {
            id = in.readString();
            resolution = in.readString();
            pixelW = in.readString();
            pixelH = in.readString();
            url = in.readString();
            // The boolean travels as one byte: 1 for true, 0 for false, and any non-zero byte
            // reads back as true.
            selected = in.readByte() != 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(id);
            dest.writeString(resolution);
            dest.writeString(pixelW);
            dest.writeString(pixelH);
            dest.writeString(url);
            dest.writeByte((byte) (selected ? 1 : 0));
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Android rebuilds parcelled ResolutionsBean objects through this static field; it must
         * stay public and named CREATOR.
         */
        public static final Creator<ResolutionsBean> CREATOR = new Creator<ResolutionsBean>() {
            @Override
            public ResolutionsBean createFromParcel(Parcel in) {
                return new ResolutionsBean(in);
            }

            @Override
            public ResolutionsBean[] newArray(int size) {
                return new ResolutionsBean[size];
            }
        };

        public String getId() {
            return id;
        }

        public String getResolution() {
            return resolution;
        }

        /**
         * The size sent with a drawing request, "pixelW:pixelH", e.g. "576:1024".
         */
        public String getPixel() {
            // Plain string joining: with pixelW "576" and pixelH "1024" this gives "576:1024"; a
            // missing field shows as "null" in its place.
            return pixelW + ":" + pixelH;
        }

        public String getIcon() {
            return url;
        }

        public boolean isSelected() {
            return selected;
        }

        /**
         * The only setter here, so the selected state is the one field changed after the object is
         * built.
         */
        public void setSelected(boolean selected) {
            this.selected = selected;
        }
    }

    /**
     * 示例提示词: name the label, desc the prompt, with the style and ratio it was drawn in.
     */
    public static class TextSamplesBean implements Serializable, Parcelable {
        private String name;
        private String desc;
        private String styleId;
        private String resolutionId;

        public TextSamplesBean() {
        }

        /**
         * Same order contract as ResolutionsBean: four strings, read in the order writeToParcel
         * writes them.
         */
        protected TextSamplesBean(Parcel in) {
            name = in.readString();
            desc = in.readString();
            styleId = in.readString();
            resolutionId = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(name);
            dest.writeString(desc);
            dest.writeString(styleId);
            dest.writeString(resolutionId);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Needed by Android to unparcel TextSamplesBean; newArray only allocates, createFromParcel
         * does the reading.
         */
        public static final Creator<TextSamplesBean> CREATOR = new Creator<TextSamplesBean>() {
            @Override
            public TextSamplesBean createFromParcel(Parcel in) {
                return new TextSamplesBean(in);
            }

            @Override
            public TextSamplesBean[] newArray(int size) {
                return new TextSamplesBean[size];
            }
        };

        public String getName() {
            return name;
        }

        public String getDesc() {
            return desc;
        }

        public String getStyleId() {
            return styleId;
        }

        public String getResolutionId() {
            return resolutionId;
        }
    }
}
