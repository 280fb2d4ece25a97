/*
 * A plain holder for the shared request parameters. Every field is a public String that stays null
 * until the caller fills it, and the class is Serializable.
 */
package com.bl.aisphhcz.network.bean;

import java.io.Serializable;

/**
 * 请求公共参数 "base"
 */
public class BaseInfo implements Serializable {
    public String sha1;
    public String sign;
    public String userid;
    public String deviceid;
    public String sid;
    public String osid;
    public String lg;
    public String df;
    public String version;
    public String ua;
    public String ap;
    public String apiVersion;
    public String appid;
    public String token;
}
