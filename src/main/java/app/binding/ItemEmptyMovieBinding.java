/*
 * Binds the item_empty_movie layout, exposing its single required image view under a
 * ConstraintLayout root; inflate hands the parsed root to bind, which throws if that view is
 * absent.
 */
package app.binding;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bl.painting.R;

/**
 * 空布局
 */
public final class ItemEmptyMovieBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Found under ic_empty_advanced_original and stored under this shorter name.
     */
    @NonNull
    public final ImageView emptyImage;

    /**
     * Private, so bind is the only way to create an instance.
     */
    private ItemEmptyMovieBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView icEmptyAdvancedOriginal) {
        this.rootView = rootView;
        this.emptyImage = icEmptyAdvancedOriginal;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemEmptyMovieBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemEmptyMovieBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so bind gets the layout root. attachToParent true with a null
        // parent throws NullPointerException at addView.
        View root = inflater.inflate(R.layout.item_empty_movie, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemEmptyMovieBinding bind(@NonNull View rootView) {
        // With a single view there is no labeled block; a failed lookup throws at once with this
        // id's resource name.
        int id = R.id.ic_empty_advanced_original;
        ImageView icEmptyAdvancedOriginal = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (icEmptyAdvancedOriginal == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // The root cast throws ClassCastException if the given view is not a ConstraintLayout.
        return new ItemEmptyMovieBinding((ConstraintLayout) rootView, icEmptyAdvancedOriginal);
    }
}
