/*
 * Declares a single cancel action that may throw any Throwable.
 */
package app.func;

@FunctionalInterface
public interface Cancelable {

    void cancel() throws Throwable;
}
