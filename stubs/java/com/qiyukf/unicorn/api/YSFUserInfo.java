// Stand-in for Qiyu's YSFUserInfo (com.qiyukf.unicorn.api): the user the service chat is for.
package com.qiyukf.unicorn.api;

public class YSFUserInfo {

    public String userId;

    public String authToken;

    /** A JSON array of {key, value, label, ...} items shown to the service staff. */
    public String data;
}
