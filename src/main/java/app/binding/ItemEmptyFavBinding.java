/*
 * Binds layout item_empty_fav, a ConstraintLayout root with a single required ImageView. inflate
 * builds the tree and passes its root to bind. bind either returns a binding or throws naming the
 * missing view.
 */
package app.binding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bl.painting.R;

public final class ItemEmptyFavBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView icEmptyCollectRecord;

    @NonNull
    public static ItemEmptyFavBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemEmptyFavBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_empty_fav, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemEmptyFavBinding bind(@NonNull View rootView) {
        // There is only one lookup, so a plain null check replaces the nested ifs used for several
        // views. The id of the failed view is already known.
        int id = R.id.ic_empty_collect_record;
        ImageView icEmptyCollectRecord = ViewBindings.findChildViewById(rootView, id);
        if (icEmptyCollectRecord == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // The cast needs the layout root to be a ConstraintLayout, otherwise ClassCastException is
        // thrown here after the lookup has succeeded.
        return new ItemEmptyFavBinding((ConstraintLayout) rootView, icEmptyCollectRecord);
    }

    private ItemEmptyFavBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView icEmptyCollectRecord) {
        this.rootView = rootView;
        this.icEmptyCollectRecord = icEmptyCollectRecord;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
