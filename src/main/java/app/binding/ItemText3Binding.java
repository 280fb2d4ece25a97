/*
 * Binds the item_text3 layout, whose LinearLayout root wraps a single TextView with id content_tv.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bl.painting.R;

public final class ItemText3Binding implements ViewBinding {
    @NonNull
    private final LinearLayout root;
    @NonNull
    public final TextView contentTv;

    /**
     * Inflates with no parent and no attaching, so the root gets no parent-derived layout params.
     */
    @NonNull
    public static ItemText3Binding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ItemText3Binding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // attachToRoot is false whatever attachToParent is. viewGroup only informs layout params,
        // and addView below performs the attach, which requires a non-null viewGroup.
        View inflate = layoutInflater.inflate(R.layout.item_text3, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    private ItemText3Binding(@NonNull LinearLayout rootView, @NonNull TextView contentTv) {
        this.root = rootView;
        this.contentTv = contentTv;
    }


    @NonNull
    public static ItemText3Binding bind(@NonNull View view) {
        // With just one required child, a missing content_tv is the only possible lookup failure,
        // and the message always names content_tv.
        int id = R.id.content_tv;
        TextView contentTv = ViewBindings.findChildViewById(view, id);
        if (contentTv != null) {
            // A root that is not a LinearLayout fails this cast with ClassCastException.
            return new ItemText3Binding((LinearLayout) view, contentTv);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }


    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.root;
    }
}
