/*
 * Single callback that is handed a loaded Bitmap.
 */
package app.listeners;

import android.graphics.Bitmap;

public interface BitmapListener {
    void onBitmapLoaded(Bitmap bitmap);
}
