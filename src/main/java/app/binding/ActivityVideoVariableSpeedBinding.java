/*
 * Binds the video variable-speed layout, keeping final references to a background image, the
 * included title binding, a player container, a speed SeekBar, three text views and a
 * SampleCoverVideo player. inflate builds the tree and defers to bind. bind walks the required IDs
 * from bg_iv through video_tv, binds the included title on the way, and then constructs the object
 * with the RelativeLayout root. Any lookup that finds nothing aborts the walk and raises an
 * exception naming that ID, so a partly bound object is never returned.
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
import android.widget.SeekBar;
import android.widget.TextView;

import com.bl.painting.R;
import com.bl.aisphhcz.video.SampleCoverVideo;

public final class ActivityVideoVariableSpeedBinding implements ViewBinding {

  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final ImageView bgIv;

  @NonNull
  public final CommonTitle4Binding includeTitle;

  @NonNull
  public final FrameLayout playerContainer;

  @NonNull
  public final SeekBar sbSpeed;

  @NonNull
  public final TextView switchTv;

  @NonNull
  public final TextView tvSpeed;

  @NonNull
  public final SampleCoverVideo videoPlayer;

  @NonNull
  public final TextView videoTv;

  @NonNull
  public static ActivityVideoVariableSpeedBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the root keeps no container layout params until the
    // caller places it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoVariableSpeedBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent, when given, only supplies layout params, since the view is attached below rather
    // than here. Calling with attachToParent true and a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_video_variable_speed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Private so that instances come only from bind, after every view has been found.
   */
  private ActivityVideoVariableSpeedBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView bgIv, @NonNull CommonTitle4Binding includeTitle,
      @NonNull FrameLayout playerContainer, @NonNull SeekBar sbSpeed,
      @NonNull TextView switchTv, @NonNull TextView tvSpeed,
      @NonNull SampleCoverVideo videoPlayer, @NonNull TextView videoTv) {
    this.root = rootView;
    this.bgIv = bgIv;
    this.includeTitle = includeTitle;
    this.playerContainer = playerContainer;
    this.sbSpeed = sbSpeed;
    this.switchTv = switchTv;
    this.tvSpeed = tvSpeed;
    this.videoPlayer = videoPlayer;
    this.videoTv = videoTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityVideoVariableSpeedBinding bind(@NonNull View rootView) {
    int id;
// id tracks the lookup in progress. The first absent view in order, starting with bg_iv, is the
// one the exception reports.
missingId: {
      id = R.id.bg_iv;
      ImageView bgIv = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (bgIv == null) {
        break missingId;
      }

      id = R.id.include_title;
      View includeTitle = ViewBindings.findChildViewById(rootView, id);
      if (includeTitle == null) {
        break missingId;
      }
      // The nested title binding runs its own required-view checks, so a missing view inside the
      // title throws from there with that inner ID.
      CommonTitle4Binding binding_includeTitle = CommonTitle4Binding.bind(includeTitle);
      id = R.id.player_container;
      FrameLayout playerContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (playerContainer == null) {
        break missingId;
      }

      id = R.id.sb_speed;
      SeekBar sbSpeed = (SeekBar) ViewBindings.findChildViewById(rootView, id);
      if (sbSpeed == null) {
        break missingId;
      }

      id = R.id.switch_tv;
      TextView switchTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (switchTv == null) {
        break missingId;
      }

      id = R.id.tv_speed;
      TextView tvSpeed = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSpeed == null) {
        break missingId;
      }

      id = R.id.video_player;
      // The view under video_player must be a SampleCoverVideo or a subclass of it. Any other
      // class fails this cast with ClassCastException, not the missing-view error.
      SampleCoverVideo videoPlayer = (SampleCoverVideo) ViewBindings.findChildViewById(rootView, id);
      if (videoPlayer == null) {
        break missingId;
      }

      id = R.id.video_tv;
      TextView videoTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (videoTv == null) {
        break missingId;
      }

      // The root cast needs the layout's top element to be a RelativeLayout.
      return new ActivityVideoVariableSpeedBinding((RelativeLayout) rootView, bgIv, binding_includeTitle, playerContainer, sbSpeed, switchTv, tvSpeed, videoPlayer, videoTv);
    }
    // The message uses the full resource name, e.g. ending in ":id/sb_speed" when the SeekBar is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
