/*
 * Empty root marker interface that every other tree marker here extends.
 */
package app.tree;

public interface Component {
}
