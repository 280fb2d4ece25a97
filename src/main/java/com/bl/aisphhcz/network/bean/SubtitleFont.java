package com.bl.aisphhcz.network.bean;

/**
 * 内置字幕字体: a raw ttf resource, its file name and its title.
 */
public class SubtitleFont {
    private int ttfRawId;
    private String fontName;
    private String fontTitle;

    public SubtitleFont(int ttfRawId, String fontName, String fontTitle) {
        this.ttfRawId = ttfRawId;
        this.fontName = fontName;
        this.fontTitle = fontTitle;
    }

    public int getTtfRawId() {
        return ttfRawId;
    }

    public String getFontName() {
        return fontName;
    }

    public String getFontTitle() {
        return fontTitle;
    }
}
