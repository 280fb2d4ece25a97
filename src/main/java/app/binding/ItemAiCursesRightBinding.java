/*
 * Binds the item_ai_curses_right layout, a LinearLayout root holding a title TextView and a nested
 * RecyclerView. bind looks up child_rv first and title_tv second. The binding exists only when
 * both are found.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bl.painting.R;

public final class ItemAiCursesRightBinding implements ViewBinding {
    @NonNull
    private final LinearLayout root;
    /**
     * A RecyclerView inside this item view; the binding holds the reference but configures nothing
     * on it.
     */
    @NonNull
    public final RecyclerView childRv;
    @NonNull
    public final TextView titleTv;

    @NonNull
    public static ItemAiCursesRightBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ItemAiCursesRightBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // attachToRoot stays false, so the inflater only derives layout params from viewGroup.
        // Adding the view happens separately when attachToParent is true and needs a non-null
        // viewGroup.
        View inflate = layoutInflater.inflate(R.layout.item_ai_curses_right, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    private ItemAiCursesRightBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView childRv, @NonNull TextView titleTv) {
        this.root = rootView;
        this.childRv = childRv;
        this.titleTv = titleTv;
    }


    @NonNull
    public static ItemAiCursesRightBinding bind(@NonNull View view) {
        int id = R.id.child_rv;
        RecyclerView childRv = ViewBindings.findChildViewById(view, id);
        if (childRv != null) {
            id = R.id.title_tv;
            TextView titleTv = ViewBindings.findChildViewById(view, id);
            if (titleTv != null) {
                return new ItemAiCursesRightBinding((LinearLayout) view, childRv, titleTv);
            }
        }
        // Reached when either lookup fails. id then names child_rv if the first lookup failed, or
        // title_tv if only the second did.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }


    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.root;
    }
}
