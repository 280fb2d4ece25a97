/*
 * Bundles a tracking info, a timer and an optional map of typed extras for one event. The
 * configure methods create the info or timer on first use and hand that same object to every later
 * handler, while the with methods replace it and return this for chaining.
 */
package app.tracking;

import com.taldenex.sdk.core.TypeCasts;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.function.Consumer;

public class EventContext {

    private TrackingInfo info;

    private Timer timer;

    private Map<String, Object> extras = null;

    public EventContext() {
    }

    public <T> T getExtra(String key) {
        // Returns null both when no extra was ever stored and when the key is absent; otherwise
        // the stored value goes through TypeCasts.cast to the caller's type.
        return Objects.isNull(this.extras) ? null : TypeCasts.cast(extras.get(key));
    }

    public <T> EventContext putExtra(String key, T value) {
        if (Objects.isNull(extras)) {
            // The map is created only on the first put, and a repeated key overwrites the earlier
            // value.
            extras = new HashMap<>();
        }

        extras.put(key, value);
        return this;
    }

    public void setInfo(TrackingInfo info) {
        this.info = info;
    }

    public void setTimer(Timer timer) {
        this.timer = timer;
    }

    public Timer getTimer() {
        return this.timer;
    }

    /**
     * 配置计时器
     *
     * @param handler 计时器参数配置
     * @return 当前事件上下文
     */
    public EventContext configureTimer(Consumer<Timer> handler) {
        if (Objects.isNull(this.timer)) {
            this.timer = new Timer();
        }

        handler.accept(this.timer);
        return this;
    }

    /**
     * 配置跟踪者信息
     *
     * @param handler 跟踪者信息配置
     * @return 当前事件上下文
     */
    public EventContext configureInfo(Consumer<TrackingInfo> handler) {
        if (Objects.isNull(this.info)) {
            this.info = new TrackingInfo();
        }

        handler.accept(this.info);
        return this;
    }

    public TrackingInfo getInfo() {
        return info;
    }

    public EventContext withInfo(TrackingInfo info) {
        this.info = info;
        return this;
    }

    public EventContext withTimer(Timer timer) {
        this.timer = timer;
        return this;
    }
}
