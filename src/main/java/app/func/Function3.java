/*
 * A three-argument function returning a result, allowed to throw any Throwable.
 */
package app.func;

@FunctionalInterface
public interface Function3<T1, T2, T3, R> {

    R call(T1 t1, T2 t2, T3 t3) throws Throwable;
}
