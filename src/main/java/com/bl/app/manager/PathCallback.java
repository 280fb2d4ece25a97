/*
 * Abstract callback whose one method receives a path string.
 */
package com.bl.app.manager;

public abstract class PathCallback {
    public abstract void onPathReady(String path);
}
