package app.func;

/**
 * Like Function, but lambdas need not wrap checked exceptions thrown inside apply.
 */
@FunctionalInterface
public interface ThrowingFunction<T, R> {

    /**
     * 对于给定的参数, 返回给定结果
     *
     * @param t1 参数1
     * @return 结果
     */
    R apply(T t1) throws Throwable;
}
