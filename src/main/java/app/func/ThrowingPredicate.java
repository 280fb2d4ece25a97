package app.func;

/**
 * Like Predicate, but test may throw; the argument carries no NonNull marking.
 */
@FunctionalInterface
public interface ThrowingPredicate<T> {

    /**
     * 对于给定的参数, 返回校验结果
     *
     * @param t 参数
     * @return 校验结果
     */
    boolean test(T t) throws Throwable;
}
