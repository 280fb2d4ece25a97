/*
 * Binds the item_video_stitching row: a ConstraintLayout root with delete, move-down and move-up
 * TextViews, a FrameLayout player container and a SampleCoverVideo player. The static inflate
 * methods create the tree and pass it to bind, which resolves the five children in order and
 * builds the binding only when all are present. Otherwise it throws a NullPointerException
 * carrying the resource name of the first ID that was not found.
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
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bl.painting.R;
import com.bl.aisphhcz.video.SampleCoverVideo;

public final class ItemVideoStitchingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final TextView deleteText;

  @NonNull
  public final TextView moveDownText;

  @NonNull
  public final TextView moveUpText;

  @NonNull
  public final FrameLayout playerContainer;

  /**
   * Cast in bind from the view found at video_item_player; the layout must declare that element as
   * SampleCoverVideo or a subclass.
   */
  @NonNull
  public final SampleCoverVideo videoPlayer;

  /**
   * The playerContainer parameter shares its name with the field, so the assignment uses this. to
   * reach the field.
   */
  private ItemVideoStitchingBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView deleteTv, @NonNull TextView moveDownTv,
      @NonNull TextView moveUpTv, @NonNull FrameLayout playerContainer,
      @NonNull SampleCoverVideo videoItemPlayer) {
    this.root = rootView;
    this.deleteText = deleteTv;
    this.moveDownText = moveDownTv;
    this.moveUpText = moveUpTv;
    this.playerContainer = playerContainer;
    this.videoPlayer = videoItemPlayer;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemVideoStitchingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVideoStitchingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent for layout params but not attached, so the ConstraintLayout root is
    // what bind receives and casts.
    View root = inflater.inflate(R.layout.item_video_stitching, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVideoStitchingBinding bind(@NonNull View rootView) {
    int id;
    // Order is delete_tv, move_down_tv, move_up_tv, player_container, video_item_player; e.g. if
    // only player_container is absent, the three text views are found, the fourth lookup breaks,
    // and the message names player_container.
    missingId: {
      id = R.id.delete_tv;
      TextView deleteTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (deleteTv == null) {
        break missingId;
      }

      id = R.id.move_down_tv;
      TextView moveDownTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (moveDownTv == null) {
        break missingId;
      }

      id = R.id.move_up_tv;
      TextView moveUpTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (moveUpTv == null) {
        break missingId;
      }

      id = R.id.player_container;
      FrameLayout playerContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (playerContainer == null) {
        break missingId;
      }

      id = R.id.video_item_player;
      SampleCoverVideo videoItemPlayer = (SampleCoverVideo) ViewBindings.findChildViewById(rootView, id);
      if (videoItemPlayer == null) {
        break missingId;
      }

      return new ItemVideoStitchingBinding((ConstraintLayout) rootView, deleteTv, moveDownTv,
          moveUpTv, playerContainer, videoItemPlayer);
    }
    // Only break statements reach here; getResourceName gives the readable name used in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
