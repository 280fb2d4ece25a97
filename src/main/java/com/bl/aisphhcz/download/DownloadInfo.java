/*
 * Plain mutable holder for a thread id, a start and end position, a completed count and a url. The
 * five-argument constructor or a setter fills each field, and its getter reads it back; the class
 * has no behaviour of its own.
 */
package com.bl.aisphhcz.download;

public class DownloadInfo {

    private int threadId;
    private int startPos;
    private int endPos;
    private int completeSize;
    private String url;

    public DownloadInfo(int threadId, int startPos, int endPos,
                        int completeSize, String url) {
        this.threadId = threadId;
        this.startPos = startPos;
        this.endPos = endPos;
        this.completeSize = completeSize;
        this.url = url;
    }

    /**
     * Leaves every field at zero or null until the setters fill it.
     */
    public DownloadInfo() {

    }

    public int getThreadId() {
        return threadId;
    }

    public int getCompleteSize() {
        return completeSize;
    }

    public String getUrl() {
        return url;
    }

    /**
     * Stores the value as given, with no check against the start or end position.
     */
    public void setCompleteSize(int compeleteSize) {
        completeSize = compeleteSize;
    }

    public int getStartPos() {
        return startPos;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setStartPos(int startPos) {
        this.startPos = startPos;
    }

    /**
     * The url is not included in this text.
     */
    @Override
    public String toString() {
        return "DownloadInfo [threadId=" + threadId + ", startPos=" + startPos
                + ", endPos=" + endPos + ", compeleteSize=" + completeSize
                + "]";
    }

    public int getEndPos() {
        return endPos;
    }

    public void setEndPos(int endPos) {
        this.endPos = endPos;
    }

    public void setThreadId(int threadId) {
        this.threadId = threadId;
    }

}
