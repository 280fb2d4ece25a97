// Stand-in for Qiyu's RequestPermissionEventEntry (com.qiyukf.unicorn.api.event.entry): the SDK asks
// the app for permissions for a scene of its chat screen.
package com.qiyukf.unicorn.api.event.entry;

public class RequestPermissionEventEntry {

    private int scenesType;

    public int getScenesType() {
        return scenesType;
    }
}
