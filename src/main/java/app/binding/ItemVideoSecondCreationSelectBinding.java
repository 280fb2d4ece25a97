/*
 * Binds a small item layout holding a single text view. inflate creates the LinearLayout tree, and
 * bind finds its one required TextView, content_tv. The private constructor then keeps both the
 * root and the text view for callers to use directly.
 */
package app.binding;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bl.painting.R;

public final class ItemVideoSecondCreationSelectBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView contentTv;

    @NonNull
    public static ItemVideoSecondCreationSelectBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemVideoSecondCreationSelectBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent lends layout params only. Attaching is done below by addView, which needs a
        // non-null parent when attachToParent is true.
        View view = inflater.inflate(R.layout.item_video_second_creation_select, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    private ItemVideoSecondCreationSelectBinding(@NonNull LinearLayout rootView,
            @NonNull TextView contentTv) {
        this.rootView = rootView;
        this.contentTv = contentTv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemVideoSecondCreationSelectBinding bind(@NonNull View rootView) {
        // There is only one lookup, so content_tv never changes and the exception below can only
        // name this id.
        int content_tv = R.id.content_tv;
        TextView view = (TextView) ViewBindings.findChildViewById(rootView, content_tv);
        if (view != null) {
            // The LinearLayout cast requires the layout's root to be a LinearLayout.
            return new ItemVideoSecondCreationSelectBinding((LinearLayout) rootView, view);
        }
        String resourceName = rootView.getResources().getResourceName(content_tv);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
