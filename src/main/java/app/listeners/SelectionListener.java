/*
 * Single callback reporting a selected position as an int.
 */
package app.listeners;

public interface SelectionListener {
    void onSelect(int position);
}
