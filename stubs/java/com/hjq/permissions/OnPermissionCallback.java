// Stand-in for XXPermissions' OnPermissionCallback (com.hjq.permissions): the outcome of a request.
package com.hjq.permissions;

import androidx.annotation.NonNull;

import java.util.List;

public interface OnPermissionCallback {

    /**
     * @param permissions the permissions that were granted
     * @param allGranted  whether every requested permission was granted
     */
    void onGranted(@NonNull List<String> permissions, boolean allGranted);

    /**
     * @param permissions  the permissions that were denied
     * @param doNotAskAgain whether the system will not ask for one of them again
     */
    default void onDenied(@NonNull List<String> permissions, boolean doNotAskAgain) {
    }
}
