/*
 * Holds an enable flag and a timeout as a mutable value object whose equality, hash and text form
 * are all derived from exactly those two fields.
 */
package app.config;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class Config {
    public boolean enable;
    public long timeout;

    public Config(boolean enable, long timeout) {
        this.enable = enable;
        this.timeout = timeout;
    }

    public final long getTimeout() {
        return this.timeout;
    }

    @Override
    public boolean equals(@Nullable Object o) {
        if (this != o) {
            if (o instanceof Config) {
                Config other = (Config) o;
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
        int enabled = this.enable ? 1 : 0;
        // The flag contributes 31 when true and 0 when false, and the long timeout is folded to an
        // int by XORing its high and low halves, so enable=true with timeout=5 hashes to 31+5=36.
        int result = (enabled != 0 ? 1 : enabled) * 31;
        long value = this.timeout;
        return result + (int) (value ^ value >>> 32);
    }

    @Override
    @NotNull
    public String toString() {
        return "Config(enable=" + this.enable + ", timeout=" + this.timeout + ")";
    }
}
