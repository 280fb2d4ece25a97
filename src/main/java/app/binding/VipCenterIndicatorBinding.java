/*
 * Provides typed access to the VIP centre indicator layout. inflate builds a LinearLayout tree
 * from the layout resource, and bind locates an image, an inner LinearLayout and a text view
 * inside it. The private constructor stores these three views with the root. Callers then update
 * the indicator's image and text through the fields. A layout lacking any of the three views makes
 * bind throw with the missing id's name.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bl.painting.R;

public final class VipCenterIndicatorBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView indicatorImage;

    @NonNull
    public final LinearLayout indicatorLayout;

    @NonNull
    public final TextView indicatorText;

    @NonNull
    public static VipCenterIndicatorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VipCenterIndicatorBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Layout params come from the parent, while attaching is left to addView below, so a true
        // flag needs a non-null parent.
        View view = inflater.inflate(R.layout.layout_vip_center_indicator, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * indicatorLayout is a child LinearLayout found by id. It is separate from rootView, which is
     * the inflated root itself.
     */
    private VipCenterIndicatorBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView indicatorIma,
            @NonNull LinearLayout indicatorLl,
            @NonNull TextView indicatorText) {
        this.rootView = rootView;
        this.indicatorImage = indicatorIma;
        this.indicatorLayout = indicatorLl;
        this.indicatorText = indicatorText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static VipCenterIndicatorBinding bind(@NonNull View rootView) {
        // indicator_ima holds the id being looked up, so a missing view can be named in the exception.
        int indicator_ima = R.id.indicator_ima;
        // The lookup order is image, then inner layout, then text. It decides which id gets
        // reported when more than one view is missing, since only the first gap is named.
        ImageView view = (ImageView) ViewBindings.findChildViewById(rootView, indicator_ima);
        if (view != null) {
            indicator_ima = R.id.indicator_ll;
            LinearLayout layout1 = (LinearLayout) ViewBindings.findChildViewById(rootView, indicator_ima);
            if (layout1 != null) {
                indicator_ima = R.id.indicator_text;
                TextView view1 = (TextView) ViewBindings.findChildViewById(rootView, indicator_ima);
                if (view1 != null) {
                    return new VipCenterIndicatorBinding((LinearLayout) rootView, view, layout1, view1);
                }
            }
        }
        String resourceName = rootView.getResources().getResourceName(indicator_ima);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
