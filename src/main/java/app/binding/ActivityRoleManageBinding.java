/*
 * Binds the activity_role_manage layout, a LinearLayout holding a RecyclerView and a TextView, to
 * typed fields. Both inflate overloads route into bind, which looks up the two children and throws
 * at once if either is absent.
 */
package app.binding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bl.painting.R;

/**
 * A view binding implementation for R.layout.activity_role_manage present.
 */
public final class ActivityRoleManageBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView newTv;

    @NonNull
    public static ActivityRoleManageBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Shortcut with no parent and no attachment.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ActivityRoleManageBinding inflate(@NonNull LayoutInflater layoutInflater,
            @Nullable ViewGroup parent, boolean attachToRoot) {
        // Inflated detached. When attachToRoot is true the view is added to parent on the next
        // lines, so parent must not be null in that case.
        View root = layoutInflater.inflate(R.layout.activity_role_manage, parent, false);
        if (attachToRoot) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityRoleManageBinding bind(@NonNull View rootView) {
        int id;
        // id is updated before each lookup. If the RecyclerView lookup fails, the TextView lookup
        // never runs and id still names R.id.rv for the error below.
        missingId: {
            id = R.id.rv;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView != null) {
                id = R.id.tv_new;
                TextView newTv = ViewBindings.findChildViewById(rootView, id);
                if (newTv != null) {
                    return new ActivityRoleManageBinding((LinearLayout) rootView, recyclerView, newTv);
                }
            }
        }
        // Reached only after a lookup returned null. The exception carries the ID's resource name
        // rather than its integer value.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    private ActivityRoleManageBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView recyclerView,
            @NonNull TextView newTv) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.newTv = newTv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }
}
