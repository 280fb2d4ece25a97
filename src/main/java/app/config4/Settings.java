/*
 * Singleton holding a mutable static label that starts out empty.
 */
package app.config4;

public final class Settings {
    public static String label = "";
    public static final Settings INSTANCE = new Settings();
}
