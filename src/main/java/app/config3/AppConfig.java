/*
 * Fixed build constants: debugging off, a release build type and a package name.
 */
package app.config3;

public final class AppConfig {
  public static final boolean DEBUG = false;
  public static final String BUILD_TYPE = "release";
  public static final String PACKAGE_NAME = "com.kongzue.dialogx";
}
