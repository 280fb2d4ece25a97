/*
 * Binds layout item_tai_curses_left, whose root is a LinearLayout rather than a ConstraintLayout,
 * to one ImageView and one TextView. inflate builds the tree and passes its root to bind. bind
 * checks line_iv and then title_tv, throwing on the first that is missing, and builds the binding
 * only when both are found.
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

public final class ItemTaiCursesLeftBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView lineIv;

    @NonNull
    public final TextView titleTv;

    @NonNull
    public static ItemTaiCursesLeftBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemTaiCursesLeftBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false, so inflate returns the item root itself. If attachToParent
        // is true, the next line attaches it and needs a non-null parent.
        View root = inflater.inflate(R.layout.item_tai_curses_left, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemTaiCursesLeftBinding bind(@NonNull View rootView) {
        int id;
        id = R.id.line_iv;
        ImageView lineIv = ViewBindings.findChildViewById(rootView, id);
        if (lineIv != null) {
            id = R.id.title_tv;
            TextView titleTv = ViewBindings.findChildViewById(rootView, id);
            if (titleTv != null) {
                // Reached only when both lookups succeed. The cast needs a LinearLayout root,
                // matching the type that getRoot returns.
                return new ItemTaiCursesLeftBinding((LinearLayout) rootView, lineIv, titleTv);
            }
        }
        // If line_iv is absent, title_tv is never looked up and id stays R.id.line_iv, so the
        // message names line_iv.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    private ItemTaiCursesLeftBinding(@NonNull LinearLayout rootView, @NonNull ImageView lineIv,
            @NonNull TextView titleTv) {
        this.rootView = rootView;
        this.lineIv = lineIv;
        this.titleTv = titleTv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }
}
