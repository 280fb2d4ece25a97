/*
 * Gives typed, ready-found references to the views of the activity_video_cut_next layout. Either
 * inflate method builds the view tree and passes its root to bind. bind looks up each of the nine
 * required children by id and hands them to the private constructor, and getRoot later returns
 * that same root. Every field is final and set once. An instance exists only when every child was
 * found, so callers can use any field without a null check.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bl.painting.R;
import com.bl.aisphhcz.video.TransparentSampleCoverVideo;
import com.bl.aisphhcz.widget.CutView;

public final class ActivityVideoCutNextBinding implements ViewBinding {
  /**
   * Top view of the inflated layout. It is private and read through getRoot, which returns it
   * already typed as a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ImageView bgImage;

  @NonNull
  public final ImageView bgImage2;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final CutView cutView;

  /**
   * This is not a View but the nested binding built from the included include_title view. The
   * title bar's own children are reached through it.
   */
  @NonNull
  public final CommonTitle4Binding titleBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView switchText;

  @NonNull
  public final TransparentSampleCoverVideo videoPlayer;

  @NonNull
  public final TextView videoText;

  @NonNull
  public static ActivityVideoCutNextBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoCutNextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false and the add is done by hand, because inflating with true would
    // return the parent rather than this layout's root, and bind needs the root. A non-null parent
    // still supplies the layout params.
    View root = inflater.inflate(R.layout.activity_video_cut_next, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoCutNextBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block with its id so it can be reported.
    int id;
    missingId: {
      // Ids are checked in this fixed order, so when several are missing only the first is
      // reported. For example, if bg_iv is found but bg_iv2 is not, id still holds R.id.bg_iv2
      // when the block is left, and that name goes into the message.
      id = R.id.bg_iv;
      ImageView bgImage = ViewBindings.findChildViewById(rootView, id);
      if (bgImage == null) {
        break missingId;
      }

      id = R.id.bg_iv2;
      ImageView bgImage2 = ViewBindings.findChildViewById(rootView, id);
      if (bgImage2 == null) {
        break missingId;
      }

      id = R.id.content_cl;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.cut_view;
      CutView cutView = ViewBindings.findChildViewById(rootView, id);
      if (cutView == null) {
        break missingId;
      }

      id = R.id.include_title;
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      // Only the included view's presence is checked above. It is then wrapped by
      // CommonTitle4Binding.bind, and the titleBar field keeps that binding, not the raw View.
      CommonTitle4Binding binding_titleBar = CommonTitle4Binding.bind(titleBar);

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.switch_tv;
      TextView switchText = ViewBindings.findChildViewById(rootView, id);
      if (switchText == null) {
        break missingId;
      }

      id = R.id.video_player;
      TransparentSampleCoverVideo videoPlayer = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayer == null) {
        break missingId;
      }

      id = R.id.video_tv;
      TextView videoText = ViewBindings.findChildViewById(rootView, id);
      if (videoText == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The cast assumes the layout's root is a
      // ConstraintLayout; any other root type would throw ClassCastException here.
      return new ActivityVideoCutNextBinding((ConstraintLayout) rootView, bgImage, bgImage2, contentLayout,
          cutView, binding_titleBar, recyclerView, switchText, videoPlayer, videoText);
    }
    // Turns the numeric id into its resource name in package:type/entry form, so the exception
    // names the view instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Private, so bind is the only way to create an instance, which keeps every field non-null.
   */
  private ActivityVideoCutNextBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView bgImage,
      @NonNull ImageView bgImage2, @NonNull ConstraintLayout contentLayout,
      @NonNull CutView cutView, @NonNull CommonTitle4Binding titleBar,
      @NonNull RecyclerView recyclerView, @NonNull TextView switchText,
      @NonNull TransparentSampleCoverVideo videoPlayer, @NonNull TextView videoText) {
    this.root = rootView;
    this.bgImage = bgImage;
    this.bgImage2 = bgImage2;
    this.contentLayout = contentLayout;
    this.cutView = cutView;
    this.titleBar = titleBar;
    this.recyclerView = recyclerView;
    this.switchText = switchText;
    this.videoPlayer = videoPlayer;
    this.videoText = videoText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }
}
