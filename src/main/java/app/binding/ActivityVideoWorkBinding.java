/*
 * Holds typed references to the views of the activity_video_work layout: a ConstraintLayout root
 * with a background image, a title bar, a bottom bar of text actions and a SampleCoverVideo
 * player. The inflate overloads build the tree and hand it to bind. bind resolves each child by id
 * in order and throws a NullPointerException naming the first id it cannot find.
 */
package app.binding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bl.painting.R;
import com.bl.aisphhcz.video.SampleCoverVideo;

public final class ActivityVideoWorkBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ImageView background;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final CommonTitle4Binding titleBar;

  @NonNull
  public final TextView modifyVideo;

  @NonNull
  public final TextView setFrame;

  @NonNull
  public final TextView video;

  @NonNull
  public final SampleCoverVideo videoPlayer;

  private ActivityVideoWorkBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView bgIv,
      @NonNull LinearLayout bottomLl, @NonNull CommonTitle4Binding includeTitle,
      @NonNull TextView modifyVideoTv, @NonNull TextView tvSetFrame, @NonNull TextView tvVideo,
      @NonNull SampleCoverVideo videoPlayer) {
    this.root = rootView;
    this.background = bgIv;
    this.bottomLayout = bottomLl;
    this.titleBar = includeTitle;
    this.modifyVideo = modifyVideoTv;
    this.setFrame = tvSetFrame;
    this.video = tvVideo;
    this.videoPlayer = videoPlayer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityVideoWorkBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is detached and carries no parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoWorkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only to build layout params and never attaches. The returned
    // view is therefore always the layout's root, which is added by hand below if requested.
    View root = inflater.inflate(R.layout.activity_video_work, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoWorkBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so the error names the missing view.
    int id;
    // A null lookup breaks out of this block to the throw, with id left on the failing view;
    // reaching the return means all seven children were found.
    missingId: {
      id = R.id.bg_iv;
      ImageView bgIv = ViewBindings.findChildViewById(rootView, id);
      if (bgIv == null) {
        break missingId;
      }

      id = R.id.bottom_ll;
      LinearLayout bottomLl = ViewBindings.findChildViewById(rootView, id);
      if (bottomLl == null) {
        break missingId;
      }

      id = R.id.include_title;
      View includeTitle = ViewBindings.findChildViewById(rootView, id);
      if (includeTitle == null) {
        break missingId;
      }
      CommonTitle4Binding binding_includeTitle = CommonTitle4Binding.bind(includeTitle);

      id = R.id.modify_video_tv;
      TextView modifyVideoTv = ViewBindings.findChildViewById(rootView, id);
      if (modifyVideoTv == null) {
        break missingId;
      }

      id = R.id.tv_set_frame;
      TextView tvSetFrame = ViewBindings.findChildViewById(rootView, id);
      if (tvSetFrame == null) {
        break missingId;
      }

      id = R.id.tv_video;
      TextView tvVideo = ViewBindings.findChildViewById(rootView, id);
      if (tvVideo == null) {
        break missingId;
      }

      id = R.id.video_player;
      SampleCoverVideo videoPlayer = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayer == null) {
        break missingId;
      }

      // The root cast requires a ConstraintLayout; any other root type throws a ClassCastException
      // even though all children were found.
      return new ActivityVideoWorkBinding((ConstraintLayout) rootView, bgIv, bottomLl,
          binding_includeTitle, modifyVideoTv, tvSetFrame, tvVideo, videoPlayer);
    }
    // For example, if bg_iv through tv_set_frame succeed but tv_video is missing, id stays at
    // tv_video, the message names it, and the video_player lookup never runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
