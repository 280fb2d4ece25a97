package app.binding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bl.painting.R;

/**
 * Binds common_title. rootLayout and getRoot() return the same LinearLayout object, so a change
 * made through either shows in both.
 */
public final class CommonTitleBinding2 implements ViewBinding {
    @Annotations.NonNull
    private final LinearLayout rootView;

    @Annotations.NonNull
    public final ImageView backIv;

    @Annotations.NonNull
    public final ImageView rightIv;

    @Annotations.NonNull
    public final TextView rightTv;

    @Annotations.NonNull
    public final LinearLayout rootLayout;

    @Annotations.NonNull
    public final ImageView shareIv;

    @Annotations.NonNull
    public final TextView titleTv;

    @Annotations.NonNull
    public final View partLine;

    @Annotations.NonNull
    public final RelativeLayout titleLayout;

    @Annotations.NonNull
    public static CommonTitleBinding2 inflate(@Annotations.NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent is passed to inflate only for layout params. If attachToParent is true and parent is
     * null, addView throws NullPointerException.
     */
    @Annotations.NonNull
    public static CommonTitleBinding2 inflate(@Annotations.NonNull LayoutInflater inflater,
            @Annotations.Nullable2 ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.common_title, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    private CommonTitleBinding2(@Annotations.NonNull LinearLayout rootView,
            @Annotations.NonNull ImageView mBackIv, @Annotations.NonNull ImageView mRightIv,
            @Annotations.NonNull TextView mRightTv, @Annotations.NonNull LinearLayout mRootLl,
            @Annotations.NonNull ImageView mShareIv, @Annotations.NonNull TextView mTitleTv,
            @Annotations.NonNull View partline,
            @Annotations.NonNull RelativeLayout titleLayout) {
        this.rootView = rootView;
        this.backIv = mBackIv;
        this.rightIv = mRightIv;
        this.rightTv = mRightTv;
        this.rootLayout = mRootLl;
        this.shareIv = mShareIv;
        this.titleTv = mTitleTv;
        this.partLine = partline;
        this.titleLayout = titleLayout;
    }

    @Override
    @Annotations.NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Seven ids are searched in order. R.id.m_root_ll is never looked up, so the root's own id is
     * not checked and can never appear in the exception.
     */
    @Annotations.NonNull
    public static CommonTitleBinding2 bind(@Annotations.NonNull View rootView) {
        // m_back_iv holds the id being looked up, so a missing view can be named in the exception.
        int m_back_iv = R.id.m_back_iv;
        ImageView view = (ImageView) ViewBindings.findChildViewById(rootView, m_back_iv);
        if (view != null) {
            m_back_iv = R.id.m_right_iv;
            ImageView view1 = (ImageView) ViewBindings.findChildViewById(rootView, m_back_iv);
            if (view1 != null) {
                m_back_iv = R.id.m_right_tv;
                TextView view2 = (TextView) ViewBindings.findChildViewById(rootView, m_back_iv);
                if (view2 != null) {
                    // The root layout itself serves as the m_root_ll view.
                    LinearLayout layout1 = (LinearLayout) rootView;
                    m_back_iv = R.id.m_share_iv;
                    ImageView view3 = (ImageView) ViewBindings.findChildViewById(rootView, m_back_iv);
                    if (view3 != null) {
                        m_back_iv = R.id.m_title_tv;
                        TextView view4 = (TextView) ViewBindings.findChildViewById(rootView, m_back_iv);
                        if (view4 != null) {
                            m_back_iv = R.id.partline;
                            // partline is kept as a plain View with no cast, so any view type at
                            // that id is accepted.
                            View view5 = ViewBindings.findChildViewById(rootView, m_back_iv);
                            if (view5 != null) {
                                m_back_iv = R.id.title_layout;
                                RelativeLayout layout2 = (RelativeLayout) ViewBindings.findChildViewById(rootView, m_back_iv);
                                if (layout2 != null) {
                                    return new CommonTitleBinding2((LinearLayout) rootView,view,view1,view2,layout1,view3,view4,view5, layout2);
                                }
                            }
                        }
                    }
                }
            }
        }
        // m_back_iv still holds the last id tried. For example, it holds R.id.m_share_iv if the
        // first three views were found but the share icon was not.
        String resourceName = rootView.getResources().getResourceName(m_back_iv);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
