/*
 * Binds the item_video_editor_image layout, a ConstraintLayout root with a RoundImageView, a
 * selection ImageView and a TextView. inflate builds the view and calls bind, which resolves the
 * three children in the order iv, selected_iv, tv and throws on the first absent one. So every
 * binding it returns holds all three views and nothing else.
 */
package app.binding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bl.painting.R;
import com.bl.baseutils.widget.RoundImageView;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;

/**
 * A view binding class for the layout: item_video_editor_image
 */
public final class ItemVideoEditorImageBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootLayout;

    @NonNull
    public final RoundImageView iv;

    @NonNull
    public final ImageView selectedIv;

    @NonNull
    public final TextView tv;

    @NonNull
    public static ItemVideoEditorImageBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attaching, returning the layout root on its own.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemVideoEditorImageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is false so inflate returns this item's root instead of the parent;
        // attachToParent true requires a non-null parent for addView.
        View view = inflater.inflate(R.layout.item_video_editor_image, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    private ItemVideoEditorImageBinding(@NonNull ConstraintLayout rootLayout,
            @NonNull RoundImageView iv, @NonNull ImageView selectedIv, @NonNull TextView tv) {
        this.rootLayout = rootLayout;
        this.iv = iv;
        this.selectedIv = selectedIv;
        this.tv = tv;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ItemVideoEditorImageBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup first stores its id, so if selected_iv were absent, id would hold
        // selected_iv when the code reaches the exception.
        missingId: {
            id = R.id.iv;
            // The cast needs the element with id iv to be a RoundImageView; a plain ImageView
            // there throws ClassCastException.
            RoundImageView iv = (RoundImageView) ViewBindings.findChildViewById(rootView, id);
            if (iv == null) {
                break missingId;
            }
            id = R.id.selected_iv;
            ImageView selectedIv = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (selectedIv == null) {
                break missingId;
            }
            id = R.id.tv;
            TextView tv = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tv == null) {
                break missingId;
            }
            // The root must be a ConstraintLayout for this cast to succeed.
            return new ItemVideoEditorImageBinding((ConstraintLayout) rootView, iv, selectedIv, tv);
        }
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
