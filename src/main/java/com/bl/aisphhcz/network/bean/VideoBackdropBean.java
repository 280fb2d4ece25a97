/*
 * Describes one video backdrop image by name, resolution string, local path, url and a unique
 * number, and derives cache file names from the name and uniqueNo.
 */
package com.bl.aisphhcz.network.bean;

import com.bl.aisphhcz.utils.CommonConfig;
import com.bl.aisphhcz.utils.StringUtil;

public class VideoBackdropBean {
    /**
     * dpi : 1920*1080
     * name : 花瓶
     * localPath : null
     * url : /mnt/sybsapp/digital_painting/backdropImages/1-1.jpg
     */

    private String dpi;
    private String name;
    private String localPath;
    private String url;
    private String uniqueNo;

    public String getDpi() {
        return dpi;
    }

    public String getLocalPath() {
        return localPath;
    }

    public String getName() {
        return name;
    }

    /**
     * Strips the text after the last dot: 1-1.jpg gives 1-1 and a.b.png gives a.b. A name without
     * a dot comes back whole, and an empty name gives an empty string.
     */
    public String getNameNoExtension() {
        if (StringUtil.isEmpty(name)) return "";

        int lastIndex = name.lastIndexOf(".");
        if (lastIndex == -1) return name;

        return name.substring(0, lastIndex);
    }

    public String getUniqueNo() {
        return uniqueNo;
    }

    /**
     * Builds the cache path as the CommonConfig background directory, then uniqueNo, then the
     * name. Only the exact name 模糊背景 gets .jpg appended, so other names are used with whatever
     * extension they already carry. getName() must not be null here, since equals is called on it.
     */
    public String getUniqueNoAndNameExtensionPath() {
        if (getName().equals("模糊背景")) {
            return CommonConfig.getCacheTempImageBackgroundVideoPath() + getUniqueNo() + getName() + ".jpg";
        }

        return CommonConfig.getCacheTempImageBackgroundVideoPath() + getUniqueNo() + getName();
    }

    /**
     * Joins uniqueNo with the name minus its extension, giving a key without the file suffix.
     */
    public String getUniqueNoAndNameNoExtension() {
        return uniqueNo + getNameNoExtension();
    }

    public String getUrl() {
        return url;
    }

    public void setDpi(String dpi) {
        this.dpi = dpi;
    }

    public void setLocalPath(String localPath) {
        this.localPath = localPath;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setUniqueNo(String uniqueNo) {
        this.uniqueNo = uniqueNo;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
