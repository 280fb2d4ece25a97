/*
 * Mutable holder for an entry's title, url, path and InstallMode. All four are nullable public
 * fields that the single constructor sets and any caller can overwrite later.
 */
package app.config4;

import org.jetbrains.annotations.Nullable;

public final class AppEntry {
    @Nullable
    public String title;
    @Nullable
    public String url;
    @Nullable
    public String path;
    @Nullable
    public InstallMode installMode;
    public static final Factory FACTORY = new Factory();

    public AppEntry(@Nullable String title, @Nullable String url, @Nullable String path,
            @Nullable InstallMode installMode) {
        this.title = title;
        this.url = url;
        this.path = path;
        this.installMode = installMode;
    }

    /**
     * Empty nested class; FACTORY holds its one shared instance.
     */
    public static final class Factory {
    }
}
