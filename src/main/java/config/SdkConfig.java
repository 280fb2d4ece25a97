package config;

import app.config.Config;
import app.remote.RemoteConfig;

/**
 * The SDK's remote settings (see RemoteConfig): whether it is on, the report and node settings,
 * the version of the settings and the minutes between two fetches.
 */
public final class SdkConfig {
    public final boolean enable;
    public final Config reportConfig;
    public final RemoteConfig.NodeConfig nodeConfig;
    public final String version;
    public final long fetchInterval;

    public SdkConfig(boolean enable, Config reportConfig, RemoteConfig.NodeConfig nodeConfig, String version, long fetchInterval) {
        this.enable = enable;
        this.reportConfig = reportConfig;
        this.nodeConfig = nodeConfig;
        this.version = version;
        this.fetchInterval = fetchInterval;
    }
}
