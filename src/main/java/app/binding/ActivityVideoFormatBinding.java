/*
 * Inflates the activity_video_format layout or binds an existing view tree, then keeps its
 * RelativeLayout root and seven required views in final fields. Both inflate overloads end in
 * bind, the only caller of the private constructor, so every instance holds non-null views. The
 * view found under include_title is passed to CommonTitle4Binding.bind, and titleInclude keeps the
 * result. If a required view is missing, bind throws a NullPointerException that names its
 * resource id.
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

public final class ActivityVideoFormatBinding implements ViewBinding{

  @NonNull
  private final RelativeLayout root;

  /**
   * Found under the bg_iv id; the field names in this class differ from the ids that bind looks
   * up.
   */
  @NonNull
  public final ImageView backgroundImage;

  /**
   * Holds the result of CommonTitle4Binding.bind for the view found under include_title, not that
   * view itself.
   */
  @NonNull
  public final CommonTitle4Binding titleInclude;

  @NonNull
  public final FrameLayout playerContainer;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView switchText;

  @NonNull
  public final SampleCoverVideo videoPlayer;

  @NonNull
  public final TextView videoText;

  @NonNull
  public static ActivityVideoFormatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes false to LayoutInflater so parent only supplies layout parameters, then adds the view
   * itself when asked; parent must be non-null whenever attachToParent is true, since addView is
   * called on it.
   */
  @NonNull
  public static ActivityVideoFormatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_video_format, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoFormatBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with the id of the missing view.
    int id;
    // Each step sets id before its lookup, so a break reports the first missing view in lookup
    // order: if bg_iv is present but include_title is not, the message names include_title even
    // when later views are missing too.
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
      // Runs only after include_title is found, so the nested bind is never handed null.
      CommonTitle4Binding titleInclude = CommonTitle4Binding.bind(includeTitle);

      id = R.id.player_container;
      FrameLayout playerContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (playerContainer == null) {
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

      // A rootView that is not a RelativeLayout fails here with ClassCastException, and each child
      // cast above likewise depends on the layout's view types.
      return new ActivityVideoFormatBinding((RelativeLayout) rootView, bgIv, titleInclude,
          playerContainer, recyclerView, switchTv, videoPlayer, videoTv);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  private ActivityVideoFormatBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView backgroundImage, @NonNull CommonTitle4Binding titleInclude,
      @NonNull FrameLayout playerContainer, @NonNull RecyclerView recyclerView,
      @NonNull TextView switchText, @NonNull SampleCoverVideo videoPlayer,
      @NonNull TextView videoText) {
    this.root = rootView;
    this.backgroundImage = backgroundImage;
    this.titleInclude = titleInclude;
    this.playerContainer = playerContainer;
    this.recyclerView = recyclerView;
    this.switchText = switchText;
    this.videoPlayer = videoPlayer;
    this.videoText = videoText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

}
