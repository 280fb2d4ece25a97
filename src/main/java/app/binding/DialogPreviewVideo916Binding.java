/*
 * Binds a preview-video dialog layout whose ConstraintLayout root holds a download button, a video
 * player view and a tips text. inflate builds the tree and hands it to bind, which finds each
 * child in order and throws, naming the id, if one is absent. Fields are final, so the binding
 * keeps pointing at the views found when it was created.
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
import com.bl.aisphhcz.video.TransparentSampleCoverVideo;
import com.bl.baseutils.widget.GradientView;

public final class DialogPreviewVideo916Binding implements ViewBinding {
  @NonNull
  public final GradientView downloadBtn;

  @NonNull
  public final TransparentSampleCoverVideo previewVideoPlayer;

  @NonNull
  public final TextView previewVideoTips;

  /**
   * Private constructor; instances are built only by bind once every view is non-null.
   */
  private DialogPreviewVideo916Binding(@NonNull ConstraintLayout rootView,
      @NonNull GradientView downloadBtn,
      @NonNull TransparentSampleCoverVideo previewVideoPlayer,
      @NonNull TextView previewVideoTips) {
    this.root = rootView;
    this.downloadBtn = downloadBtn;
    this.previewVideoPlayer = previewVideoPlayer;
    this.previewVideoTips = previewVideoTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public static DialogPreviewVideo916Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPreviewVideo916Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but without auto-attach gives correct LayoutParams, and the addView
    // below does the attach. Parent must not be null when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_preview_video_9_16, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPreviewVideo916Binding bind(@NonNull View rootView) {
    int id;
    // Breaking from this labeled block leaves id set to the lookup that failed, for the message
    // below.
    missingId: {
      // The downloadBtn field is filled from the view with this id, so a failure names
      // download_preview_video_btn, not the field.
      id = R.id.download_preview_video_btn;
      GradientView downloadBtn = ViewBindings.findChildViewById(rootView, id);
      if (downloadBtn == null) {
        break missingId;
      }

      id = R.id.preview_video_player;
      TransparentSampleCoverVideo previewVideoPlayer = ViewBindings.findChildViewById(rootView, id);
      if (previewVideoPlayer == null) {
        break missingId;
      }

      id = R.id.preview_video_tips;
      TextView previewVideoTips = ViewBindings.findChildViewById(rootView, id);
      if (previewVideoTips == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root and throws otherwise.
      return new DialogPreviewVideo916Binding((ConstraintLayout) rootView, downloadBtn,
          previewVideoPlayer, previewVideoTips);
    }
    // Resolves the failed id to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
