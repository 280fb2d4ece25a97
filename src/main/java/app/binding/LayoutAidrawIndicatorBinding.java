/*
 * Binds layout_aidraw_indicator, a LinearLayout root with a single text view, home_indicator_text,
 * exposed as homeIndicatorText. Callers either inflate through one of the inflate methods or call
 * bind on an existing view; both paths end in bind.
 */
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

public final class LayoutAidrawIndicatorBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView homeIndicatorText;

    private LayoutAidrawIndicatorBinding(
        @NonNull LinearLayout rootView,
        @NonNull TextView homeIndicatorText) {

        this.rootView = rootView;
        this.homeIndicatorText = homeIndicatorText;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull

    public static LayoutAidrawIndicatorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutAidrawIndicatorBinding inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent,
        boolean attachToParent) {

        // The layout is inflated unattached, using parent only for layout params. It is added
        // below when attachToParent is true, which then requires a non-null parent.
        View root = inflater.inflate(R.layout.layout_aidraw_indicator, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull

    public static LayoutAidrawIndicatorBinding bind(@NonNull View rootView) {

        // With only one lookup, id is always R.id.home_indicator_text when the error branch runs.
        int id;
        missingId: {
            TextView homeIndicatorText = (TextView) ViewBindings.findChildViewById(rootView, id = R.id.home_indicator_text);
            if (homeIndicatorText == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a LinearLayout.
            return new LayoutAidrawIndicatorBinding((LinearLayout) rootView, homeIndicatorText);
        }
        // Builds the message from the resource name of the missing id, which ends in
        // id/home_indicator_text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
