package com.bl.aisphhcz.network.bean;

import java.io.Serializable;

/**
 * 视频二创提交结果: a task id, or code 400 with the reason in message.
 */
public class SynInfos implements Serializable {
    private int code;
    private String message;
    private String taskId;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public String getTaskId() {
        return taskId;
    }
}
