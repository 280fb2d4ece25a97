/*
 * Binds the item_home_example layout: a ConstraintLayout root with a RoundImageView and two text
 * views, exposed as avatar, nameText and typeText. The inflate methods produce the root and
 * delegate to bind. bind finds the three children by id and throws if any is absent.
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

public final class ItemHomeExampleBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RoundImageView avatar;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final TextView typeText;

    private ItemHomeExampleBinding(
        @NonNull ConstraintLayout rootView,
        @NonNull RoundImageView iv,
        @NonNull TextView tv,
        @NonNull TextView typeTv) {

        this.rootView = rootView;
        this.avatar = iv;
        this.nameText = tv;
        this.typeText = typeTv;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull

    public static ItemHomeExampleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemHomeExampleBinding inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent,
        boolean attachToParent) {

        // attachToParent is not forwarded to the inflater. The parent only supplies layout params,
        // and the view is added by hand below, so passing true with a null parent fails there.
        View root = inflater.inflate(R.layout.item_home_example, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull

    public static ItemHomeExampleBinding bind(@NonNull View rootView) {

        // Lookups run in the order iv, tv, type_tv, and id keeps the last one tried. So if tv is
        // missing, the error reports tv and type_tv is never searched.
        int id;
        missingId: {
            RoundImageView avatar = (RoundImageView) ViewBindings.findChildViewById(rootView, id = R.id.iv);
            if (avatar == null) {
                break missingId;
            }

            TextView nameText = (TextView) ViewBindings.findChildViewById(rootView, id = R.id.tv);
            if (nameText == null) {
                break missingId;
            }

            TextView typeText = (TextView) ViewBindings.findChildViewById(rootView, id = R.id.type_tv);
            if (typeText == null) {
                break missingId;
            }

            // The cast fails with ClassCastException if the layout root is not a ConstraintLayout.
            return new ItemHomeExampleBinding((ConstraintLayout) rootView, avatar, nameText, typeText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
