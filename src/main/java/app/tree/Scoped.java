/*
 * Empty marker extending Component, with a nested empty Leaf marker that also extends Component.
 */
package app.tree;

public interface Scoped extends Component {

    interface Leaf extends Component {
    }
}
