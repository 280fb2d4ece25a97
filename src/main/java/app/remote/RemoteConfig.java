/*
 * Keeps process-wide remote configuration state in static fields: a node configuration, a default
 * SDK configuration that the current config starts from, the config URL, and a volatile last-fetch
 * time that starts at -1. NodeConfig is an immutable pair of an enable flag and a timeout, and its
 * mask constructor substitutes defaults.
 */
package app.remote;

import config.SdkConfig;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 远程的配置文件
 */
public final class RemoteConfig {

    public static final RemoteConfig INSTANCE = new RemoteConfig();

    /**
     * 节点配置
     */
    public static final NodeConfig NODE_CONFIG = new NodeConfig(false, 200);

    /**
     * 默认配置
     */
    public static final SdkConfig DEFAULT_CONFIG = new SdkConfig(false, null, null, null, 15);

    public static final String CONFIG_URL = "https://sdk-config.example/conf/android_sdk_conf.json";


    /**
     * 当前配置
     */
    @NotNull
    public static SdkConfig config = DEFAULT_CONFIG;

    /**
     * 拉去的时间
     */
    public static volatile long lastFetchTime = -1L;

    /**
     * 节点配置
     */
    public static final class NodeConfig {
        public final boolean enable;
        public final long timeout;

        /**
         * Passes mask 3, so both defaults apply and the result equals NODE_CONFIG: enable false,
         * timeout 200.
         */
        public NodeConfig() {
            this(false, 0L, 3);
        }

        public NodeConfig(boolean enable, long timeout) {
            this.enable = enable;
            this.timeout = timeout;
        }

        // 掩码中的位表示使用默认值：bit0 -> enable，bit1 -> timeout
        public NodeConfig(boolean enable, long timeout, int mask) {
            // Each set bit discards its argument: mask 2 with (true, 50) yields (true, 200), and
            // mask 1 yields (false, 50).
            this((mask & 1) != 0 ? false : enable, (mask & 2) != 0 ? 200L : timeout);
        }

        @Override
        public boolean equals(@Nullable Object o) {
            if (this != o) {
                if (o instanceof NodeConfig) {
                    NodeConfig other = (NodeConfig) o;
                    return this.enable == other.enable && this.timeout == other.timeout;
                } else {
                    return false;
                }
            } else {
                return true;
            }
        }

        @Override
        public int hashCode() {
            // Uses the same scheme as the top-level Config: 31 when enabled, plus the timeout's
            // high and low halves XORed.
            int enabled = this.enable ? 1 : 0;
            int result = (enabled != 0 ? 1 : enabled) * 31;
            long value = this.timeout;
            return result + (int) (value ^ value >>> 32);
        }

        @Override
        @NotNull
        public String toString() {
            return "INodeConfig(enable=" + this.enable + ", timeout=" + this.timeout + ")";
        }
    }
}
