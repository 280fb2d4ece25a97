/*
 * Maps an int to a result and is allowed to throw any Throwable.
 */
package app.func;

/**
 * 方法允许抛出异常的Lambda表达式
 */
@FunctionalInterface
public interface ThrowingIntFunction<T> {

    T apply(int value) throws Throwable;
}
