/*
 * Binds the common_title5 layout, whose LinearLayout root holds icons, texts, a divider and a
 * RelativeLayout. bind finds seven children by ID in a fixed order and stops at the first one
 * absent with a NullPointerException naming it. The root itself is stored as an extra field
 * without any lookup, so it can never cause the missing-view error. The private constructor stores
 * the references only after all checks pass.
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

public final class CommonTitle5Binding implements ViewBinding {
    @NonNull
    private final LinearLayout root;

    @NonNull
    public final ImageView backIcon;

    @NonNull
    public final ImageView rightIcon;

    @NonNull
    public final TextView rightText;

    /**
     * The same LinearLayout object as root, so changes made through either name affect one view.
     */
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final ImageView shareIcon;

    @NonNull
    public final TextView titleText;

    /**
     * Typed as a plain View, so a view of any kind with the partline ID is accepted.
     */
    @NonNull
    public final View dividerLine;

    @NonNull
    public final RelativeLayout titleLayout;

    @NonNull
    public static CommonTitle5Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CommonTitle5Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflated detached; the parent supplies only layout parameters unless
        // attachToParent asks for addView, which then needs a non-null parent.
        View root = inflater.inflate(R.layout.common_title5, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    private CommonTitle5Binding(@NonNull LinearLayout rootView,
            @NonNull ImageView mBackIv, @NonNull ImageView mRightIv,
            @NonNull TextView mRightTv, @NonNull LinearLayout mRootLl,
            @NonNull ImageView mShareIv, @NonNull TextView mTitleTv,
            @NonNull View partline,
            @NonNull RelativeLayout titleLayout) {
        this.root = rootView;
        this.backIcon = mBackIv;
        this.rightIcon = mRightIv;
        this.rightText = mRightTv;
        this.rootLayout = mRootLl;
        this.shareIcon = mShareIv;
        this.titleText = mTitleTv;
        this.dividerLine = partline;
        this.titleLayout = titleLayout;
    }

    @NonNull
    public static CommonTitle5Binding bind(@NonNull View rootView) {
        int id;
        // id is set before each lookup, so after a break it names the missing view; for example, a
        // tree without m_right_tv but with everything else reports m_right_tv.
        missingId: {
            id = R.id.m_back_iv;
            ImageView backIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (backIcon == null) {
                break missingId;
            }

            id = R.id.m_right_iv;
            ImageView rightIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (rightIcon == null) {
                break missingId;
            }

            id = R.id.m_right_tv;
            TextView rightText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (rightText == null) {
                break missingId;
            }

            // Taken from the root directly, because findChildViewById searches only below the
            // root; a root that is not a LinearLayout fails here with ClassCastException.
            LinearLayout rootLayout = (LinearLayout) rootView;

            id = R.id.m_share_iv;
            ImageView shareIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (shareIcon == null) {
                break missingId;
            }

            id = R.id.m_title_tv;
            TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.partline;
            // No cast is needed, matching the View field type.
            View dividerLine = ViewBindings.findChildViewById(rootView, id);
            if (dividerLine == null) {
                break missingId;
            }

            id = R.id.title_layout;
            RelativeLayout titleLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (titleLayout == null) {
                break missingId;
            }

            // rootView is cast again for the root field, so root and rootLayout end up as the same
            // object.
            return new CommonTitle5Binding((LinearLayout) rootView, backIcon, rightIcon, rightText,
                    rootLayout, shareIcon, titleText, dividerLine, titleLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns the LinearLayout passed to bind, typed so callers need no cast.
        return root;
    }
}
