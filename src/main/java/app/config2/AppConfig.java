/*
 * Holds fixed build constants: debug flag off, version code and name, build type, and a package
 * name.
 */
package app.config2;

public final class AppConfig {
    public static final String LOG_PACKAGE = "";
    public static final boolean DEBUG_ENABLED = false;
    public static final int VERSION_CODE = 1;
    public static final String VERSION_NAME = "1.0";
    public static final String BUILD_TYPE = "release";
    public static final String LIBRARY_PACKAGE_NAME = "com.socks.klog";
}
