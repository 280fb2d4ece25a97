/*
 * The two install modes an AppEntry can carry: APK or Jump.
 */
package app.config4;

public enum InstallMode {
    APK,
    Jump;

}
