/*
 * Wraps the adapter_type layout: a LinearLayout root with a name TextView, a picture ImageView,
 * and a right-side ImageView and TextView. inflate creates the view and delegates to bind, and
 * bind alone also works on a view inflated elsewhere. After construction the fields are final and
 * public, for direct reads.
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
 * A view binding implementation for R.layout.adapter_type present.
 */
public final class AdapterTypeBinding implements ViewBinding {
    /**
     * Private root, handed out only through getRoot. The four child views are public final fields.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView nameTv;

    @NonNull
    public final ImageView picIv;

    @NonNull
    public final ImageView rightIv;

    @NonNull
    public final TextView rightTv;

    @NonNull
    public static AdapterTypeBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // No parent is given, so the root is neither attached nor given parent-derived layout
        // params.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static AdapterTypeBinding inflate(@NonNull LayoutInflater layoutInflater,
            @Nullable ViewGroup parent, boolean attachToRoot) {
        // Attachment is turned off here and done by addView instead, so a null parent with
        // attachToRoot true fails at addView.
        View root = layoutInflater.inflate(R.layout.adapter_type, parent, false);
        if (attachToRoot) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AdapterTypeBinding bind(@NonNull View rootView) {
        int id;
        // Four lookups run in a fixed order: name, picture, right image, right text. The first one
        // that comes back null ends the chain with id set to its ID.
        missingId: {
            id = R.id.m_name_tv;
            TextView nameTv = ViewBindings.findChildViewById(rootView, id);
            if (nameTv != null) {
                id = R.id.m_pic_iv;
                ImageView picIv = ViewBindings.findChildViewById(rootView, id);
                if (picIv != null) {
                    id = R.id.right_iv;
                    ImageView rightIv = ViewBindings.findChildViewById(rootView, id);
                    if (rightIv != null) {
                        id = R.id.right_tv;
                        TextView rightTv = ViewBindings.findChildViewById(rootView, id);
                        if (rightTv != null) {
                            // All four were found, so the root is cast to LinearLayout and the
                            // references are stored. A root of any other type throws
                            // ClassCastException here.
                            return new AdapterTypeBinding((LinearLayout) rootView, nameTv, picIv, rightIv, rightTv);
                        }
                    }
                }
            }
        }
        // A layout lacking, for example, R.id.right_iv fails with that ID's resource name in the
        // message, rather than leaving a null field behind.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    private AdapterTypeBinding(@NonNull LinearLayout rootView, @NonNull TextView nameTv,
            @NonNull ImageView picIv, @NonNull ImageView rightIv, @NonNull TextView rightTv) {
        this.rootView = rootView;
        this.nameTv = nameTv;
        this.picIv = picIv;
        this.rightIv = rightIv;
        this.rightTv = rightTv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns the same view that was given to bind.
        return rootView;
    }
}
