/*
 * Maps each registered event context to the decimal string of its identity hash in a static
 * concurrent map, so the string can be passed around and resolved by find until remove drops it.
 */
package app.tracking;

import com.taldenex.sdk.core.utils.StringUtils;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class ObjectRegistry {

    private static final Map<String, EventContext> registry = new ConcurrentHashMap<>();

    private ObjectRegistry() {
    }

    /**
     * 根据对象索引从注册表中查找对应的事件上下文
     *
     * @param objIndex 对象的唯一标识符（对象 identityHashCode 的十进制字符串）
     * @return 事件上下文
     */
    public static EventContext find(String objIndex) {
        return StringUtils.isEmpty(objIndex) ? null : registry.get(objIndex);
    }

    /**
     * 删除事件上下文
     *
     * @param objId 对象的唯一标识符
     */
    public static void remove(String objId) {
        // A null id makes ConcurrentHashMap throw NullPointerException.
        registry.remove(objId);
    }

    /**
     * 把当前上下文注册到对象表中
     *
     * @param ctx 事件上下文
     * @return 对象的唯一标识符
     */
    public static String register(EventContext ctx) {
        String objId = String.valueOf(System.identityHashCode(ctx));
        registry.put(objId, ctx);
        return objId;
    }
}
