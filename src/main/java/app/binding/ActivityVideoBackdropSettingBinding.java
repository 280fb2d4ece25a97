/*
 * Binds the views of activity_video_backdrop_setting to typed fields once, so callers reach the
 * apply text, background image, cut view, title, list and video player without repeated lookups.
 * Both inflate methods inflate the layout and pass the root to bind. bind looks up the six
 * children in a fixed order and stops at the first one that is absent. The fields are final and
 * set only by the private constructor, which only bind calls, so a binding either holds every view
 * or is not created.
 */
package app.binding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bl.painting.R;
import com.bl.aisphhcz.video.SampleCoverVideo;
import com.bl.aisphhcz.widget.CutView;

/**
 * Holds the views of activity_video_backdrop_setting. includeTitle is exposed as a
 * CommonTitleBinding built from the included layout's root, not as a raw view.
 */
public final class ActivityVideoBackdropSettingBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView applyText;

    @NonNull
    public final ImageView bgImage;

    @NonNull
    public final CutView cutView;

    @NonNull
    public final CommonTitleBinding includeTitle;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SampleCoverVideo videoPlayer;

    private ActivityVideoBackdropSettingBinding(
        @NonNull ConstraintLayout rootView,
        @NonNull TextView applyTv,
        @NonNull ImageView bgIv,
        @NonNull CutView cutView,
        @NonNull CommonTitleBinding includeTitle,
        @NonNull RecyclerView recyclerView,
        @NonNull SampleCoverVideo videoPlayer) {

        this.rootView = rootView;
        this.applyText = applyTv;
        this.bgImage = bgIv;
        this.cutView = cutView;
        this.includeTitle = includeTitle;
        this.recyclerView = recyclerView;
        this.videoPlayer = videoPlayer;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull

    public static ActivityVideoBackdropSettingBinding inflate(
        @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityVideoBackdropSettingBinding inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent,
        boolean attachToParent) {

        // The parent is given only so the inflater can build layout params. Passing attachToParent
        // true with a null parent fails at addView.
        View root = inflater.inflate(R.layout.activity_video_backdrop_setting, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull

    public static ActivityVideoBackdropSettingBinding bind(@NonNull View rootView) {

        // id holds the id of the most recent lookup, because it is assigned inside each call. On a
        // break it therefore names the view that was missing.
        int id;
        // Any break leaves this block and falls through to the error at the end. Only a run in
        // which every view is found returns a binding.
        missingId: {
            TextView applyText = (TextView) ViewBindings.findChildViewById(rootView, id = R.id.apply_tv);
            if (applyText == null) {
                break missingId;
            }

            ImageView bgImage = (ImageView) ViewBindings.findChildViewById(rootView, id = R.id.bg_iv);
            if (bgImage == null) {
                break missingId;
            }

            CutView cutView = (CutView) ViewBindings.findChildViewById(rootView, id = R.id.cut_view);
            if (cutView == null) {
                break missingId;
            }

            // The include is found by its own id as a plain View, then handed to
            // CommonTitleBinding.bind.
            View includeTitle = ViewBindings.findChildViewById(rootView, id = R.id.include_title);
            if (includeTitle == null) {
                break missingId;
            }
            // This runs before the recycler view and video player are checked, so if a later view
            // is missing, the title binding made here is discarded.
            CommonTitleBinding titleBinding = CommonTitleBinding.bind(includeTitle);

            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id = R.id.recycler_view);
            if (recyclerView == null) {
                break missingId;
            }

            SampleCoverVideo videoPlayer = (SampleCoverVideo) ViewBindings.findChildViewById(rootView, id = R.id.video_player);
            if (videoPlayer == null) {
                break missingId;
            }

            // The root cast requires a ConstraintLayout at the top of the layout; any other root
            // type throws ClassCastException here.
            return new ActivityVideoBackdropSettingBinding((ConstraintLayout) rootView, applyText,
                bgImage, cutView, titleBinding, recyclerView, videoPlayer);
        }
        // getResourceName turns the numeric id into its package-qualified name. For a missing
        // video player, the message would end in id/video_player.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
