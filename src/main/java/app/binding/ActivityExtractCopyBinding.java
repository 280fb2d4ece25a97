/*
 * Binds the activity_extract_copy layout to typed fields. inflate loads the layout and hands its
 * root to bind. bind looks up the background image, the MagicIndicator and the ViewPager by ID,
 * and throws if any of them is absent. The root is kept as a ConstraintLayout and returned by
 * getRoot.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.bl.painting.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class ActivityExtractCopyBinding implements ViewBinding {
    @NonNull
    public final ImageView bgImageView;
    @NonNull
    public final MagicIndicator magicIndicator;
    @NonNull
    public final ViewPager viewPager;
    @NonNull
    private final ConstraintLayout rootView;

    private ActivityExtractCopyBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView bgImageView, @NonNull MagicIndicator magicIndicator, @NonNull ViewPager viewPager) {
        this.rootView = rootView;
        this.bgImageView = bgImageView;
        this.magicIndicator = magicIndicator;
        this.viewPager = viewPager;
    }

    @NonNull
    public static ActivityExtractCopyBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ActivityExtractCopyBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach, so a non-null parent only supplies layout
        // parameters for the root. Attaching is left to addView below, which needs a non-null
        // parent when attachToParent is true.
        View root = layoutInflater.inflate(R.layout.activity_extract_copy, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityExtractCopyBinding bind(@NonNull View view) {
        // id is reassigned before each lookup, so when a lookup returns null the exception at the
        // end reports that ID. For example, a missing magic_indicator leaves id at
        // R.id.magic_indicator.
        int id = R.id.bg_iv;
        ImageView bgImageView = (ImageView) ViewBindings.findChildViewById(view, id);
        if (bgImageView != null) {
            id = R.id.magic_indicator;
            MagicIndicator magicIndicator = (MagicIndicator) ViewBindings.findChildViewById(view, id);
            if (magicIndicator != null) {
                id = R.id.vp;
                ViewPager viewPager = (ViewPager) ViewBindings.findChildViewById(view, id);
                if (viewPager != null) {
                    // The cast assumes the layout's root is a ConstraintLayout. Any other root
                    // type fails with ClassCastException rather than the missing-view exception.
                    return new ActivityExtractCopyBinding((ConstraintLayout) view, bgImageView, magicIndicator, viewPager);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
