// Stand-in for RxHttp (not served): the state of a download, reported while it runs.
package rxhttp.wrapper.entity;

public class Progress {
    private final long currentSize;
    private final long totalSize;

    public Progress(long currentSize, long totalSize) {
        this.currentSize = currentSize;
        this.totalSize = totalSize;
    }

    public long getCurrentSize() {
        return currentSize;
    }

    /**
     * -1 when the server did not tell the length.
     */
    public long getTotalSize() {
        return totalSize;
    }

    /**
     * 0..100, or -1 when the length is unknown.
     */
    public int getProgress() {
        return totalSize <= 0 ? -1 : (int) (currentSize * 100 / totalSize);
    }
}
