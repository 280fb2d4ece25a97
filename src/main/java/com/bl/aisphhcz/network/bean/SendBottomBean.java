/*
 * A plain holder for a bottom button's picture resource id and title. It is not Serializable, so
 * it cannot be passed through a Serializable extra.
 */
package com.bl.aisphhcz.network.bean;

/**
 * 对话页底部快捷按钮
 */
public class SendBottomBean {
    private int sendBottomPic;
    private String sendBottomTitle;

    public int getSendBottomPic() {
        return sendBottomPic;
    }

    public void setSendBottomPic(int sendBottomPic) {
        this.sendBottomPic = sendBottomPic;
    }

    public String getSendBottomTitle() {
        return sendBottomTitle;
    }

    public void setSendBottomTitle(String sendBottomTitle) {
        this.sendBottomTitle = sendBottomTitle;
    }
}
