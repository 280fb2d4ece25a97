/*
 * Binds R.layout.item_font_list: a LinearLayout root holding an ImageView found under R.id.iv and
 * exposed as fontImage, and a RelativeLayout found under R.id.rl and exposed as contentLayout.
 * bind throws if either one is missing.
 */
package app.binding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bl.painting.R;

public final class ItemFontListBinding implements ViewBinding {

    @NonNull
    public final ImageView fontImage;

    @NonNull
    private final LinearLayout rootLayout;

    @NonNull
    public final RelativeLayout contentLayout;

    @NonNull
    public static ItemFontListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, (ViewGroup) null, false);
    }

    @NonNull
    public static ItemFontListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates detached; with attachToParent true and a null parent, the addView call below
        // throws NullPointerException.
        View inflate = inflater.inflate(R.layout.item_font_list, parent, false);
        if (attachToParent) {
            parent.addView(inflate);
        }
        return bind(inflate);
    }

    private ItemFontListBinding(@NonNull LinearLayout rootView, @NonNull ImageView iv, @NonNull RelativeLayout rl) {
        this.rootLayout = rootView;
        this.fontImage = iv;
        this.contentLayout = rl;
    }

    @Override // viewbinding.ViewBinding
    @NonNull
    public LinearLayout getRoot() {
        return this.rootLayout;
    }

    @NonNull
    public static ItemFontListBinding bind(@NonNull View rootView) {
        int id = R.id.iv;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (imageView != null) {
            // The second ID is held in its own variable and copied into id only on failure. id
            // therefore names rl when the image view was found but the RelativeLayout was not, and
            // stays iv when the image view itself is missing.
            int contentLayoutId = R.id.rl;
            RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, contentLayoutId);
            if (relativeLayout != null) {
                return new ItemFontListBinding((LinearLayout) rootView, imageView, relativeLayout);
            }
            id = contentLayoutId;
        }
        // getResourceName turns the numeric id into its resource name for the exception message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
