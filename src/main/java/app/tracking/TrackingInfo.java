package app.tracking;

/**
 * Holds device, app and session IDs, all null until set. The with* methods assign exactly like the
 * set* ones but return this, so calls can be chained.
 */
public class TrackingInfo {

    private String deviceId;
    private String appId;
    private String sessionId;

    public TrackingInfo() {
    }

    /**
     * 设定会话 ID
     *
     * @param s 会话 ID
     */
    public void setSessionId(String s) {
        this.sessionId = s;
    }

    /**
     * 获取会话 ID
     *
     * @return 会话 ID
     */
    public String getSessionId() {
        return sessionId;
    }

    /**
     * 设定设备 ID
     *
     * @param s 设备 ID
     */
    public void setDeviceId(String s) {
        this.deviceId = s;
    }

    /**
     * 设定应用 ID
     *
     * @param s 应用 ID
     */
    public void setAppId(String s) {
        this.appId = s;
    }

    public String getAppId() {
        return appId;
    }

    /**
     * 设定设备 ID
     *
     * @param s 设备 ID
     */
    public TrackingInfo withDeviceId(String s) {
        this.deviceId = s;
        return this;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public TrackingInfo withSessionId(String s) {
        this.sessionId = s;
        return this;
    }

    public TrackingInfo withAppId(String s) {
        this.appId = s;
        return this;
    }
}
