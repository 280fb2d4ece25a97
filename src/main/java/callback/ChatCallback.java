package callback;

import androidx.annotation.StringRes;

import com.bl.painting.BaseApplication;
import com.hjq.toast.Toaster;

/**
 * Gives short feedback to the user (a toast, a loading dialog) from a screen, a dialog, a view or
 * a manager. Implementers without a loading dialog keep the empty defaults.
 */
public interface ChatCallback {

    /**
     * Shows the text as a toast, from any thread.
     */
    default void showToast(String text) {
        Toaster.show(text);
    }

    default void showToast(@StringRes int id) {
        showToast(BaseApplication.getInstance().getString(id));
    }

    default void showLoading(String message) {
    }

    default void dismissLoading() {
    }
}
