/*
 * Wraps the video innovation activity layout in a typed holder. inflate builds the view tree from
 * the layout resource and passes it to bind. bind looks up six required children by id and hands
 * them, with the ConstraintLayout root, to the private constructor. Callers then reach the back
 * and help icons, title text, inner layout, MagicIndicator and ViewPager through final fields
 * instead of repeating lookups. bind either returns a complete binding or throws.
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
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import com.bl.painting.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class ActivityVideoInnovationBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView backIv;

    @NonNull
    public final ImageView helpIv;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final TextView titleTv;

    @NonNull
    public final MagicIndicator magicIndicator;

    @NonNull
    public final ViewPager viewPager;

    @NonNull
    public static ActivityVideoInnovationBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a container and is
        // returned detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityVideoInnovationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can build layout params for the root.
        // Attaching is left false here and done by hand below, so attachToParent true needs a
        // non-null parent.
        View view = inflater.inflate(R.layout.activity_video_innovation, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    private ActivityVideoInnovationBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView mBackIv, @NonNull ImageView mHelpIv,
            @NonNull ConstraintLayout mRootLl, @NonNull TextView mTitleTv,
            @NonNull MagicIndicator magicIndicator, @NonNull ViewPager vp) {
        // Each field is set once, from views that bind has already checked are non-null.
        this.rootView = rootView;
        this.backIv = mBackIv;
        this.helpIv = mHelpIv;
        this.rootLayout = mRootLl;
        this.titleTv = mTitleTv;
        this.magicIndicator = magicIndicator;
        this.viewPager = vp;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityVideoInnovationBinding bind(@NonNull View rootView) {
        // m_back_iv holds the id being looked up, so a missing view can be named in the exception.
        int m_back_iv = R.id.m_back_iv;
        // Lookups run in a fixed order and stop at the first missing view. Every failed branch
        // falls through to the throw below, with m_back_iv still holding that view's id.
        ImageView view = (ImageView) ViewBindings.findChildViewById(rootView, m_back_iv);
        if (view != null) {
            m_back_iv = R.id.m_help_iv;
            ImageView view1 = (ImageView) ViewBindings.findChildViewById(rootView, m_back_iv);
            if (view1 != null) {
                m_back_iv = R.id.m_root_ll;
                ConstraintLayout layout1 = (ConstraintLayout) ViewBindings.findChildViewById(rootView, m_back_iv);
                if (layout1 != null) {
                    m_back_iv = R.id.m_title_tv;
                    TextView view2 = (TextView) ViewBindings.findChildViewById(rootView, m_back_iv);
                    if (view2 != null) {
                        m_back_iv = R.id.magic_indicator;
                        MagicIndicator indicator = (MagicIndicator) ViewBindings.findChildViewById(rootView, m_back_iv);
                        if (indicator != null) {
                            m_back_iv = R.id.vp;
                            ViewPager pager = (ViewPager) ViewBindings.findChildViewById(rootView, m_back_iv);
                            if (pager != null) {
                                // The root cast assumes the layout's top element is a
                                // ConstraintLayout. Any other root type ends in a
                                // ClassCastException rather than the missing-view error.
                                return new ActivityVideoInnovationBinding((ConstraintLayout) rootView,view,view1,layout1,view2,indicator, pager);
                            }
                        }
                    }
                }
            }
        }
        // For example, if only vp is absent, m_back_iv was last set to R.id.vp, so the message
        // ends with that id's full resource name.
        String resourceName = rootView.getResources().getResourceName(m_back_iv);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
