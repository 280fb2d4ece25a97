package com.bl.aisphhcz.utils;

/**
 * 权限说明: a permission to ask for together with the text that says what it is used for.
 */
public class PermissionHelper {

    public static class PermissionInfo {
        public final String permission;
        public final String description;

        public PermissionInfo(String permission, String description) {
            this.permission = permission;
            this.description = description;
        }
    }
}
