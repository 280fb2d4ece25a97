/*
 * Binds the video tailoring screen's layout, rooted at a RelativeLayout, to fifteen typed view
 * references. They cover the start, end and selected time labels, four left and right time images,
 * a thumbnail strip, a list, two frames, a player and an included title bar. Both inflate
 * overloads pass the inflated root to bind. bind resolves each id in a fixed order and builds an
 * instance only when every one is found. The included title is exposed through its own binding
 * object rather than as a bare view. All fields are final, so a binding keeps the views that
 * existed when bind ran.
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
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bl.painting.R;
import com.bl.aisphhcz.video.SampleCoverVideo;
import com.bl.aisphhcz.widget.WaveCutView2;

/**
 * 视频剪辑
 */
public final class ActivityVideoTailorBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView bgIv;

  @NonNull
  public final TextView endTimeTv;

  /**
   * Wraps the included title layout in its own binding type, so callers reach its views through
   * this object rather than through a plain View.
   */
  @NonNull
  public final CommonTitle4Binding includeTitle;

  @NonNull
  public final FrameLayout localFrameLayout;

  @NonNull
  public final RecyclerView localRecyclerView;

  /**
   * Typed as WaveCutView2, so the view with id local_thumb_view must be of that class. Otherwise
   * the generic lookup in bind fails with ClassCastException at the assignment.
   */
  @NonNull
  public final WaveCutView2 localThumbView;

  @NonNull
  public final FrameLayout playerContainer;

  @NonNull
  public final TextView startTimeTv;

  @NonNull
  public final TextView thumbSelTimeTv;

  @NonNull
  public final ImageView timeLeftEndTv;

  @NonNull
  public final ImageView timeLeftTv;

  @NonNull
  public final ImageView timeRightEndTv;

  @NonNull
  public final ImageView timeRightTv;

  @NonNull
  public final SampleCoverVideo videoPlayer;

  @NonNull
  public final TextView videoTv;

  @NonNull
  public static ActivityVideoTailorBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater drops the root's layout params from the XML, so the root has
    // none until some container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoTailorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here the parent only supplies layout params; the root joins parent's children only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_video_tailor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  private ActivityVideoTailorBinding(@NonNull RelativeLayout rootView, @NonNull ImageView bgIv,
      @NonNull TextView endTimeTv, @NonNull CommonTitle4Binding includeTitle,
      @NonNull FrameLayout localFrameLayout, @NonNull RecyclerView localRecyclerView,
      @NonNull WaveCutView2 localThumbView, @NonNull FrameLayout playerContainer,
      @NonNull TextView startTimeTv, @NonNull TextView thumbSelTimeTv,
      @NonNull ImageView timeLeftEndTv, @NonNull ImageView timeLeftTv,
      @NonNull ImageView timeRightEndTv, @NonNull ImageView timeRightTv,
      @NonNull SampleCoverVideo videoPlayer, @NonNull TextView videoTv) {
    this.rootView = rootView;
    this.bgIv = bgIv;
    this.endTimeTv = endTimeTv;
    this.includeTitle = includeTitle;
    this.localFrameLayout = localFrameLayout;
    this.localRecyclerView = localRecyclerView;
    this.localThumbView = localThumbView;
    this.playerContainer = playerContainer;
    this.startTimeTv = startTimeTv;
    this.thumbSelTimeTv = thumbSelTimeTv;
    this.timeLeftEndTv = timeLeftEndTv;
    this.timeLeftTv = timeLeftTv;
    this.timeRightEndTv = timeRightEndTv;
    this.timeRightTv = timeRightTv;
    this.videoPlayer = videoPlayer;
    this.videoTv = videoTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoTailorBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the error.
    int id;
    // Views are looked up in declaration order, so when several are absent the error names the
    // first. For example, a layout lacking both bg_iv and video_tv reports bg_iv.
    missingId: {
      id = R.id.bg_iv;
      ImageView bgIv = ViewBindings.findChildViewById(rootView, id);
      if (bgIv == null) {
        break missingId;
      }

      id = R.id.end_time_tv;
      TextView endTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (endTimeTv == null) {
        break missingId;
      }

      id = R.id.include_title;
      // Fetched as a plain View because only the binding wrapper built from it, just below, is
      // stored.
      View includeTitle = ViewBindings.findChildViewById(rootView, id);
      if (includeTitle == null) {
        break missingId;
      }
      // This runs before the remaining lookups, so if the included layout's bind throws, none of
      // the later ids are checked.
      CommonTitle4Binding binding_includeTitle = CommonTitle4Binding.bind(includeTitle);

      id = R.id.local_frame_layout;
      FrameLayout localFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (localFrameLayout == null) {
        break missingId;
      }

      id = R.id.local_recycler_view;
      RecyclerView localRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (localRecyclerView == null) {
        break missingId;
      }

      id = R.id.local_thumb_view;
      WaveCutView2 localThumbView = ViewBindings.findChildViewById(rootView, id);
      if (localThumbView == null) {
        break missingId;
      }

      id = R.id.player_container;
      FrameLayout playerContainer = ViewBindings.findChildViewById(rootView, id);
      if (playerContainer == null) {
        break missingId;
      }

      id = R.id.start_time_tv;
      TextView startTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (startTimeTv == null) {
        break missingId;
      }

      id = R.id.thumb_sel_time_tv;
      TextView thumbSelTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (thumbSelTimeTv == null) {
        break missingId;
      }

      id = R.id.time_left_end_tv;
      ImageView timeLeftEndTv = ViewBindings.findChildViewById(rootView, id);
      if (timeLeftEndTv == null) {
        break missingId;
      }

      id = R.id.time_left_tv;
      ImageView timeLeftTv = ViewBindings.findChildViewById(rootView, id);
      if (timeLeftTv == null) {
        break missingId;
      }

      id = R.id.time_right_end_tv;
      ImageView timeRightEndTv = ViewBindings.findChildViewById(rootView, id);
      if (timeRightEndTv == null) {
        break missingId;
      }

      id = R.id.time_right_tv;
      ImageView timeRightTv = ViewBindings.findChildViewById(rootView, id);
      if (timeRightTv == null) {
        break missingId;
      }

      id = R.id.video_player;
      SampleCoverVideo videoPlayer = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayer == null) {
        break missingId;
      }

      id = R.id.video_tv;
      TextView videoTv = ViewBindings.findChildViewById(rootView, id);
      if (videoTv == null) {
        break missingId;
      }

      // Reached only after every lookup returned non-null. The cast requires the layout root to be
      // a RelativeLayout, or it throws ClassCastException.
      return new ActivityVideoTailorBinding((RelativeLayout) rootView, bgIv, endTimeTv,
          binding_includeTitle, localFrameLayout, localRecyclerView, localThumbView, playerContainer,
          startTimeTv, thumbSelTimeTv, timeLeftEndTv, timeLeftTv, timeRightEndTv, timeRightTv,
          videoPlayer, videoTv);
    }
    // Reached only through a break, so id still holds the resource id of the view that was not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
