package app.func;

import androidx.annotation.NonNull;

/**
 * Both arguments are marked NonNull, so callers must not pass null to matches.
 */
@FunctionalInterface
public interface ThrowingBiPredicate<T1, T2> {

    /**
     * 对于给定的两个参数, 返回给定结果
     *
     * @param t1 参数1
     * @param t2 参数2
     * @return 结果
     */
    boolean matches(@NonNull T1 t1, @NonNull T2 t2) throws Throwable;
}
