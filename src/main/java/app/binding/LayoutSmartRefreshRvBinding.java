/*
 * Binds the layout_smart_refresh_rv layout, whose SmartRefreshLayout root contains a RecyclerView
 * with id ai_draw_rv. Only the RecyclerView is looked up. The refresh layout is taken from the
 * root itself, so root and drawListRefreshLayout hold the same object.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bl.painting.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class LayoutSmartRefreshRvBinding implements ViewBinding {
    @NonNull
    private final SmartRefreshLayout root;
    @NonNull
    public final RecyclerView aiDrawRv;
    /**
     * Same instance as root, never a separate child; listeners or state set through either field
     * affect one view.
     */
    @NonNull
    public final SmartRefreshLayout drawListRefreshLayout;

    @NonNull
    public static LayoutSmartRefreshRvBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static LayoutSmartRefreshRvBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The inflater uses viewGroup only for layout params, because attachToRoot is false.
        // attachToParent true then adds the view and needs a non-null viewGroup.
        View inflate = layoutInflater.inflate(R.layout.layout_smart_refresh_rv, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    private LayoutSmartRefreshRvBinding(@NonNull SmartRefreshLayout rootView, @NonNull RecyclerView aiDrawRv, @NonNull SmartRefreshLayout drawListRefreshLayout) {
        this.root = rootView;
        this.aiDrawRv = aiDrawRv;
        this.drawListRefreshLayout = drawListRefreshLayout;
    }


    @NonNull
    public static LayoutSmartRefreshRvBinding bind(@NonNull View view) {
        int id = R.id.ai_draw_rv;
        RecyclerView aiDrawRv = ViewBindings.findChildViewById(view, id);
        if (aiDrawRv != null) {
            // The root view doubles as the refresh layout
            SmartRefreshLayout aiSmartRefreshLayout = (SmartRefreshLayout) view;
            return new LayoutSmartRefreshRvBinding(aiSmartRefreshLayout, aiDrawRv, aiSmartRefreshLayout);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }


    @Override
    @NonNull
    public SmartRefreshLayout getRoot() {
        return this.root;
    }
}
