/*
 * Binds the common title bar layout: a LinearLayout root with back, right and share images, a
 * right text, a title text, a divider view and a RelativeLayout title area. inflate builds the
 * tree and calls bind, and bind also accepts an already inflated root. bind checks the children in
 * a fixed order through nested ifs and throws on the first absent one. The root itself is passed
 * in as rootLayout, so rootLayout and getRoot refer to the same view.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bl.painting.R;

public final class CommonTitleBinding implements ViewBinding {
    /**
     * Holds the same object that bind also stores in rootLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView backIv;

    @NonNull
    public final ImageView rightIv;

    @NonNull
    public final TextView rightTv;

    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final ImageView shareIv;

    @NonNull
    public final TextView titleTv;

    @NonNull
    public final View partLine;

    @NonNull
    public final RelativeLayout titleLayout;

    @NonNull
    public static CommonTitleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CommonTitleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The root gets LayoutParams from parent but is attached only by the explicit addView.
        // Parent must therefore be non-null whenever attachToParent is true.
        View view = inflater.inflate(R.layout.common_title, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * Parameter names differ from the fields they fill: mRootLl goes to rootLayout and partline
     * goes to partLine.
     */
    private CommonTitleBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView mBackIv, @NonNull ImageView mRightIv,
            @NonNull TextView mRightTv, @NonNull LinearLayout mRootLl,
            @NonNull ImageView mShareIv, @NonNull TextView mTitleTv,
            @NonNull View partline,
            @NonNull RelativeLayout titleLayout) {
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
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CommonTitleBinding bind(@NonNull View rootView) {
        // m_back_iv holds the id being looked up, so a missing view can be named in the exception.
        int m_back_iv = R.id.m_back_iv;
        // The casts on each lookup result throw ClassCastException if a view with the expected id
        // has a different type.
        ImageView view = (ImageView) ViewBindings.findChildViewById(rootView, m_back_iv);
        // Every null check that fails skips the rest of the nesting and falls through to the throw
        // below. For example, if m_share_iv is absent, m_back_iv was last set to R.id.m_share_iv,
        // so the message names that id.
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
                            View view5 = ViewBindings.findChildViewById(rootView, m_back_iv);
                            if (view5 != null) {
                                m_back_iv = R.id.title_layout;
                                RelativeLayout layout2 = (RelativeLayout) ViewBindings.findChildViewById(rootView, m_back_iv);
                                if (layout2 != null) {
                                    // Arguments follow the constructor's order, with layout1, the
                                    // root itself, in the mRootLl slot.
                                    return new CommonTitleBinding((LinearLayout) rootView,view,view1,view2,layout1,view3,view4,view5, layout2);
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName resolves the last assigned id into its full resource name.
        String resourceName = rootView.getResources().getResourceName(m_back_iv);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
