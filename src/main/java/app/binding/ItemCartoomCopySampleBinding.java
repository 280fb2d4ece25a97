/*
 * Binds the item_cartoom_copy_sample layout, whose root is a LinearLayoutCompat holding a TextView
 * with ID tv. inflate loads the layout, and bind checks that the TextView exists before wrapping
 * both.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bl.painting.R;

public final class ItemCartoomCopySampleBinding implements ViewBinding {
    @NonNull
    public final TextView textView;
    @NonNull
    private final LinearLayoutCompat rootView;

    private ItemCartoomCopySampleBinding(@NonNull LinearLayoutCompat rootView, @NonNull TextView textView) {
        this.rootView = rootView;
        this.textView = textView;
    }

    @NonNull
    public static ItemCartoomCopySampleBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ItemCartoomCopySampleBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching happens only through the addView call below, so passing attachToParent as true
        // requires a non-null parent.
        View root = layoutInflater.inflate(R.layout.item_cartoom_copy_sample, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCartoomCopySampleBinding bind(@NonNull View view) {
        // A single lookup is needed, so id is never reassigned and the exception, when thrown,
        // always names tv.
        int id = R.id.tv;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
        if (textView != null) {
            // A root that is not a LinearLayoutCompat raises ClassCastException here instead of
            // the missing-view exception.
            return new ItemCartoomCopySampleBinding((LinearLayoutCompat) view, textView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    @Override // androidx.viewbinding.ViewBinding
    public LinearLayoutCompat getRoot() {
        return this.rootView;
    }
}
