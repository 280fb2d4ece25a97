/*
 * A no-argument boolean check that is allowed to throw any Throwable.
 */
package app.func;

/**
 * 方法允许抛出异常的Lambda表达式
 */
@FunctionalInterface
public interface ThrowingBooleanSupplier {

    boolean check() throws Throwable;
}
