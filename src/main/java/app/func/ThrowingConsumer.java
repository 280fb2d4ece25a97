package app.func;

/**
 * Like Consumer, but accept may throw checked exceptions and errors.
 */
@FunctionalInterface
public interface ThrowingConsumer<T> {

    /**
     * 对于给定的参数, 执行某些操作
     *
     * @param t 参数
     */
    void accept(T t) throws Throwable;
}
