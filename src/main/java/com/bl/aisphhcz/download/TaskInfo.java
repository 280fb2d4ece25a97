/*
 * Serializable record of one download task that DownloadManager queues, updates and moves between
 * its lists; all fields are public and changed in place.
 */
package com.bl.aisphhcz.download;

import java.io.Serializable;

public class TaskInfo implements Serializable {
    public String md5;

    public enum TaskStatus {
        Waiting, Downloading, Paused, Finished, Failed
    }

    public enum StorageType {
        Store, Local, Raw
    }

    private static final long serialVersionUID = 2062254293479346432L;

    public String url;
    public String extension;
    public String title;
    public String subtitle;
    public String taskId;

    public int index;
    public int priority;

    public String filePath;

    public TaskStatus status = TaskStatus.Waiting;

    public float downloadedSize = 0;
    /**
     * Placeholder until the downloader's onStart sets the reported file size.
     */
    public float totalSize = 100;

    public StorageType source = StorageType.Store;
}
