package app.binding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bl.painting.R;

/**
 * Binding for item_ai_draw_example with a single required text view under a LinearLayout root.
 */
public final class ItemAiDrawExampleBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TextView contentText;

    /**
     * The content_tv view is stored under the field name contentText.
     */
    private ItemAiDrawExampleBinding(@NonNull LinearLayout rootView,
            @NonNull TextView contentTv) {
        this.rootView = rootView;
        this.contentText = contentTv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflate item ai draw example binding.
     *
     * @param inflater the inflater
     * @return the item ai draw example binding
     */
    @NonNull
    public static ItemAiDrawExampleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflate item ai draw example binding.
     *
     * @param inflater the inflater
     * @param parent the parent
     * @param attachToParent the attach to parent
     * @return the item ai draw example binding
     */
    @NonNull
    public static ItemAiDrawExampleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent lets its layout params apply to the root, while false keeps the inflater
        // from attaching it.
        View root = inflater.inflate(R.layout.item_ai_draw_example, parent, false);
        if (attachToParent) {
            // A null parent with attachToParent true fails here with NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Bind item ai draw example binding.
     *
     * @param rootView the root view
     * @return the item ai draw example binding
     */
    @NonNull
    public static ItemAiDrawExampleBinding bind(@NonNull View rootView) {
        // Leaves the block at the first missing view; id then names it.
        int id;
        missingId: {
            id = R.id.content_tv;
            TextView contentTv = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (contentTv == null) {
                break missingId;
            }

            // Throws ClassCastException if the layout root is not a LinearLayout.
            return new ItemAiDrawExampleBinding((LinearLayout) rootView, contentTv);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
