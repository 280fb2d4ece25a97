package app.func;

/**
 * Like BiFunction, but apply may throw checked exceptions and errors.
 */
@FunctionalInterface
public interface ThrowingBiFunction<T1, T2, R> {

    /**
     * 对于给定的两个参数, 返回给定结果
     *
     * @param t1 参数1
     * @param t2 参数2
     * @return 结果
     */
    R apply(T1 t1, T2 t2) throws Throwable;
}
