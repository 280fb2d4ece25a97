/*
 * Empty marker interface that extends Bounded and declares no methods.
 */
package app.tree;

public interface Measured extends Bounded {
}
