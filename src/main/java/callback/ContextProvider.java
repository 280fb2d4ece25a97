package callback;

import android.content.Context;
import android.content.res.Resources;

import androidx.annotation.ColorRes;
import androidx.core.content.ContextCompat;

/**
 * Gives the context a helper works in, and its resources.
 */
public interface ContextProvider {
    Context getContext();

    default Resources getResources() {
        return getContext().getResources();
    }

    default int getColor(@ColorRes int id) {
        return ContextCompat.getColor(getContext(), id);
    }
}
