/*
 * Holds typed references to the views of the activity_camera layout, so callers can reach them
 * without their own id lookups. Both inflate overloads create the layout and pass the new root to
 * bind. bind finds all seven child views by id and throws a NullPointerException naming the first
 * id it cannot find. bind can also be called directly on a tree inflated elsewhere, as long as its
 * root is a RelativeLayout. Every field is final and set once in the private constructor, so a
 * binding always reflects the tree it was built from.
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
import android.widget.RelativeLayout;

import com.bl.painting.R;

public final class ActivityCameraBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout root;

    @NonNull
    public final ImageView albumButton;

    @NonNull
    public final FrameLayout cameraPreviewLayout;

    @NonNull
    public final ImageView lightButton;

    @NonNull
    public final RelativeLayout llPhotoLayout;

    /**
     * Bound from R.id.m_cancle_iv; the field name and the id are spelled differently, so search
     * the layout by the id.
     */
    @NonNull
    public final ImageView cancelIv;

    @NonNull
    public final ImageView sureIv;

    @NonNull
    public final ImageView takePhotoButton;

    @NonNull
    public static ActivityCameraBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no layout params from a container and is never attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCameraBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false even when attaching, because with true inflate would return
        // parent instead of the new root, and bind would search and cast the wrong view.
        View root = inflater.inflate(R.layout.activity_camera, parent, false);
        // parent must be non-null when attachToParent is true, or addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    private ActivityCameraBinding(@NonNull RelativeLayout rootView, @NonNull
                          ImageView albumButton, @NonNull FrameLayout cameraPreviewLayout,
                          @NonNull ImageView lightButton, @NonNull
                          RelativeLayout llPhotoLayout, @NonNull ImageView mCancleIv,
                          @NonNull ImageView mSureIv, @NonNull
                          ImageView takePhotoButton) {
        this.root = rootView;
        this.albumButton = albumButton;
        this.cameraPreviewLayout = cameraPreviewLayout;
        this.lightButton = lightButton;
        this.llPhotoLayout = llPhotoLayout;
        this.cancelIv = mCancleIv;
        this.sureIv = mSureIv;
        this.takePhotoButton = takePhotoButton;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }

    @NonNull
    public static ActivityCameraBinding bind(@NonNull View rootView) {
        // Looks up each required view in turn; the first missing id is reported.
        int id;
        // Each break leaves this block with id still holding the lookup that failed; the return at
        // the end is the only normal exit.
        missingId: {
            id = R.id.album_button;
            ImageView albumButton = ViewBindings.findChildViewById(rootView, id);
            if (albumButton == null) {
                break missingId;
            }

            id = R.id.camera_preview_layout;
            FrameLayout cameraPreviewLayout = ViewBindings.findChildViewById(rootView, id);
            if (cameraPreviewLayout == null) {
                break missingId;
            }

            id = R.id.light_button;
            ImageView lightButton = ViewBindings.findChildViewById(rootView, id);
            if (lightButton == null) {
                break missingId;
            }

            id = R.id.ll_photo_layout;
            RelativeLayout llPhotoLayout = ViewBindings.findChildViewById(rootView, id);
            if (llPhotoLayout == null) {
                break missingId;
            }

            id = R.id.m_cancle_iv;
            ImageView cancelIv = ViewBindings.findChildViewById(rootView, id);
            if (cancelIv == null) {
                break missingId;
            }

            id = R.id.m_sure_iv;
            ImageView sureIv = ViewBindings.findChildViewById(rootView, id);
            if (sureIv == null) {
                break missingId;
            }

            id = R.id.take_photo_button;
            ImageView takePhotoButton = ViewBindings.findChildViewById(rootView, id);
            if (takePhotoButton == null) {
                break missingId;
            }

            // The cast throws ClassCastException if bind is handed a root that is not a
            // RelativeLayout.
            return new ActivityCameraBinding((RelativeLayout) rootView, albumButton, cameraPreviewLayout, lightButton, llPhotoLayout, cancelIv, sureIv, takePhotoButton);
        }
        // Example: if light_button is absent, the message ends with
        // "com.bl.painting:id/light_button"; the two ids before it were found, and the later ids
        // are never checked.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
