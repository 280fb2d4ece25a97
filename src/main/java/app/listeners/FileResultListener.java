/*
 * Single callback reporting success or failure together with a File.
 */
package app.listeners;

import java.io.File;

public interface FileResultListener {
    void result(boolean success, File file);
}
