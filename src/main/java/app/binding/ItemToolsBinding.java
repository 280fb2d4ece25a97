/*
 * Holds typed references to the two TextViews of the item_tools layout under a LinearLayout root.
 * inflate builds the layout and passes it to bind. bind throws a NullPointerException naming the
 * first missing id, checking text_tv before title_tv.
 */
package app.binding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bl.painting.R;

public final class ItemToolsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout root;

    @NonNull
    public final TextView textTv;

    @NonNull
    public final TextView titleTv;

    @NonNull
    public static ItemToolsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemToolsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that the returned view is this item's own root; when
        // attachToParent is true, parent must be non-null.
        View root = inflater.inflate(R.layout.item_tools, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    private ItemToolsBinding(@NonNull LinearLayout rootView, @NonNull
                             TextView textTv, @NonNull TextView titleTv) {
        this.root = rootView;
        this.textTv = textTv;
        this.titleTv = titleTv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static ItemToolsBinding bind(@NonNull View rootView) {
        // Looks up each required view in turn; the first missing id is reported.
        int id;
        // A break leaves id set to the lookup that failed.
        missingId: {
            id = R.id.text_tv;
            TextView textTv = ViewBindings.findChildViewById(rootView, id);
            if (textTv == null) {
                break missingId;
            }

            // R.id.title_tv is the same constant DialogVfxInstructionBinding uses; the search is
            // limited to rootView's tree, so each binding finds its own view.
            id = R.id.title_tv;
            TextView titleTv = ViewBindings.findChildViewById(rootView, id);
            if (titleTv == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a LinearLayout.
            return new ItemToolsBinding((LinearLayout) rootView, textTv, titleTv);
        }
        // Example: if text_tv is missing, title_tv is never checked and the message names
        // package:id/text_tv.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
