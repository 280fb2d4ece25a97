/*
 * Binds the fragment_extract_copy_video layout, whose root is a LinearLayout, to eight typed
 * child-view fields. inflate parses the layout and hands its root to bind. bind looks up each id
 * in turn and stops at the first one it cannot find, throwing a NullPointerException that names
 * it; otherwise it passes all eight views to the private constructor. Field names drop the m
 * prefix and type suffix of the ids, such as addLayout for m_add_ll.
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
import com.bl.baseutils.widget.GradientView;

/**
 * 视频提取页面布局
 */
public final class FragmentExtractCopyVideoBinding implements ViewBinding {
    /**
     * Root of the inflated layout, cast to LinearLayout in bind and returned by getRoot.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout addLayout;

    @NonNull
    public final ImageView choiceImage;

    @NonNull
    public final LinearLayout choiceLayout;

    @NonNull
    public final TextView nameText;

    /**
     * Found under m_sure_tv but typed GradientView, not TextView, so the cast in bind requires
     * that class at that id.
     */
    @NonNull
    public final GradientView sureView;

    @NonNull
    public final TextView timeText;

    @NonNull
    public final TextView tipText;

    /**
     * The one field whose id lacks the m_ prefix; it comes from support_tv.
     */
    @NonNull
    public final TextView supportText;

    /**
     * Private, so instances come only from bind, after every argument was checked for null.
     */
    private FragmentExtractCopyVideoBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout mAddLl,
            @NonNull ImageView mChoiceIv, @NonNull LinearLayout mChoiceLl,
            @NonNull TextView mNameTv, @NonNull GradientView mSureTv,
            @NonNull TextView mTimeTv, @NonNull TextView mTipTv,
            @NonNull TextView supportTv) {
        this.rootView = rootView;
        this.addLayout = mAddLl;
        this.choiceImage = mChoiceIv;
        this.choiceLayout = mChoiceLl;
        this.nameText = mNameTv;
        this.sureView = mSureTv;
        this.timeText = mTimeTv;
        this.tipText = mTipTv;
        this.supportText = supportTv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentExtractCopyVideoBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attaching, leaving the caller to place getRoot() in a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentExtractCopyVideoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets parent supply layout params while keeping
        // the returned view as the layout root for bind.
        View root = inflater.inflate(R.layout.fragment_extract_copy_video, parent, false);
        if (attachToParent) {
            // Throws NullPointerException when attachToParent is true but parent is null.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentExtractCopyVideoBinding bind(@NonNull View rootView) {
        int id;
        // id is assigned before every lookup, so a break leaves it holding the id of the first
        // missing view. Lookups start with m_add_ll and end with support_tv.
        missingId: {
            id = R.id.m_add_ll;
            LinearLayout mAddLl = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (mAddLl == null) {
                break missingId;
            }
            id = R.id.m_choice_iv;
            ImageView mChoiceIv = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (mChoiceIv == null) {
                break missingId;
            }
            id = R.id.m_choice_ll;
            LinearLayout mChoiceLl = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (mChoiceLl == null) {
                break missingId;
            }
            id = R.id.m_name_tv;
            TextView mNameTv = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (mNameTv == null) {
                break missingId;
            }
            id = R.id.m_sure_tv;
            GradientView mSureTv = (GradientView) ViewBindings.findChildViewById(rootView, id);
            if (mSureTv == null) {
                break missingId;
            }
            id = R.id.m_time_tv;
            TextView mTimeTv = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (mTimeTv == null) {
                break missingId;
            }
            id = R.id.m_tip_tv;
            TextView mTipTv = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (mTipTv == null) {
                break missingId;
            }
            id = R.id.support_tv;
            TextView supportTv = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (supportTv == null) {
                break missingId;
            }
            // Casting the root throws ClassCastException if the layout's top view is not a
            // LinearLayout.
            return new FragmentExtractCopyVideoBinding((LinearLayout) rootView, mAddLl, mChoiceIv, mChoiceLl, mNameTv, mSureTv,
                    mTimeTv, mTipTv, supportTv);
        }
        // getResourceName converts the int id into a name such as package:id/m_time_tv for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
