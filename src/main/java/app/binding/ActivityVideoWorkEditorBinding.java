/*
 * Holds the views of the activity_video_work_editor layout as typed final fields, so callers reach
 * them without their own lookups. The two inflate methods both end in bind, and a caller that
 * already has an inflated root can pass it to bind directly. bind resolves the six child views by
 * id in a fixed order and builds the holder only when it finds every one of them. When one is
 * absent it throws, naming that view's id.
 */
package app.binding;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bl.painting.R;
import com.bl.aisphhcz.video.SampleCoverVideo;
import com.bl.aisphhcz.widget.ChineseNumberEditText;

/**
 * The type Video work editor binding.
 */
public final class ActivityVideoWorkEditorBinding implements ViewBinding {
  /**
   * Outermost view of the layout. bind casts whatever root it is given to RelativeLayout, so a
   * root of any other type fails with a ClassCastException rather than a missing-view error.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView bgIv;

  @NonNull
  public final RecyclerView imgRv;

  @NonNull
  public final ChineseNumberEditText inputEt;

  @NonNull
  public final TextView redrawTv;

  @NonNull
  public final TextView tvVideo;

  @NonNull
  public final SampleCoverVideo videoPlayer;

  /**
   * Private, so instances come only from bind, after every view has been checked as present.
   */
  private ActivityVideoWorkEditorBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView bgIv, @NonNull RecyclerView imgRv,
      @NonNull ChineseNumberEditText inputEt, @NonNull TextView redrawTv,
      @NonNull TextView tvVideo, @NonNull SampleCoverVideo videoPlayer) {
    this.rootView = rootView;
    this.bgIv = bgIv;
    this.imgRv = imgRv;
    this.inputEt = inputEt;
    this.redrawTv = redrawTv;
    this.tvVideo = tvVideo;
    this.videoPlayer = videoPlayer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflate video work editor binding.
   *
   * @param inflater the inflater
   * @return the video work editor binding
   */
  @NonNull
  public static ActivityVideoWorkEditorBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout parameters from a container and is returned
    // detached.
    return inflate(inflater, null, false);
  }

  /**
   * Inflate video work editor binding.
   *
   * @param inflater the inflater
   * @param parent the parent
   * @param attachToParent the attach to parent
   * @return the video work editor binding
   */
  @NonNull
  public static ActivityVideoWorkEditorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is still passed with attach set to false, so the inflater can build the root's
    // layout parameters from it while the attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_video_work_editor, parent, false);
    if (attachToParent) {
      // parent is dereferenced only on this path, so it may be null whenever attachToParent is
      // false.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind video work editor binding.
   *
   * @param rootView the root view
   * @return the video work editor binding
   */
  @NonNull
  public static ActivityVideoWorkEditorBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // Each step sets id before its lookup, so after a break id holds the first view not found. For
    // example, if bg_iv and img_rv resolve but input_et does not, id is R.id.input_et and the last
    // three lookups are skipped.
    missingId: {
      id = R.id.bg_iv;
      ImageView bgIv = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (bgIv == null) {
        break missingId;
      }

      id = R.id.img_rv;
      RecyclerView imgRv = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (imgRv == null) {
        break missingId;
      }

      id = R.id.input_et;
      ChineseNumberEditText inputEt = (ChineseNumberEditText) ViewBindings.findChildViewById(rootView, id);
      if (inputEt == null) {
        break missingId;
      }

      id = R.id.redraw_tv;
      TextView redrawTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (redrawTv == null) {
        break missingId;
      }

      id = R.id.tv_video;
      TextView tvVideo = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvVideo == null) {
        break missingId;
      }

      id = R.id.video_player;
      SampleCoverVideo videoPlayer = (SampleCoverVideo) ViewBindings.findChildViewById(rootView, id);
      if (videoPlayer == null) {
        break missingId;
      }

      // Reached only when all six lookups returned non-null, which is what lets every field be
      // marked @NonNull.
      return new ActivityVideoWorkEditorBinding((RelativeLayout) rootView, bgIv, imgRv, inputEt, redrawTv,
          tvVideo, videoPlayer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
