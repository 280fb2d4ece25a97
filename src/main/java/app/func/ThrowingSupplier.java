package app.func;

/**
 * Like Supplier, but get may throw any Throwable, including checked exceptions.
 */
@FunctionalInterface
public interface ThrowingSupplier<T> {

    /**
     * 返回结果
     *
     * @return 结果
     */
    T get() throws Throwable;
}
