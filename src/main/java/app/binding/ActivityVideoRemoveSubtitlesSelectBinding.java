/*
 * Binds the activity_video_remove_subtitles_select layout, whose seventeen required views include
 * a SampleCoverVideo player, a CutView, a SeekBar, a RecyclerView, several text and image views
 * and an included title. Either inflate overload builds the tree and passes its root to bind, the
 * only caller of the private constructor, so every instance holds all seventeen references
 * non-null. The included title is wrapped in a CommonTitle4Binding; the other fields are the found
 * views cast to their declared types. bind checks ids in a fixed order and throws on the first one
 * absent.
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
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bl.painting.R;
import com.bl.aisphhcz.video.SampleCoverVideo;
import com.bl.aisphhcz.widget.CutView;

public final class ActivityVideoRemoveSubtitlesSelectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bgIv;

  @NonNull
  public final TextView currentTv;

  @NonNull
  public final CutView cutView;

  @NonNull
  public final TextView exportTv;

  @NonNull
  public final ImageView fullscreen;

  /**
   * Holds the binding of the included title, so its child views are reached through this object
   * rather than as fields here.
   */
  @NonNull
  public final CommonTitle4Binding includeTitle;

  @NonNull
  public final LinearLayout layoutBottomLl;

  @NonNull
  public final TextView lineTv;

  @NonNull
  public final ImageView playIv;

  /**
   * A second ConstraintLayout found by id among the root's descendants, separate from rootView
   * even though both have the same type.
   */
  @NonNull
  public final ConstraintLayout playerContainer;

  @NonNull
  public final LinearLayout progressLl;

  @NonNull
  public final SeekBar progressSb;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView switchTv;

  @NonNull
  public final TextView tipTv;

  @NonNull
  public final SampleCoverVideo videoPlayer;

  @NonNull
  public final TextView videoTv;

  /**
   * Private and only called from bind, which passes arguments in field order after every lookup
   * has succeeded.
   */
  private ActivityVideoRemoveSubtitlesSelectBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView bgIv, @NonNull TextView currentTv,
      @NonNull CutView cutView, @NonNull TextView exportTv,
      @NonNull ImageView fullscreen,
      @NonNull CommonTitle4Binding includeTitle,
      @NonNull LinearLayout layoutBottomLl,
      @NonNull TextView lineTv, @NonNull ImageView playIv,
      @NonNull ConstraintLayout playerContainer,
      @NonNull LinearLayout progressLl,
      @NonNull SeekBar progressSb,
      @NonNull RecyclerView recyclerView,
      @NonNull TextView switchTv, @NonNull TextView tipTv,
      @NonNull SampleCoverVideo videoPlayer,
      @NonNull TextView videoTv) {
    this.rootView = rootView;
    this.bgIv = bgIv;
    this.currentTv = currentTv;
    this.cutView = cutView;
    this.exportTv = exportTv;
    this.fullscreen = fullscreen;
    this.includeTitle = includeTitle;
    this.layoutBottomLl = layoutBottomLl;
    this.lineTv = lineTv;
    this.playIv = playIv;
    this.playerContainer = playerContainer;
    this.progressLl = progressLl;
    this.progressSb = progressSb;
    this.recyclerView = recyclerView;
    this.switchTv = switchTv;
    this.tipTv = tipTv;
    this.videoPlayer = videoPlayer;
    this.videoTv = videoTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoRemoveSubtitlesSelectBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoRemoveSubtitlesSelectBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attaching is deferred to addView so the parent only supplies layout params; a null parent
    // with attachToParent true fails there with a NullPointerException.
    View root = inflater.inflate(R.layout.activity_video_remove_subtitles_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoRemoveSubtitlesSelectBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The order of these lookups decides which id is reported: with both cut_view and video_tv
      // absent, bind stops at cut_view and never checks the rest.
      id = R.id.bg_iv;
      ImageView bgIv = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (bgIv == null) {
        break missingId;
      }

      id = R.id.current_tv;
      TextView currentTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (currentTv == null) {
        break missingId;
      }

      id = R.id.cut_view;
      // The cast assumes the view with this id is a CutView; a view of another type under the same
      // id throws ClassCastException instead of the missing-view error.
      CutView cutView = (CutView) ViewBindings.findChildViewById(rootView, id);
      if (cutView == null) {
        break missingId;
      }

      id = R.id.export_tv;
      TextView exportTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (exportTv == null) {
        break missingId;
      }

      id = R.id.fullscreen;
      ImageView fullscreen = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (fullscreen == null) {
        break missingId;
      }

      id = R.id.include_title;
      View includeTitle = ViewBindings.findChildViewById(rootView, id);
      if (includeTitle == null) {
        break missingId;
      }
      // Called only after include_title was found, so it never gets null; the returned binding,
      // not the raw view, goes into the constructor.
      CommonTitle4Binding binding_includeTitle = CommonTitle4Binding.bind(includeTitle);

      id = R.id.layout_bottom_ll;
      LinearLayout layoutBottomLl = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutBottomLl == null) {
        break missingId;
      }

      id = R.id.line_tv;
      TextView lineTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (lineTv == null) {
        break missingId;
      }

      id = R.id.play_iv;
      ImageView playIv = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (playIv == null) {
        break missingId;
      }

      id = R.id.player_container;
      ConstraintLayout playerContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (playerContainer == null) {
        break missingId;
      }

      id = R.id.progress_ll;
      LinearLayout progressLl = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (progressLl == null) {
        break missingId;
      }

      id = R.id.progress_sb;
      // No range or listener is set on the SeekBar here; bind only finds and stores it.
      SeekBar progressSb = (SeekBar) ViewBindings.findChildViewById(rootView, id);
      if (progressSb == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.switch_tv;
      TextView switchTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (switchTv == null) {
        break missingId;
      }

      id = R.id.tip_tv;
      TextView tipTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tipTv == null) {
        break missingId;
      }

      id = R.id.video_player;
      SampleCoverVideo videoPlayer = (SampleCoverVideo) ViewBindings.findChildViewById(rootView, id);
      if (videoPlayer == null) {
        break missingId;
      }

      id = R.id.video_tv;
      TextView videoTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (videoTv == null) {
        break missingId;
      }

      // The root cast happens last, so a wrong root type shows up as a ClassCastException only
      // once all lookups succeed.
      return new ActivityVideoRemoveSubtitlesSelectBinding((ConstraintLayout) rootView, bgIv,
          currentTv, cutView, exportTv, fullscreen, binding_includeTitle, layoutBottomLl, lineTv,
          playIv, playerContainer, progressLl, progressSb, recyclerView, switchTv, tipTv,
          videoPlayer, videoTv);
    }
    // getResourceName gives the package-qualified name, e.g. package:id/tip_tv when tip_tv is the
    // first missing view; an id with no resource entry would make it throw
    // Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
