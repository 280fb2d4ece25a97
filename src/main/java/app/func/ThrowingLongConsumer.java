/*
 * Consumes a long value and is allowed to throw any Throwable.
 */
package app.func;

/**
 * 方法允许抛出异常的Lambda表达式
 */
@FunctionalInterface
public interface ThrowingLongConsumer {

    void accept(long value) throws Throwable;
}
