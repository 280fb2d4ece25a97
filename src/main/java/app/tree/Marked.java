/*
 * Empty marker interface that extends Identified and declares no methods.
 */
package app.tree;

public interface Marked extends Identified {
}
