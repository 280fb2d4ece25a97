/*
 * One subtitle-removal work, whose createTime is a long rather than text. Its status numbers
 * differ from the other work beans: 4 is the error here.
 */
package com.bl.aisphhcz.network.bean;

import java.io.Serializable;

/**
 * 去字幕作品: status 3 done, 0 or 1 waiting/processing, 4 failed.
 */
public class WorkVideoRemoveSubtitlesBean implements Serializable {
    private String id;
    private String taskName;
    private String coverUrl;
    private String resultUrl;
    private long createTime;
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

    public String getResultUrl() {
        return resultUrl;
    }

    public long getCreateTime() {
        return createTime;
    }

    public int getStatus() {
        return status;
    }

    public boolean isError() {
        return status == 4;
    }

    /**
     * True while the task is waiting or being processed.
     */
    public boolean isNotGenerating() {
        // Statuses 0, 1 and 2 count as in progress. Statuses 3 and 4 give false here, and only 4
        // makes isError true.
        return status == 0 || status == 1 || status == 2;
    }
}
