/*
 * A plain holder of the tracker's parameters: one setter per field and a single getter, getOaid.
 * Every String field is null and debug is false until set. CommonManager serializes the whole
 * object with GsonUtils.beanToJson and gives the result to the tracker as its app id.
 */
package com.fenvero.common.bean;

/**
 * 公共参数 of the tracker: device, app and user fields, sent as JSON with every tracked event.
 */
public class BaseConfig {

    private String sha1;
    private String df;
    private String userid;
    private String sid;
    private String deviceid;
    private String osid;
    private String lg;
    private String version;
    private String ua;
    private String ap;
    private String appid;
    private String uag;
    private String imei;
    private String ip;
    private String idfa;
    private String trackId;
    private String adUrl;
    private String androidid;
    private String androididmd5;
    /**
     * This stays null until CommonManager.requestOaid's callback arrives while this object is
     * installed as the config.
     */
    private String oaid;
    /**
     * As a primitive this defaults to false.
     */
    private boolean debug;

    public void setSha1(String sha1) {
        this.sha1 = sha1;
    }

    public void setDf(String df) {
        this.df = df;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public void setSid(String sid) {
        this.sid = sid;
    }

    public void setDeviceid(String deviceid) {
        this.deviceid = deviceid;
    }

    public void setOsid(String osid) {
        this.osid = osid;
    }

    public void setLg(String lg) {
        this.lg = lg;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public void setUa(String ua) {
        this.ua = ua;
    }

    public void setAp(String ap) {
        this.ap = ap;
    }

    public void setAppid(String appid) {
        this.appid = appid;
    }

    public void setUag(String uag) {
        this.uag = uag;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public void setIdfa(String idfa) {
        this.idfa = idfa;
    }

    public void setTrackId(String trackId) {
        this.trackId = trackId;
    }

    public void setAdUrl(String adUrl) {
        this.adUrl = adUrl;
    }

    public void setAndroidid(String androidid) {
        this.androidid = androidid;
    }

    public void setAndroididmd5(String androididmd5) {
        this.androididmd5 = androididmd5;
    }

    /**
     * CommonManager calls this from the OAID callback, which may run on another thread.
     */
    public void setOaid(String oaid) {
        this.oaid = oaid;
    }

    public void setDebug(boolean debug) {
        this.debug = debug;
    }

    /**
     * The only getter; the other fields are only read through serialization.
     */
    public String getOaid() {
        return oaid;
    }
}
