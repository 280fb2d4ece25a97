/*
 * Binds the adapter_personal layout: a LinearLayout root holding an inner layout, an arrow image,
 * an info container and five text views for collect count, look, name, objective and scene.
 * inflate inflates without attaching, adds the result to the parent only if asked, and hands the
 * root to bind. bind resolves the eight children in declaration order. It either builds the
 * binding with all of them or throws an exception naming the first absent id.
 */
package app.binding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bl.painting.R;

public final class AdapterPersonalBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    /**
     * This is the child view with id layout. It is separate from rootView, which getRoot returns.
     */
    @NonNull
    public final LinearLayout layout;

    @NonNull
    public final ImageView arrowImage;

    @NonNull
    public final TextView collectNumText;

    @NonNull
    public final LinearLayout infoLayout;

    @NonNull
    public final TextView lookText;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final TextView objectiveText;

    @NonNull
    public final TextView sceneText;

    /**
     * The constructor is private, so instances come only from bind, which checks each argument for
     * null before calling it.
     */
    private AdapterPersonalBinding(
        @NonNull LinearLayout rootView,
        @NonNull LinearLayout layout,
        @NonNull ImageView mArrowIv,
        @NonNull TextView mCollectNumTv,
        @NonNull LinearLayout mInfoLl,
        @NonNull TextView mLookTv,
        @NonNull TextView mNameTv,
        @NonNull TextView mObjectiveTv,
        @NonNull TextView mSceneTv) {

        this.rootView = rootView;
        this.layout = layout;
        this.arrowImage = mArrowIv;
        this.collectNumText = mCollectNumTv;
        this.infoLayout = mInfoLl;
        this.lookText = mLookTv;
        this.nameText = mNameTv;
        this.objectiveText = mObjectiveTv;
        this.sceneText = mSceneTv;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull

    public static AdapterPersonalBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The single-argument form calls this with a null parent and false. A non-null parent is
     * required only when attachToParent is true, since addView is then called on it.
     */
    @NonNull
    public static AdapterPersonalBinding inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent,
        boolean attachToParent) {

        View root = inflater.inflate(R.layout.adapter_personal, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull

    public static AdapterPersonalBinding bind(@NonNull View rootView) {

        int id;
        // Each lookup stores its id before the result is tested, so a break carries the id of the
        // view not found. For example, if m_info_ll were absent, id would hold R.id.m_info_ll and
        // the four lookups after it would not run.
        missingId: {
            LinearLayout layout = (LinearLayout) ViewBindings.findChildViewById(rootView, id = R.id.layout);
            if (layout == null) {
                break missingId;
            }

            ImageView arrowImage = (ImageView) ViewBindings.findChildViewById(rootView, id = R.id.m_arrow_iv);
            if (arrowImage == null) {
                break missingId;
            }

            TextView collectNumText = (TextView) ViewBindings.findChildViewById(rootView, id = R.id.m_collect_num_tv);
            if (collectNumText == null) {
                break missingId;
            }

            LinearLayout infoLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id = R.id.m_info_ll);
            if (infoLayout == null) {
                break missingId;
            }

            TextView lookText = (TextView) ViewBindings.findChildViewById(rootView, id = R.id.m_look_tv);
            if (lookText == null) {
                break missingId;
            }

            TextView nameText = (TextView) ViewBindings.findChildViewById(rootView, id = R.id.m_name_tv);
            if (nameText == null) {
                break missingId;
            }

            TextView objectiveText = (TextView) ViewBindings.findChildViewById(rootView, id = R.id.m_objective_tv);
            if (objectiveText == null) {
                break missingId;
            }

            TextView sceneText = (TextView) ViewBindings.findChildViewById(rootView, id = R.id.m_scene_tv);
            if (sceneText == null) {
                break missingId;
            }

            // Casts the root to LinearLayout. A layout whose root is another type throws
            // ClassCastException here, even though every child was found.
            return new AdapterPersonalBinding((LinearLayout) rootView, layout, arrowImage,
                collectNumText, infoLayout, lookText, nameText, objectiveText, sceneText);
        }
        // Reached only through a break. The NullPointerException message appends the resource name
        // of the missing id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
