/*
 * Binds the softupdate_progress layout, a LinearLayout root holding one ProgressBar found by the
 * ID update_progress, and fails with a NullPointerException naming that ID when it is absent.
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
import android.widget.ProgressBar;

import com.bl.painting.R;

public final class SoftupdateProgressBinding implements ViewBinding {
    @NonNull
    private final LinearLayout root;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public static SoftupdateProgressBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SoftupdateProgressBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached and added to parent only when asked; attachToParent set to true needs
        // a non-null parent.
        View root = inflater.inflate(R.layout.softupdate_progress, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    private SoftupdateProgressBinding(@NonNull LinearLayout rootView,
            @NonNull ProgressBar updateProgress) {
        this.root = rootView;
        this.progressBar = updateProgress;
    }

    @NonNull
    public static SoftupdateProgressBinding bind(@NonNull View rootView) {
        // Only views below rootView are searched, so if the root itself were the ProgressBar it
        // would not match and the missing-view error would be thrown.
        int id = R.id.update_progress;
        ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
        if (progressBar == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // rootView must be a LinearLayout, or this cast throws ClassCastException after the lookup
        // has already succeeded.
        return new SoftupdateProgressBinding((LinearLayout) rootView, progressBar);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns the LinearLayout passed to bind, typed so callers need no cast.
        return root;
    }
}
