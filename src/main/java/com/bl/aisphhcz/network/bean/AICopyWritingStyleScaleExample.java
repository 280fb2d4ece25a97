package com.bl.aisphhcz.network.bean;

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
     * 画面比例, e.g. resolution "1024:1024".
     */
    public static class ResolutionsBean implements Serializable {
        private int id;
        private String name;
        private String resolution;
        private String icon;
        private boolean selected;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getResolution() {
            return resolution;
        }

        public String getIcon() {
            return icon;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }
    }

    /**
     * 示例提示词
     */
    public static class TextSamplesBean implements Serializable {
        private int id;
        private String name;
        private String content;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getContent() {
            return content;
        }
    }
}
