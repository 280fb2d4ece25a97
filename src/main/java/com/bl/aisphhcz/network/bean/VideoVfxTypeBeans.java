/*
 * Groups video effect options into two lists of the same nested item type, RegulateList and
 * SpecialEffect. Each item pairs a code and description with preview video strings and two UI
 * flags, selected and required. Both flags start false and change only through their setters.
 */
package com.bl.aisphhcz.network.bean;

import java.util.List;

public class VideoVfxTypeBeans {
    private List<VideoVfxTypeBean> RegulateList;
    private List<VideoVfxTypeBean> SpecialEffect;

    public List<VideoVfxTypeBean> getRegulateList() {
        return RegulateList;
    }

    public List<VideoVfxTypeBean> getSpecialEffect() {
        return SpecialEffect;
    }

    public void setRegulateList(List<VideoVfxTypeBean> RegulateList) {
        this.RegulateList = RegulateList;
    }

    public void setSpecialEffect(List<VideoVfxTypeBean> SpecialEffect) {
        this.SpecialEffect = SpecialEffect;
    }

    /**
     * Static, so items can be created without an outer VideoVfxTypeBeans instance.
     */
    public static class VideoVfxTypeBean {
        /**
         * code : 1001
         * desc : 色差
         */

        private String code;
        private String desc;
        private String video;
        private String old_video;
        private String new_video;
        //是否选中
        private boolean selected = false;
        //是否必须选中
        private boolean required = false;

        public boolean isRequired() {
            return required;
        }

        public void setRequired(boolean required) {
            this.required = required;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }


        public String getCode() {
            return code;
        }

        /**
         * Parses code as an int and falls back to 0 when it is null or not numeric: 1001 gives
         * 1001 and abc gives 0. A 0 result therefore cannot tell a bad code from a real code of 0.
         */
        public int getCodeInt() {
            int result = 0;
            try {
                result = Integer.parseInt(code);
            } catch (Exception e) {

            }
            return result;
        }

        public String getDesc() {
            return desc;
        }

        public String getVideo() {
            return video;
        }

        public String getOld_video() {
            return old_video;
        }

        public String getNew_video() {
            return new_video;
        }


        public void setCode(String code) {
            this.code = code;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public void setVideo(String video) {
            this.video = video;
        }

        public void setOld_video(String old_video) {
            this.old_video = old_video;
        }

        public void setNew_video(String new_video) {
            this.new_video = new_video;
        }


    }
}
