/*
 * Callbacks that report an int index when it changes and when it is selected.
 */
package app.api;

public interface IndexListener {
    void onIndexChanged(int index);

    void onIndexSelected(int index);
}
