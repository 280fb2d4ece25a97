/*
 * Wraps an AnchorDetail, plus an optional icon resource, to answer questions about a voice: its
 * language, its gender and its type flags. The language code is mapped to a display label. Type
 * values are read as either a single value or a comma-separated list. Cloning copies the wrapped
 * AnchorDetail as well. Equality and hashing depend only on that detail.
 */
package com.bl.anchor.tts;

import com.bl.aisphhcz.network.bean.AnchorDetail;

import app.log.DebugLogger;

import java.util.Arrays;
import java.util.Objects;

public class TtsVoiceConfig implements Cloneable {


    public static final String PREFIX_SBC = "sbc_";
    public static final String PREFIX_YZS = "yzs_";
    public static final String PREFIX_BD = "bd_";
    public static final String PREFIX_TX = "tx_";
    public static final String PREFIX_ALS = "als_";

    public static final String PREFIX_XZS = "xzs_";
    public static final String PREFIX_AL = "al_";
    public static final String PREFIX_SOFT = "soft_";

    /**
     * Compared by isMale with the anchor's gender string, so only the exact value "1" counts as
     * male.
     */
    private static final String GENDER_MALE = "1";
    private static final String TAG ="Oo0";

    /**
     * Upper-case language codes that getLanguageLabel matches after upper-casing its input.
     */
    public static final String ZH = "ZH";
    public static final String ZH_EN = "ZH_EN";
    public static final String EN = "EN";
    public static final String ZH_XG = "ZH_XG";//粤语
    public static final String JP = "JP";

    public static final String LABEL_MANDARIN = "普通话";
    public static final String LABEL_ZH_EN = "中英双语";
    public static final String LABEL_ENGLISH = "英语";
    public static final String LABEL_CANTONESE = "粤语";
    public static final String LABEL_JAPANESE = "日语";

    private int icon;

    private AnchorDetail anchorDetail;

    public TtsVoiceConfig(AnchorDetail anchorDetail) {
        this.anchorDetail = anchorDetail;
    }

    public TtsVoiceConfig(AnchorDetail anchorDetail, int iconres) {
        this.anchorDetail = anchorDetail;
        icon=iconres;
    }


    /**
     * The input is upper-cased before matching, so "zh_en" gives the bilingual label. Any unknown
     * code gives an empty string, and a null argument throws a NullPointerException.
     */
    public static String getLanguageLabel(String lg) {
        String language = lg.toUpperCase();
        if (ZH.equals(language)) {
            return LABEL_MANDARIN;
        } else if (ZH_EN.equals(language)) {
            return LABEL_ZH_EN;
        } else if (EN.equals(language)) {
            return LABEL_ENGLISH;
        }else if (ZH_XG.equals(language)) {
            return LABEL_CANTONESE;
        }else if (JP.equals(language)) {
            return LABEL_JAPANESE;
        }
        return "";
    }

    public void setAnchorDetail(AnchorDetail anchorDetail) {
        this.anchorDetail = anchorDetail;
    }

    /**
     * This is an exact comparison, so a type of "6,9" gives false, unlike the list check in
     * hasTypeNine.
     */
    public boolean isTypeSix(){
        return "6".equals(anchorDetail.getAnchor().getType());
    }

    public AnchorDetail getAnchorDetail() {
        return anchorDetail;
    }

    /**
     * The type is split on commas and each part is matched whole: "3,9" gives true and "19" gives
     * false. Any exception, such as one from a null anchor or type, is logged and gives false.
     */
    public boolean hasTypeNine(){
        try{
            return Arrays.asList(anchorDetail.getAnchor().getType().split(",")).contains("9");
        }catch (Exception e){
            DebugLogger.e("type is null");
            return false;
        }
    }


    @Override
    protected Object clone() throws CloneNotSupportedException {
        TtsVoiceConfig cloneObj = null;
        try {
            // super.clone copies the fields, including icon. The line after it replaces the shared
            // AnchorDetail reference with its own clone. If cloning fails, the stack trace is
            // printed and null is returned.
            cloneObj = (TtsVoiceConfig) super.clone();
            // 在这里实现对象的深拷贝
            cloneObj.setAnchorDetail((AnchorDetail) cloneObj.getAnchorDetail().clone());
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        return cloneObj;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        TtsVoiceConfig that = (TtsVoiceConfig) o;
        // The icon is ignored, so two configs with the same detail but different icons are equal.
        // hashCode uses the same single field to stay consistent with this.
        return anchorDetail.equals(that.anchorDetail); // 判断是否相等的逻辑
    }

    @Override
    public int hashCode() {

        return Objects.hash(anchorDetail);
    }

    public boolean isEnglish() {
        // This must match "EN" exactly after upper-casing, so a bilingual "ZH_EN" voice gives
        // false.
        return anchorDetail.getAnchor().getLg().toUpperCase().equals("EN");
    }

    public int getIcon() {
        return icon;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public boolean isMale(){
       return GENDER_MALE.equals(anchorDetail.getAnchor().getGender());
    }
}
