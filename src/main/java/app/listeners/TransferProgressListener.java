/*
 * Reports transfer progress as four longs: transferred, total, speed and eta.
 */
package app.listeners;

public interface TransferProgressListener {
    void onTransferProgress(
            long transferred,
            long total,
            long speed,
            long eta
    );
}
