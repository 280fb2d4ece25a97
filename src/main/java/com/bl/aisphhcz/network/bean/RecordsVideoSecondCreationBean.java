/*
 * A read-only view of one video re-creation work with a writable task name. The status number
 * decides what the three boolean checks return.
 */
package com.bl.aisphhcz.network.bean;

import java.io.Serializable;

/**
 * 视频二创作品: status 1 done, 2 generating, 0 failed, 3 queued.
 */
public class RecordsVideoSecondCreationBean implements Serializable {
    private String id;
    private String taskName;
    private String coverUrl;
    private String result;
    private String createTime;
    private int status;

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

    public String getCreateTime() {
        return createTime;
    }

    public int getStatus() {
        return status;
    }

    /**
     * Only status 1 counts as success. Status 0 is error, and 2 or 3 go to isNotGenerating, so
     * each known status matches exactly one check; any other value makes all three return false.
     */
    public boolean isSuccess() {
        return status == 1;
    }

    public boolean isError() {
        return status == 0;
    }

    /**
     * True while the work is still being made (generating or queued).
     */
    public boolean isNotGenerating() {
        return status == 2 || status == 3;
    }
}
