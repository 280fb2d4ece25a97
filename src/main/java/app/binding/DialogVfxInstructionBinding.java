/*
 * Holds typed references to the nine child views of the dialog_vfx_instruction layout, whose root
 * is a ConstraintLayout. inflate builds the layout and hands the root to bind. bind resolves each
 * view by id in a fixed order and stops at the first one missing, reporting that id in a
 * NullPointerException. The fields include a RecyclerView and two MultiSampleVideo players, all
 * required, so the layout must declare every one of them for bind to succeed.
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
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bl.painting.R;
import com.bl.aisphhcz.video.MultiSampleVideo;

public final class DialogVfxInstructionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ImageView bgIv;

  /**
   * Bound from R.id.iv_close; the field name reverses the id's word order.
   */
  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final TextView rawVideoTv;

  @NonNull
  public final TextView referenceVideoTv;

  @NonNull
  public final TextView tipTv;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final RecyclerView vfxSelectRv;

  /**
   * videoPlayer and videoPlayer2 are separate views found by video_player and video_player2; both
   * must exist.
   */
  @NonNull
  public final MultiSampleVideo videoPlayer;

  @NonNull
  public final MultiSampleVideo videoPlayer2;

  @NonNull
  public static DialogVfxInstructionBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces an unattached root with no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVfxInstructionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeping attachToRoot false makes inflate return the dialog root itself, which bind needs for
    // its search and its ConstraintLayout cast.
    View root = inflater.inflate(R.layout.dialog_vfx_instruction, parent, false);
    // attachToParent true with a null parent throws NullPointerException in addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * ivClose is stored as closeIv; the arguments are positional and must follow the order used in
   * bind.
   */
  private DialogVfxInstructionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView bgIv, @NonNull ImageView ivClose,
      @NonNull TextView rawVideoTv, @NonNull TextView referenceVideoTv,
      @NonNull TextView tipTv, @NonNull TextView titleTv,
      @NonNull RecyclerView vfxSelectRv, @NonNull MultiSampleVideo videoPlayer,
      @NonNull MultiSampleVideo videoPlayer2) {
    this.root = rootView;
    this.bgIv = bgIv;
    this.closeIv = ivClose;
    this.rawVideoTv = rawVideoTv;
    this.referenceVideoTv = referenceVideoTv;
    this.tipTv = tipTv;
    this.titleTv = titleTv;
    this.vfxSelectRv = vfxSelectRv;
    this.videoPlayer = videoPlayer;
    this.videoPlayer2 = videoPlayer2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogVfxInstructionBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing id is reported.
    int id;
    // id is overwritten before each lookup, so after a break it names exactly the view that
    // returned null.
    missingId: {
      id = R.id.bg_iv;
      ImageView bgIv = ViewBindings.findChildViewById(rootView, id);
      if (bgIv == null) {
        break missingId;
      }

      // Uses iv_close, not close_iv; a layout that declares the view under close_iv would fail
      // here.
      id = R.id.iv_close;
      ImageView closeIv = ViewBindings.findChildViewById(rootView, id);
      if (closeIv == null) {
        break missingId;
      }

      id = R.id.raw_video_tv;
      TextView rawVideoTv = ViewBindings.findChildViewById(rootView, id);
      if (rawVideoTv == null) {
        break missingId;
      }

      id = R.id.reference_video_tv;
      TextView referenceVideoTv = ViewBindings.findChildViewById(rootView, id);
      if (referenceVideoTv == null) {
        break missingId;
      }

      id = R.id.tip_tv;
      TextView tipTv = ViewBindings.findChildViewById(rootView, id);
      if (tipTv == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.vfx_select_rv;
      RecyclerView vfxSelectRv = ViewBindings.findChildViewById(rootView, id);
      if (vfxSelectRv == null) {
        break missingId;
      }

      id = R.id.video_player;
      MultiSampleVideo videoPlayer = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayer == null) {
        break missingId;
      }

      // Last check; passing it means all nine views exist under rootView.
      id = R.id.video_player2;
      MultiSampleVideo videoPlayer2 = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayer2 == null) {
        break missingId;
      }

      // Throws ClassCastException unless the root is a ConstraintLayout.
      return new DialogVfxInstructionBinding((ConstraintLayout) rootView, bgIv, closeIv,
    rawVideoTv, referenceVideoTv, tipTv, titleTv, vfxSelectRv, videoPlayer, videoPlayer2);
    }
    // Example: if vfx_select_rv is absent, the six lookups before it succeeded, both players are
    // skipped, and the message names package:id/vfx_select_rv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
