/*
 * Binds layout dialog_image_select to four typed child views under a ConstraintLayout root.
 * inflate builds the tree and passes its root to bind, and bind looks up cancel_tv, head_iv, ok_tv
 * and select_tv in that order. bind throws naming the first id it cannot find. Otherwise it builds
 * an instance that getRoot exposes.
 */
package app.binding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bl.painting.R;
import com.bl.baseutils.widget.RoundImageView;

public final class DialogImageSelectBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView cancelTv;

    @NonNull
    public final RoundImageView headIv;

    @NonNull
    public final TextView okTv;

    @NonNull
    public final TextView selectTv;

    @NonNull
    public static DialogImageSelectBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogImageSelectBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies LayoutParams here. Attaching happens on the next lines, and
        // only when attachToParent is true, which then needs a non-null parent.
        View root = inflater.inflate(R.layout.dialog_image_select, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogImageSelectBinding bind(@NonNull View rootView) {
        // id is reassigned before each lookup, so after a failed lookup it still names the view
        // that was missing.
        int id;
        id = R.id.cancel_tv;
        TextView cancelTv = ViewBindings.findChildViewById(rootView, id);
        if (cancelTv != null) {
            id = R.id.head_iv;
            RoundImageView headIv = ViewBindings.findChildViewById(rootView, id);
            if (headIv != null) {
                id = R.id.ok_tv;
                TextView okTv = ViewBindings.findChildViewById(rootView, id);
                if (okTv != null) {
                    id = R.id.select_tv;
                    TextView selectTv = ViewBindings.findChildViewById(rootView, id);
                    if (selectTv != null) {
                        // The root must be a ConstraintLayout for this cast to succeed. The
                        // argument order matches the constructor, with three TextView arguments
                        // whose order the types alone do not protect.
                        return new DialogImageSelectBinding((ConstraintLayout) rootView, cancelTv, headIv, okTv, selectTv);
                    }
                }
            }
        }
        // For example, if cancel_tv and head_iv are found but ok_tv is not, id is R.id.ok_tv and
        // the message names only that view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    private DialogImageSelectBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView cancelTv, @NonNull RoundImageView headIv, @NonNull TextView okTv,
            @NonNull TextView selectTv) {
        this.rootView = rootView;
        this.cancelTv = cancelTv;
        this.headIv = headIv;
        this.okTv = okTv;
        this.selectTv = selectTv;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
