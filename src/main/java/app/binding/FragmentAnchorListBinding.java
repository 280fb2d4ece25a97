/*
 * Binds the fragment_anchor_list layout, exposing its RecyclerView and the SmartRefreshLayout.
 * inflate loads the layout and passes the root to bind. bind finds recycler_view first, then
 * smartRefreshLayout, and throws naming whichever one is missing first.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bl.painting.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class FragmentAnchorListBinding implements ViewBinding {
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final SmartRefreshLayout smartRefreshLayout;
    @NonNull
    private final ConstraintLayout rootView;

    private FragmentAnchorListBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout smartRefreshLayout) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.smartRefreshLayout = smartRefreshLayout;
    }

    @NonNull
    public static FragmentAnchorListBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static FragmentAnchorListBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches the root itself. Attaching happens only through addView,
        // which requires a non-null parent when attachToParent is true.
        View root = layoutInflater.inflate(R.layout.fragment_anchor_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentAnchorListBinding bind(@NonNull View view) {
        // If recycler_view is missing, the smartRefreshLayout lookup never runs and id still holds
        // R.id.recycler_view for the message.
        int id = R.id.recycler_view;
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, id);
        if (recyclerView != null) {
            id = R.id.smartRefreshLayout;
            SmartRefreshLayout smartRefreshLayout = (SmartRefreshLayout) ViewBindings.findChildViewById(view, id);
            if (smartRefreshLayout != null) {
                // getRoot later returns this same view, cast here to ConstraintLayout. A root of a
                // different type throws ClassCastException.
                return new FragmentAnchorListBinding((ConstraintLayout) view, recyclerView, smartRefreshLayout);
            }
        }
        // Reached whenever either lookup returned null; the message names the ID held in id at
        // that moment.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
