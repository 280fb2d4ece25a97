/*
 * Binds the activity_charge2 layout: a ConstraintLayout root holding a ConvenientBanner, a
 * background image, an included title, a MagicIndicator and a ViewPager. Both inflate overloads
 * funnel into bind. bind looks up each required child in a fixed order and throws at the first one
 * that is absent. The included title is wrapped in its own CommonTitleBinding, so its inner views
 * are reached through includeTitle rather than through this class.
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

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bl.painting.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class ActivityChargeBinding2 implements ViewBinding {
    @NonNull
    private final ConstraintLayout root;
    @NonNull
    public final ConvenientBanner banner;
    @NonNull
    public final ImageView bgIv;
    /**
     * Nested binding built from the view with id include_title, not a view itself.
     */
    @NonNull
    public final CommonTitleBinding includeTitle;
    @NonNull
    public final MagicIndicator magicIndicator;
    @NonNull
    public final ViewPager viewPager;

    @NonNull
    public static ActivityChargeBinding2 inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ActivityChargeBinding2 inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // attachToRoot is always false here. When attachToParent is true the view is added by
        // hand, which requires a non-null viewGroup.
        View inflate = layoutInflater.inflate(R.layout.activity_charge2, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    private ActivityChargeBinding2(@NonNull ConstraintLayout rootView, @NonNull ConvenientBanner banner, @NonNull ImageView bgIv, @NonNull CommonTitleBinding includeTitle, @NonNull MagicIndicator magicIndicator, @NonNull ViewPager viewPager) {
        this.root = rootView;
        this.banner = banner;
        this.bgIv = bgIv;
        this.includeTitle = includeTitle;
        this.magicIndicator = magicIndicator;
        this.viewPager = viewPager;
    }


    @NonNull
    public static ActivityChargeBinding2 bind(@NonNull View view) {
        // id is updated before every lookup, so when a lookup returns null the exception below
        // names that exact id. For example, if bg_iv is missing the chain stops there, the message
        // reports bg_iv, and the later views are never checked.
        int id = R.id.banner_view;
        ConvenientBanner banner = ViewBindings.findChildViewById(view, id);
        if (banner != null) {
            id = R.id.bg_iv;
            ImageView bgIv = ViewBindings.findChildViewById(view, id);
            if (bgIv != null) {
                id = R.id.include_title;
                View titleView = ViewBindings.findChildViewById(view, id);
                if (titleView != null) {
                    CommonTitleBinding includeTitle = CommonTitleBinding.bind(titleView);
                    id = R.id.magic_indicator;
                    MagicIndicator magicIndicator = ViewBindings.findChildViewById(view, id);
                    if (magicIndicator != null) {
                        id = R.id.vp;
                        ViewPager viewPager = ViewBindings.findChildViewById(view, id);
                        if (viewPager != null) {
                            // The root is cast to ConstraintLayout; a root of another type throws
                            // ClassCastException.
                            return new ActivityChargeBinding2((ConstraintLayout) view, banner, bgIv, includeTitle, magicIndicator, viewPager);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }


    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.root;
    }
}
