/*
 * Binds the dialog_select_image layout, whose root is a FrameLayout, to typed references for a
 * close image and two text views. Both inflate overloads end in bind. bind searches for iv_close,
 * tv_album_addition and tv_photo_add in that order and either builds the binding with all three or
 * throws naming the first one missing.
 */
package app.binding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bl.painting.R;

public final class DialogSelectImageBinding implements ViewBinding {
    @NonNull
    private final FrameLayout root;

    @NonNull
    public final ImageView closeIv;

    @NonNull
    public final TextView albumAdditionTv;

    @NonNull
    public final TextView photoAddTv;

    @NonNull
    public static DialogSelectImageBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given here, so the root is inflated without parent layout params and left
        // unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogSelectImageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching, then added by hand when asked. The add happens before bind,
        // so a later missing-view exception leaves the view already in parent.
        View root = inflater.inflate(R.layout.dialog_select_image, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    private DialogSelectImageBinding(@NonNull FrameLayout rootView,
            @NonNull ImageView ivClose,
            @NonNull TextView tvAlbumAddition,
            @NonNull TextView tvPhotoAdd) {
        this.root = rootView;
        this.closeIv = ivClose;
        this.albumAdditionTv = tvAlbumAddition;
        this.photoAddTv = tvPhotoAdd;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return root;
    }

    @NonNull
    public static DialogSelectImageBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        // Each failed lookup breaks here with id still set. For example, if only tv_photo_add is
        // absent, the first two lookups succeed and the error names tv_photo_add.
        missingId: {
            id = R.id.iv_close;
            ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.tv_album_addition;
            TextView tvAlbumAddition = ViewBindings.findChildViewById(rootView, id);
            if (tvAlbumAddition == null) {
                break missingId;
            }

            id = R.id.tv_photo_add;
            TextView tvPhotoAdd = ViewBindings.findChildViewById(rootView, id);
            if (tvPhotoAdd == null) {
                break missingId;
            }

            // Unlike the other bindings in this package, this one casts the root to FrameLayout,
            // so the layout root has to be one.
            return new DialogSelectImageBinding((FrameLayout) rootView, ivClose, tvAlbumAddition,
                    tvPhotoAdd);
        }
        // Converts the failed id to its resource name for the exception text.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
