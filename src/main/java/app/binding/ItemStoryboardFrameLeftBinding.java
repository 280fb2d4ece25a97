/*
 * Binds the item_storyboard_frame_left layout, a LinearLayout root with one TextView found by the
 * ID tv; bind throws a NullPointerException naming that ID when the TextView is absent.
 */
package app.binding;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bl.painting.R;

public final class ItemStoryboardFrameLeftBinding implements ViewBinding {
    @NonNull
    private final LinearLayout root;

    @NonNull
    public final TextView textView;

    @NonNull
    public static ItemStoryboardFrameLeftBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemStoryboardFrameLeftBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached and added to parent only when asked; attachToParent set to true needs
        // a non-null parent.
        View root = inflater.inflate(R.layout.item_storyboard_frame_left, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    private ItemStoryboardFrameLeftBinding(@NonNull LinearLayout rootView,
            @NonNull TextView tv) {
        this.root = rootView;
        this.textView = tv;
    }

    @NonNull
    public static ItemStoryboardFrameLeftBinding bind(@NonNull View rootView) {
        // With a single view there is no labeled block: the missing-view check and its message sit
        // inline, and id is still used to build the resource name.
        int id = R.id.tv;
        TextView textView = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (textView == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // A root that is not a LinearLayout, or a tv child that is not a TextView, fails with
        // ClassCastException instead of the missing-view error.
        return new ItemStoryboardFrameLeftBinding((LinearLayout) rootView, textView);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }
}
