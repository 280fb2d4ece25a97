/*
 * Wraps the activity_creater3 layout so callers reach its root LinearLayout, the inner container,
 * the create TextView and the example RecyclerView through typed fields instead of repeated id
 * lookups. Both inflate overloads lead into bind, which resolves each child once and either
 * returns a complete binding or throws, so an instance never holds a null view.
 */
package app.binding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bl.painting.R;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;

/**
 * A view binding class for the layout: activity_creater3
 */
public final class ActivityCreater3Binding implements ViewBinding {
    @NonNull
    private final LinearLayout rootLayout;

    @NonNull
    public final LinearLayout layoutContainer;

    @NonNull
    public final TextView createTv;

    @NonNull
    public final RecyclerView exampleRv;

    @NonNull
    public static ActivityCreater3Binding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflated root gets no layout params from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCreater3Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed so its layout params apply, but attaching is left false so the
        // returned View is the layout root itself; attaching is then done by hand, and a true flag
        // with a null parent fails in addView.
        View view = inflater.inflate(R.layout.activity_creater3, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    private ActivityCreater3Binding(@NonNull LinearLayout rootLayout,
            @NonNull LinearLayout layoutContainer, @NonNull TextView createTv,
            @NonNull RecyclerView exampleRv) {
        this.rootLayout = rootLayout;
        this.layoutContainer = layoutContainer;
        this.createTv = createTv;
        this.exampleRv = exampleRv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ActivityCreater3Binding bind(@NonNull View rootView) {
        int id;
        // Each step stores the id before its lookup, so a null result breaks out with id naming
        // the first missing view.
        missingId: {
            id = R.id.layout;
            LinearLayout layoutContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (layoutContainer == null) {
                break missingId;
            }
            id = R.id.m_create_tv;
            TextView createTv = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (createTv == null) {
                break missingId;
            }
            id = R.id.m_example_rv;
            RecyclerView exampleRv = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (exampleRv == null) {
                break missingId;
            }
            // The root cast needs the layout's top element to be a LinearLayout, or a
            // ClassCastException is thrown.
            return new ActivityCreater3Binding((LinearLayout) rootView, layoutContainer, createTv,
                    exampleRv);
        }
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
