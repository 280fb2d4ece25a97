package callback;

import android.app.Dialog;

import java.util.List;

/**
 * 页面回调: the listeners the screens, dialogs and adapters hand to each other.
 */
public class ApiCallbacks {

    /**
     * A tapped entry of a dialog or list, by position (e.g. 0 = cancel, 1 = confirm).
     */
    public interface ItemClickListener {
        void onItemsClick(int position);
    }

    /**
     * The go-ahead of a check (login, daily limit, agreement, permission notice), or the result of
     * a background measurement. Each caller reports through one of the forms.
     */
    public interface LoginSuccessListener {
        /**
         * The check passed: the caller may go on.
         */
        default void onLoginSuccess() {
        }

        /**
         * The check failed (e.g. the daily limit is used up).
         */
        default void onFailure(boolean passed) {
        }

        /**
         * Width and height of a video, in this order.
         */
        default void onResult(int[] size) {
        }

        /**
         * The text split into one entry per page.
         */
        default void onListResult(List<String> list) {
        }
    }

    /**
     * Whether the audio was cut when the cut dialog closes.
     */
    public interface OnCallBackListener {
        void onCallBack(boolean hasCut);
    }

    /**
     * A play/stop tap and a use tap on an anchor or audio row.
     */
    public interface AnchorItemListener {
        void onPlay(String url, boolean playing);

        default void onUse(int position) {
        }
    }

    /**
     * The option picked in a selection dialog.
     */
    public interface ChoiceListener {
        void onChoice(Dialog dialog, int position);
    }

    /**
     * The entry picked in a list of a dialog.
     */
    public interface ItemSelectListener {
        void onItemSelected(int position);
    }

    /**
     * The rewrite intensity slider: the chosen value, or the dialog closed without one.
     */
    public interface SeekBarListener {
        void onIntensityChanged(int progress);

        default void onCancel() {
        }
    }

    /**
     * Result of the sensitive-word check: the code, the words found and the checked text.
     */
    public interface TextCheckCallback {
        void checkText(int code, List<String> words, String content);
    }

    /**
     * The save button of the video preview dialog.
     */
    public interface VideoPreviewListener {
        void onDownload();
    }

    /**
     * Result of a write request: success with its code, or failure.
     */
    public interface WriteRequestCallback {
        void onSuccess(int code);

        default void onFailure(int code) {
        }
    }
}
