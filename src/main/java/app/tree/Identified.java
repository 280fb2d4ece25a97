/*
 * Empty marker interface that extends Component and declares no methods.
 */
package app.tree;

public interface Identified extends Component {
}
