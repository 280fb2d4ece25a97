package com.bl.aisphhcz.network.bean;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * 请求参数: the same class holds the outer request (cmd, base, param), the common "base"
 * fields and the command's own "param" fields; Gson leaves out what is not set.
 */
public class ParamsInfos implements Serializable {
    // request
    public String cmd;
    public ParamsInfos base;
    public ParamsInfos param;

    // base
    public String sha1;
    public String userid;
    public String deviceid;
    public String timestamp;
    public String sid;
    public String osid;
    public String lg;
    public String df;
    public String version;
    public String ua;
    public String ap;
    public String apiVersion;
    public String appId;
    public String plateform;
    public Boolean newFormat;

    // param
    public String content;
    public String system;
    public Boolean isNewFormat;
    public String appid;
    public String promptId;
    public List<String> conditions;
    public Map<String, Object> conditionsMap;
    public String changeType;
    public Boolean isSecProduce;
    public Integer intensity;

    // login
    public String authtype;
    public String authname;
    public String authpassword;
    public String authunionid;
    public String name;
    public String sex;
    public String qq;
    public String telephone;
    public String weixin;
    public String email;
    public String photo;
}
