/*
 * One cloud work item with its result, server path, video size, edit flag and status. status,
 * result and taskName can be rewritten locally, so a list entry can be updated in place without
 * building a new object.
 */
package com.bl.aisphhcz.network.bean;

import java.io.Serializable;

/**
 * 云端作品: status 1 done, 2 generating, 0 failed, 3 queued.
 */
public class WorkTaskBean3 implements Serializable {
    private String id;
    private String taskName;
    private String coverUrl;
    private String result;
    private String serverPath;
    private String createTime;
    private String message;
    private int status;
    private int videoWidth;
    private int videoHeight;
    private boolean canEdit;

    public String getId() {
        return id;
    }

    public String getTaskName() {
        return taskName;
    }

    public void setTaskName(String taskName) {
        this.taskName = taskName;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public String getServerPath() {
        return serverPath;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getMessage() {
        return message;
    }

    public int getStatus() {
        return status;
    }

    /**
     * Both isError and isNotGenerating read this value, so one call changes both; for example,
     * going from 2 to 1 takes an item out of the in-progress set.
     */
    public void setStatus(int status) {
        this.status = status;
    }

    public int getVideoWidth() {
        return videoWidth;
    }

    public int getVideoHeight() {
        return videoHeight;
    }

    public boolean getCanEdit() {
        return canEdit;
    }

    public boolean isError() {
        return status == 0;
    }

    /**
     * True while the work is still being made (generating or queued).
     */
    public boolean isNotGenerating() {
        // Status 1 is neither an error nor in progress; this class has no success check, so
        // callers test the value directly.
        return status == 2 || status == 3;
    }
}
