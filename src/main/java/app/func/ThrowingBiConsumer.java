package app.func;

/**
 * Like BiConsumer, but accept may throw checked exceptions; it returns nothing.
 */
@FunctionalInterface
public interface ThrowingBiConsumer<T1, T2> {

    /**
     * 对于给定的两个参数, 执行某些操作
     *
     * @param t1 参数1
     * @param t2 参数2
     */
    void accept(T1 t1, T2 t2) throws Throwable;
}
