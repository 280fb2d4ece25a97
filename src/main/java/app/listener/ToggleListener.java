/*
 * Reports a selection change and whether the user caused it.
 */
package app.listener;

public interface ToggleListener {
    void onStateChanged(boolean selected, boolean fromUser);
}
