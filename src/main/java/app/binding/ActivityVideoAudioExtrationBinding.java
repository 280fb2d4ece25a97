/*
 * Binds a screen layout with a RelativeLayout root holding a background image, a player container,
 * a video player, two text views and an included title section. inflate creates the tree and calls
 * bind. bind looks up the six IDs in order and stops at the first one that is missing. The
 * included section is wrapped in its own CommonTitle4Binding and stored as a nested binding, not
 * as a raw view, so callers reach the title's children through includeTitle.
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

import com.bl.painting.R;
import com.bl.aisphhcz.video.SampleCoverVideo;

public final class ActivityVideoAudioExtrationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView bgIv;

  /**
   * Holds the binding built from the included title view, not the view itself.
   */
  @NonNull
  public final CommonTitle4Binding includeTitle;

  @NonNull
  public final FrameLayout playerContainer;

  @NonNull
  public final TextView switchTv;

  @NonNull
  public final SampleCoverVideo videoPlayer;

  @NonNull
  public final TextView videoTv;

  @NonNull
  public static ActivityVideoAudioExtrationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoAudioExtrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; the view is attached below, and only if asked.
    View root = inflater.inflate(R.layout.activity_video_audio_extration, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  private ActivityVideoAudioExtrationBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView bgIv, @NonNull CommonTitle4Binding includeTitle,
      @NonNull FrameLayout playerContainer, @NonNull TextView switchTv,
      @NonNull SampleCoverVideo videoPlayer, @NonNull TextView videoTv) {
    this.rootView = rootView;
    this.bgIv = bgIv;
    this.includeTitle = includeTitle;
    this.playerContainer = playerContainer;
    this.switchTv = switchTv;
    this.videoPlayer = videoPlayer;
    this.videoTv = videoTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoAudioExtrationBinding bind(@NonNull View rootView) {
    int id;
    // The order is bg_iv, include_title, player_container, switch_tv, video_player, video_tv; id
    // keeps the last one tried, so a failed lookup reports that entry.
    missingId: {
      id = R.id.bg_iv;
      ImageView bgIv = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (bgIv == null) {
        break missingId;
      }

      id = R.id.include_title;
      // The include is found as a plain View because its type comes from its own layout, which
      // CommonTitle4Binding.bind then handles.
      View includeTitle = ViewBindings.findChildViewById(rootView, id);
      if (includeTitle == null) {
        break missingId;
      }
      // The nested bind runs before the remaining four lookups, so it is called even when a later
      // view such as video_tv turns out to be missing.
      CommonTitle4Binding binding_includeTitle = CommonTitle4Binding.bind(includeTitle);

      id = R.id.player_container;
      FrameLayout playerContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (playerContainer == null) {
        break missingId;
      }

      id = R.id.switch_tv;
      TextView switchTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (switchTv == null) {
        break missingId;
      }

      id = R.id.video_player;
      // The cast throws ClassCastException if the view with this ID is not a SampleCoverVideo.
      SampleCoverVideo videoPlayer = (SampleCoverVideo) ViewBindings.findChildViewById(rootView, id);
      if (videoPlayer == null) {
        break missingId;
      }

      id = R.id.video_tv;
      TextView videoTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (videoTv == null) {
        break missingId;
      }

      // The cast assumes the layout root is a RelativeLayout.
      return new ActivityVideoAudioExtrationBinding((RelativeLayout) rootView, bgIv,
          binding_includeTitle, playerContainer, switchTv, videoPlayer, videoTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
