/*
 * Binds the dialog_preview_video layout: a ConstraintLayout root with a GradientView download
 * button, a SampleCoverVideo player, and TextViews for tips and title. inflate only creates the
 * view tree and defers to bind, which resolves the four children in a fixed order and returns the
 * binding only when all four exist.
 */
package app.binding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bl.painting.R;
import com.bl.aisphhcz.video.SampleCoverVideo;
import com.bl.baseutils.widget.GradientView;

public final class DialogPreviewVideoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final GradientView downloadBtn;

  @NonNull
  public final SampleCoverVideo videoPlayer;

  @NonNull
  public final TextView tips;

  @NonNull
  public final TextView title;

  @NonNull
  public static DialogPreviewVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPreviewVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is split off into addView so bind always receives the bare root; attachToParent
    // true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.dialog_preview_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  private DialogPreviewVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull GradientView downloadBtn, @NonNull SampleCoverVideo videoPlayer,
      @NonNull TextView tips, @NonNull TextView title) {
    this.root = rootView;
    this.downloadBtn = downloadBtn;
    this.videoPlayer = videoPlayer;
    this.tips = tips;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogPreviewVideoBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run button, player, tips, title, and the first null breaks out with id still set to
    // that view's ID. For example, a layout lacking preview_video_tips reports that name, and
    // title is never looked up.
    missingId: {
      id = R.id.download_preview_video_btn;
      GradientView downloadBtn = ViewBindings.findChildViewById(rootView, id);
      if (downloadBtn == null) {
        break missingId;
      }

      id = R.id.preview_video_player;
      SampleCoverVideo videoPlayer = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayer == null) {
        break missingId;
      }

      id = R.id.preview_video_tips;
      TextView tips = ViewBindings.findChildViewById(rootView, id);
      if (tips == null) {
        break missingId;
      }

      id = R.id.preview_video_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new DialogPreviewVideoBinding((ConstraintLayout) rootView, downloadBtn, videoPlayer,
          tips, title);
    }
    // getResourceName turns the int ID into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
