/*
 * Keeps a user's remaining quotas as numeric strings: image counts and video durations for plain,
 * vip, oil and able_ variants. Most getters return the raw text. The two duration formatters and
 * hasOil parse it with Integer.parseInt, so those fields need to hold decimal integers when those
 * methods run.
 */
package com.bl.aisphhcz.network.bean;

public class UserPolicyInfo {
    private String able_remain_aiimg_num;
    private String able_remain_video_duration;
    private String remain_vip_video_duration;
    private String remain_vip_aiimg_num;
    private String remain_video_duration;
    private String remain_aiimg_num;
    private String remain_oil_video_duration;
    private String remain_oil_aiimg_num;

    public String getAble_remain_aiimg_num() {
        return able_remain_aiimg_num;
    }

    public String getAble_remain_video_duration() {
        return able_remain_video_duration;
    }

    /**
     * getRemainAiImgNum and getRemain_aiimg_num return the same field, as do the two
     * remain_video_duration getters and the matching setter pairs, so either name reads or writes
     * one value.
     */
    public String getRemainAiImgNum() {
        return remain_aiimg_num;
    }

    /**
     * Treats the value as seconds and shows seconds only below one minute, otherwise whole minutes
     * with the leftover seconds dropped: 45 gives 45秒, 59 gives 59秒 and 150 gives 2分钟. A null or
     * non-numeric value makes Integer.parseInt throw NumberFormatException, which is not caught
     * here.
     */
    public String getRemainOilVideoDurationStr() {
        int minute = Integer.parseInt(remain_oil_video_duration) / 60;
        int second = Integer.parseInt(remain_oil_video_duration) % 60;
        String result = "";
        if (minute < 1) {
            result = String.format("%s秒", second);
        } else {
            result = String.format("%s分钟", minute);
        }

        return result;
    }

    public String getRemainVideoDuration() {
        return remain_video_duration;
    }

    /**
     * Same formatting as the oil duration, applied to remain_video_duration: 60 gives 1分钟 and 0
     * gives 0秒.
     */
    public String getRemainVideoDurationStr() {
        int minute = Integer.parseInt(remain_video_duration) / 60;
        int second = Integer.parseInt(remain_video_duration) % 60;
        String result = "";
        if (minute < 1) {
            result = String.format("%s秒", second);
        } else {
            result = String.format("%s分钟", minute);
        }

        return result;
    }

    public String getRemain_aiimg_num() {
        return remain_aiimg_num;
    }

    public String getRemain_oil_aiimg_num() {
        return remain_oil_aiimg_num;
    }

    public String getRemain_oil_video_duration() {
        return remain_oil_video_duration;
    }

    public String getRemain_video_duration() {
        return remain_video_duration;
    }

    public String getRemain_vip_aiimg_num() {
        return remain_vip_aiimg_num;
    }

    public String getRemain_vip_video_duration() {
        return remain_vip_video_duration;
    }

    /**
     * True when either the oil video duration or the oil image count parses above zero. The ||
     * short-circuits, so a positive duration means the image count is never parsed. Any parse
     * failure, including one on the duration before the count is checked, is swallowed and yields
     * false.
     */
    public boolean hasOil() {
        boolean result = false;
        try {
            if (Integer.parseInt(remain_oil_video_duration) > 0 || Integer.parseInt(remain_oil_aiimg_num) > 0) {
                result = true;
            }
        } catch (Exception e) {
        }

        return result;
    }

    public void setAble_remain_aiimg_num(String able_remain_aiimg_num) {
        this.able_remain_aiimg_num = able_remain_aiimg_num;
    }

    public void setAble_remain_video_duration(String able_remain_video_duration) {
        this.able_remain_video_duration = able_remain_video_duration;
    }

    public void setRemainAiImgNum(String remain_aiimg_num) {
        this.remain_aiimg_num = remain_aiimg_num;
    }

    public void setRemainVideoDuration(String remain_video_duration) {
        this.remain_video_duration = remain_video_duration;
    }

    public void setRemain_aiimg_num(String remain_aiimg_num) {
        this.remain_aiimg_num = remain_aiimg_num;
    }

    public void setRemain_oil_aiimg_num(String remain_oil_aiimg_num) {
        this.remain_oil_aiimg_num = remain_oil_aiimg_num;
    }

    public void setRemain_oil_video_duration(String remain_oil_video_duration) {
        this.remain_oil_video_duration = remain_oil_video_duration;
    }

    public void setRemain_video_duration(String remain_video_duration) {
        this.remain_video_duration = remain_video_duration;
    }

    public void setRemain_vip_aiimg_num(String remain_vip_aiimg_num) {
        this.remain_vip_aiimg_num = remain_vip_aiimg_num;
    }

    public void setRemain_vip_video_duration(String remain_vip_video_duration) {
        this.remain_vip_video_duration = remain_vip_video_duration;
    }
}
