/*
 * Binds the video backdrop screen layout. Its ConstraintLayout root holds two TextViews, two
 * ImageViews, a LinearLayout, a CutView, a RecyclerView, a TransparentSampleCoverVideo and an
 * included title section. inflate builds the tree from R.layout.activity_video_backdrop_add and
 * delegates to bind. bind checks nine ids in order and wraps the included section in a
 * CommonTitleBinding, which handles that section's own children. The result holds only final
 * references and does no work after it is built.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bl.painting.R;
import com.bl.aisphhcz.video.TransparentSampleCoverVideo;
import com.bl.aisphhcz.widget.CutView;

public final class ActivityVideoBackdropAddBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView applyTv;

  @NonNull
  public final ImageView bgIv;

  @NonNull
  public final ImageView bgVideoIv;

  @NonNull
  public final LinearLayout bottomLl;

  @NonNull
  public final CutView cutView;

  /**
   * Holds a binding rather than a view: the include's children are reached through this object's
   * fields, and its root through includeTitle.getRoot().
   */
  @NonNull
  public final CommonTitleBinding includeTitle;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView selectTv;

  @NonNull
  public final TransparentSampleCoverVideo videoPlayer;

  /**
   * Private; only bind calls it, after every argument has been found.
   */
  private ActivityVideoBackdropAddBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView applyTv, @NonNull ImageView bgIv,
      @NonNull ImageView bgVideoIv, @NonNull LinearLayout bottomLl,
      @NonNull CutView cutView, @NonNull CommonTitleBinding includeTitle,
      @NonNull RecyclerView recyclerView, @NonNull TextView selectTv,
      @NonNull TransparentSampleCoverVideo videoPlayer) {
    this.rootView = rootView;
    this.applyTv = applyTv;
    this.bgIv = bgIv;
    this.bgVideoIv = bgVideoIv;
    this.bottomLl = bottomLl;
    this.cutView = cutView;
    this.includeTitle = includeTitle;
    this.recyclerView = recyclerView;
    this.selectTv = selectTv;
    this.videoPlayer = videoPlayer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoBackdropAddBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoBackdropAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, is used only to build layout params; the view is added below only if
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_video_backdrop_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoBackdropAddBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    missingId: {
      // findChildViewById is generic, so if a view has the id but not the declared type, the
      // assignment throws ClassCastException rather than reaching the missing-id path.
      id = R.id.apply_tv;
      TextView applyTv = ViewBindings.findChildViewById(rootView, id);
      if (applyTv == null) {
        break missingId;
      }

      id = R.id.bg_iv;
      ImageView bgIv = ViewBindings.findChildViewById(rootView, id);
      if (bgIv == null) {
        break missingId;
      }

      id = R.id.bg_video_iv;
      ImageView bgVideoIv = ViewBindings.findChildViewById(rootView, id);
      if (bgVideoIv == null) {
        break missingId;
      }

      id = R.id.bottom_ll;
      LinearLayout bottomLl = ViewBindings.findChildViewById(rootView, id);
      if (bottomLl == null) {
        break missingId;
      }

      id = R.id.cut_view;
      CutView cutView = ViewBindings.findChildViewById(rootView, id);
      if (cutView == null) {
        break missingId;
      }

      id = R.id.include_title;
      // The include is looked up as a plain View because only its presence is checked here. Its
      // contents are bound by CommonTitleBinding.
      View includeTitle = ViewBindings.findChildViewById(rootView, id);
      if (includeTitle == null) {
        break missingId;
      }
      // Any failure inside CommonTitleBinding.bind happens at this point, before the remaining ids
      // below are checked.
      CommonTitleBinding binding_includeTitle = CommonTitleBinding.bind(includeTitle);

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.select_tv;
      TextView selectTv = ViewBindings.findChildViewById(rootView, id);
      if (selectTv == null) {
        break missingId;
      }

      id = R.id.video_player;
      // The player is only located and stored here; binding starts no playback or setup.
      TransparentSampleCoverVideo videoPlayer = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayer == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout; a layout with a different root type throws
      // ClassCastException here.
      return new ActivityVideoBackdropAddBinding((ConstraintLayout) rootView, applyTv, bgIv,
          bgVideoIv, bottomLl, cutView, binding_includeTitle, recyclerView, selectTv, videoPlayer);
    }
    // id holds the last id tried, so the message names the view whose lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
