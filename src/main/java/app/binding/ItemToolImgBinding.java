/*
 * Binds item_tool_img, a RelativeLayout root holding one image and one text, as the typed fields
 * image and text. The path is the same as in the other bindings: inflate, add to the parent only
 * when asked, then bind by id.
 */
package app.binding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bl.painting.R;

public final class ItemToolImgBinding implements ViewBinding {

    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView image;

    @NonNull
    public final TextView text;

    private ItemToolImgBinding(
        @NonNull RelativeLayout rootView,
        @NonNull ImageView iv,
        @NonNull TextView tv) {

        this.rootView = rootView;
        this.image = iv;
        this.text = tv;
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull

    public static ItemToolImgBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemToolImgBinding inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent,
        boolean attachToParent) {

        // parent is passed with attach set to false so the inflater can build layout params from
        // it. Passing attachToParent true requires a non-null parent.
        View root = inflater.inflate(R.layout.item_tool_img, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull

    public static ItemToolImgBinding bind(@NonNull View rootView) {

        int id;
        // The image is searched first under iv, then the text under tv. The first null result
        // breaks out with id still set to that view's id.
        missingId: {
            ImageView image = (ImageView) ViewBindings.findChildViewById(rootView, id = R.id.iv);
            if (image == null) {
                break missingId;
            }

            TextView text = (TextView) ViewBindings.findChildViewById(rootView, id = R.id.tv);
            if (text == null) {
                break missingId;
            }

            return new ItemToolImgBinding((RelativeLayout) rootView, image, text);
        }
        // Converts the recorded id to its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
