/*
 * A no-argument action with no result that may throw any Throwable.
 */
package app.func;

/**
 * 方法允许抛出异常的Lambda表达式
 */
@FunctionalInterface
public interface ThrowingRunnable {

    void run() throws Throwable;
}
