/*
 * Wraps the inflated activity_md5_intro layout, whose root is a LinearLayout, as a ViewBinding
 * that exposes only that root. Both inflate methods end in bind, and callers can also call bind on
 * a view inflated elsewhere.
 */
package app.binding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bl.painting.R;

public final class ActivityMd5IntroBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    private ActivityMd5IntroBinding(@NonNull LinearLayout rootView) {

        this.rootView = rootView;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull

    public static ActivityMd5IntroBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMd5IntroBinding inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent,
        boolean attachToParent) {

        // The parent only supplies layout params here. When attachToParent is true, parent must be
        // non-null, because addView below is called on it.
        View root = inflater.inflate(R.layout.activity_md5_intro, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull

    public static ActivityMd5IntroBinding bind(@NonNull View rootView) {

        // No child views are looked up, so this null test and the cast below are the only checks.
        // A root that is not a LinearLayout throws ClassCastException.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new ActivityMd5IntroBinding((LinearLayout) rootView);
    }
}
