/*
 * Binds R.layout.activity_feedback_type to typed view references. inflate builds the view tree and
 * hands it to bind, which looks up each required child by ID and fails on the first one that is
 * absent. The binding wraps a ConstraintLayout root, two TextViews, an ImageView, a RecyclerView
 * and a nested CommonTitle3Binding for the included title, and holds them for the life of the
 * object.
 */
package app.binding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bl.painting.R;

public final class ActivityFeedbackTypeBinding implements ViewBinding {

    @NonNull
    public final TextView contactTv;

    @NonNull
    public final ImageView contentIv;

    @NonNull
    public final CommonTitle3Binding includeTitle;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    private final ConstraintLayout rootLayout;

    @NonNull
    public final TextView submitTv;

    @NonNull
    public static ActivityFeedbackTypeBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root takes no layout parameters from a container and is
        // not attached anywhere.
        return inflate(inflater, (ViewGroup) null, false);
    }

    @NonNull
    public static ActivityFeedbackTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with a fixed false lets the inflater derive the root's layout parameters
        // from parent without attaching it. Attaching is done by hand below, so attachToParent
        // true needs a non-null parent.
        View inflate = inflater.inflate(R.layout.activity_feedback_type, parent, false);
        if (attachToParent) {
            parent.addView(inflate);
        }
        return bind(inflate);
    }

    private ActivityFeedbackTypeBinding(@NonNull ConstraintLayout rootView, @NonNull TextView contactTv, @NonNull ImageView contentIv, @NonNull CommonTitle3Binding includeTitle, @NonNull RecyclerView rv, @NonNull TextView submitTv) {
        this.rootLayout = rootView;
        this.contactTv = contactTv;
        this.contentIv = contentIv;
        this.includeTitle = includeTitle;
        this.recyclerView = rv;
        this.submitTv = submitTv;
    }

    @Override // viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootLayout;
    }

    @NonNull
    public static ActivityFeedbackTypeBinding bind(@NonNull View rootView) {
        // id is reassigned before each lookup, so when a lookup returns null the exception below
        // names that ID. For example, if contact_tv is found and content_iv is not, the message
        // ends with the resource name of content_iv.
        int id = R.id.contact_tv;
        TextView textView = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (textView != null) {
            id = R.id.content_iv;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imageView != null) {
                View includeTitleView = ViewBindings.findChildViewById(rootView, (id = R.id.include_title));
                if (includeTitleView != null) {
                    // The included title view is wrapped in its own binding, and that binding's
                    // bind may throw for its own missing children.
                    CommonTitle3Binding bind = CommonTitle3Binding.bind(includeTitleView);
                    id = R.id.rv;
                    RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
                    if (recyclerView != null) {
                        id = R.id.submit_tv;
                        TextView textView2 = (TextView) ViewBindings.findChildViewById(rootView, id);
                        if (textView2 != null) {
                            // The cast requires the layout root to be a ConstraintLayout; any
                            // other root type throws ClassCastException here.
                            return new ActivityFeedbackTypeBinding((ConstraintLayout) rootView, textView, imageView, bind, recyclerView, textView2);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
