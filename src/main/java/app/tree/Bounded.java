/*
 * Empty marker interface that adds nothing beyond the Sized contract.
 */
package app.tree;

public interface Bounded extends Sized {
}
