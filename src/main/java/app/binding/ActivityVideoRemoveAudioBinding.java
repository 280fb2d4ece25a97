/*
 * Binds the activity_video_remove_audio layout: a RelativeLayout root, five child views and a
 * nested binding for an included title layout. The inflate overloads build the tree and pass it to
 * bind. bind finds each child by ID in a fixed order and throws a NullPointerException naming the
 * first one that is absent. The included title is looked up as a plain View and then handed to
 * CommonTitle4Binding.bind, so that nested binding is built inside the same call.
 */
package app.binding;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bl.painting.R;
import com.bl.aisphhcz.video.SampleCoverVideo;

public final class ActivityVideoRemoveAudioBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout root;

    @NonNull
    public final ImageView bgImage;

    /**
     * Holds a whole binding object built from the view found under include_title, rather than a
     * single view.
     */
    @NonNull
    public final CommonTitle4Binding titleInclude;

    @NonNull
    public final FrameLayout playerContainer;

    @NonNull
    public final TextView switchText;

    @NonNull
    public final SampleCoverVideo videoPlayer;

    @NonNull
    public final TextView videoText;

    @NonNull
    public static ActivityVideoRemoveAudioBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityVideoRemoveAudioBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached and added to parent below only on request; attachToParent set to true
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_video_remove_audio, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    private ActivityVideoRemoveAudioBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageView bgIv,
            @NonNull CommonTitle4Binding includeTitle,
            @NonNull FrameLayout playerContainer,
            @NonNull TextView switchTv,
            @NonNull SampleCoverVideo videoPlayer,
            @NonNull TextView videoTv) {
        this.root = rootView;
        this.bgImage = bgIv;
        this.titleInclude = includeTitle;
        this.playerContainer = playerContainer;
        this.switchText = switchTv;
        this.videoPlayer = videoPlayer;
        this.videoText = videoTv;
    }

    @NonNull
    public static ActivityVideoRemoveAudioBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.bg_iv;
            ImageView bgImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (bgImage == null) {
                break missingId;
            }

            // The include's ID is looked up like any other child. The subtree is passed on only
            // after a non-null result, so a missing include reports include_title here instead of
            // reaching the nested bind.
            id = R.id.include_title;
            View include_title = ViewBindings.findChildViewById(rootView, id);
            if (include_title == null) {
                break missingId;
            }
            CommonTitle4Binding titleInclude = CommonTitle4Binding.bind(include_title);

            id = R.id.player_container;
            FrameLayout playerContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (playerContainer == null) {
                break missingId;
            }

            id = R.id.switch_tv;
            TextView switchText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (switchText == null) {
                break missingId;
            }

            id = R.id.video_player;
            // A child with this ID that is not a SampleCoverVideo fails with ClassCastException,
            // not the missing-view error.
            SampleCoverVideo videoPlayer = (SampleCoverVideo) ViewBindings.findChildViewById(rootView, id);
            if (videoPlayer == null) {
                break missingId;
            }

            id = R.id.video_tv;
            TextView videoText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (videoText == null) {
                break missingId;
            }

            return new ActivityVideoRemoveAudioBinding((RelativeLayout) rootView, bgImage, titleInclude,
                    playerContainer, switchText, videoPlayer, videoText);
        }
        // id still holds the last ID tried, which after a break is the one whose lookup returned
        // null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        // Returns the RelativeLayout passed to bind, typed so callers need no cast.
        return root;
    }
}
