/*
 * Binds the item_storyboard_memes layout: a LinearLayout root with two images and two text views.
 * bind resolves iv, iv_memes, tv_content and tv_index in that order. It returns a binding only
 * when all four exist, so every public field is non-null after construction.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bl.painting.R;

public final class ItemStoryboardMemesBinding implements ViewBinding {
    @NonNull
    private final LinearLayout root;
    @NonNull
    public final ImageView iv;
    @NonNull
    public final ImageView ivMemes;
    @NonNull
    public final TextView tvContent;
    @NonNull
    public final TextView tvIndex;

    @NonNull
    public static ItemStoryboardMemesBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ItemStoryboardMemesBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The view is inflated detached even if attachToParent is true, then added with addView;
        // with a null viewGroup that call throws NullPointerException.
        View inflate = layoutInflater.inflate(R.layout.item_storyboard_memes, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    private ItemStoryboardMemesBinding(@NonNull LinearLayout rootView, @NonNull ImageView iv, @NonNull ImageView ivMemes, @NonNull TextView tvContent, @NonNull TextView tvIndex) {
        this.root = rootView;
        this.iv = iv;
        this.ivMemes = ivMemes;
        this.tvContent = tvContent;
        this.tvIndex = tvIndex;
    }


    @NonNull
    public static ItemStoryboardMemesBinding bind(@NonNull View view) {
        // id starts at R.id.iv and is overwritten before each later lookup, which keeps the error
        // message tied to the first absent view. A layout lacking only tv_content reports
        // tv_content.
        int id = R.id.iv;

        ImageView iv = ViewBindings.findChildViewById(view, id);
        if (iv != null) {
            id = R.id.iv_memes;
            ImageView ivMemes = ViewBindings.findChildViewById(view, id);
            if (ivMemes != null) {
                id = R.id.tv_content;
                TextView tvContent = ViewBindings.findChildViewById(view, id);
                if (tvContent != null) {
                    id = R.id.tv_index;
                    TextView tvIndex = ViewBindings.findChildViewById(view, id);
                    if (tvIndex != null) {
                        // The cast to LinearLayout assumes the root type; any other root throws
                        // ClassCastException here rather than NullPointerException.
                        return new ItemStoryboardMemesBinding((LinearLayout) view, iv, ivMemes, tvContent, tvIndex);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }


    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.root;
    }
}
