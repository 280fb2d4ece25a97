// Stand-in for the Xiaomi game SDK's MiAccountInfo (com.xiaomi.gamecenter.appjoint.entry): a signed-in
// Xiaomi account. The stand-in never signs anyone in, so none is ever made.
package com.xiaomi.gamecenter.appjoint.entry;

public class MiAccountInfo {

    private String uid;
    private String nickName;
    private String sessionId;
    private String headImg;

    public String getUid() {
        return uid;
    }

    public String getNickName() {
        return nickName;
    }

    public String getSessionId() {
        return sessionId;
    }

    public String getHeadImg() {
        return headImg;
    }
}
