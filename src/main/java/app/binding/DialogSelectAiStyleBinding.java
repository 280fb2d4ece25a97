/*
 * Binds the dialog_select_ai_style layout: a ConstraintLayout root with a background image, a
 * close ImageView and a RecyclerView. inflate creates the hierarchy and hands it to bind. bind
 * requires all three children and throws before any binding exists if one is missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bl.painting.R;

public final class DialogSelectAiStyleBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout root;
    @NonNull
    public final ImageView bgIv;
    @NonNull
    public final ImageView ivClose;
    /**
     * This class holds only the reference and sets no adapter or layout manager on it.
     */
    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public static DialogSelectAiStyleBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static DialogSelectAiStyleBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Passing viewGroup with attachToRoot false gives the root layout params suited to that
        // parent without adding it. Attaching then depends solely on attachToParent.
        View inflate = layoutInflater.inflate(R.layout.dialog_select_ai_style, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    private DialogSelectAiStyleBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView bgIv, @NonNull ImageView ivClose, @NonNull RecyclerView recyclerView) {
        this.root = rootView;
        this.bgIv = bgIv;
        this.ivClose = ivClose;
        this.recyclerView = recyclerView;
    }


    @NonNull
    public static DialogSelectAiStyleBinding bind(@NonNull View view) {
        // Each missing child stops the chain. If iv_close is absent, id already equals
        // R.id.iv_close and recycler_view is never looked up.
        int id = R.id.bg_iv;
        ImageView bgIv = ViewBindings.findChildViewById(view, id);
        if (bgIv != null) {
            id = R.id.iv_close;
            ImageView ivClose = ViewBindings.findChildViewById(view, id);
            if (ivClose != null) {
                id = R.id.recycler_view;
                RecyclerView recyclerView = ViewBindings.findChildViewById(view, id);
                if (recyclerView != null) {
                    return new DialogSelectAiStyleBinding((ConstraintLayout) view, bgIv, ivClose, recyclerView);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }


    /**
     * Returns the same ConstraintLayout that bind cast from its view argument.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.root;
    }
}
