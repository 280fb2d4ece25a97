/*
 * Binds item_orginal_extra: a LinearLayout root with a content TextView, an inner LinearLayout and
 * an ImageView. inflate wraps the inflater call and delegates to bind, which resolves the three
 * children and throws if any of them is missing.
 */
package app.binding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bl.painting.R;

/**
 * A view binding implementation for R.layout.item_orginal_extra present.
 */
public final class ItemOrginalExtraBinding implements ViewBinding {
    /**
     * Held privately and returned by getRoot, while the three child references are public fields.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView contentTv;

    @NonNull
    public final LinearLayout itemLl;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public static ItemOrginalExtraBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ItemOrginalExtraBinding inflate(@NonNull LayoutInflater layoutInflater,
            @Nullable ViewGroup parent, boolean attachToRoot) {
        // Inflates with attaching disabled, so whether the view joins parent depends only on
        // attachToRoot below.
        View root = layoutInflater.inflate(R.layout.item_orginal_extra, parent, false);
        if (attachToRoot) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemOrginalExtraBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in the order content_tv, item_ll, iv. The ImageView field is filled from
        // R.id.iv even though the field itself is named imageView.
        missingId: {
            id = R.id.content_tv;
            TextView contentTv = ViewBindings.findChildViewById(rootView, id);
            if (contentTv != null) {
                id = R.id.item_ll;
                LinearLayout itemLl = ViewBindings.findChildViewById(rootView, id);
                if (itemLl != null) {
                    id = R.id.iv;
                    ImageView imageView = ViewBindings.findChildViewById(rootView, id);
                    if (imageView != null) {
                        // The child lookup searches below the root, so itemLl is a nested
                        // LinearLayout distinct from the root that is cast here.
                        return new ItemOrginalExtraBinding((LinearLayout) rootView, contentTv, itemLl, imageView);
                    }
                }
            }
        }
        // id names the first of the three lookups that returned null, for example R.id.item_ll
        // when the content text was found but the inner layout was not.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    private ItemOrginalExtraBinding(@NonNull LinearLayout rootView, @NonNull TextView contentTv,
            @NonNull LinearLayout itemLl, @NonNull ImageView imageView) {
        this.rootView = rootView;
        this.contentTv = contentTv;
        this.itemLl = itemLl;
        this.imageView = imageView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns the root LinearLayout that holds the three bound children.
        return rootView;
    }
}
