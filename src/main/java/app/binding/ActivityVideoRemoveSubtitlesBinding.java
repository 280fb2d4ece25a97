/*
 * Binds the activity_video_remove_subtitles layout to typed fields: a background image, an
 * included title bar wrapped in its own binding, two text views and two MultiSampleVideo players.
 * inflate builds the tree and delegates to bind, which checks each id in declaration order. The
 * first absent view therefore decides which resource name appears in the thrown
 * NullPointerException. The included title is found as a plain View and only then handed to
 * CommonTitle4Binding.bind, so this binding holds a nested binding rather than the title's child
 * views directly.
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

import com.bl.painting.R;
import com.bl.aisphhcz.video.MultiSampleVideo;

public final class ActivityVideoRemoveSubtitlesBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final ImageView bgImage;

  @NonNull
  public final CommonTitle4Binding titleBar;

  @NonNull
  public final TextView myWorkText;

  @NonNull
  public final TextView uploadVideoText;

  @NonNull
  public final MultiSampleVideo videoPlayer;

  @NonNull
  public final MultiSampleVideo secondVideoPlayer;

  @NonNull
  public static ActivityVideoRemoveSubtitlesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoRemoveSubtitlesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so parent only shapes layout parameters.
    // The attach, if asked for, happens on the next lines, which need a non-null parent.
    View root = inflater.inflate(R.layout.activity_video_remove_subtitles, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  private ActivityVideoRemoveSubtitlesBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView bgImage, @NonNull CommonTitle4Binding titleBar,
      @NonNull TextView myWorkText, @NonNull TextView uploadVideoText,
      @NonNull MultiSampleVideo videoPlayer,
      @NonNull MultiSampleVideo secondVideoPlayer) {
    this.root = rootView;
    this.bgImage = bgImage;
    this.titleBar = titleBar;
    this.myWorkText = myWorkText;
    this.uploadVideoText = uploadVideoText;
    this.videoPlayer = videoPlayer;
    this.secondVideoPlayer = secondVideoPlayer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityVideoRemoveSubtitlesBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds that view's id for the error.
    int id;
    missingId: {
      id = R.id.bg_iv;
      ImageView bgImage = ViewBindings.findChildViewById(rootView, id);
      if (bgImage == null) {
        break missingId;
      }

      id = R.id.include_title;
      // Looked up as a generic View so that typing the include's contents is left to the nested
      // binding; a null result here stops binding before that nested bind is attempted.
      View includeTitle = ViewBindings.findChildViewById(rootView, id);
      if (includeTitle == null) {
        break missingId;
      }
      CommonTitle4Binding titleBar = CommonTitle4Binding.bind(includeTitle);

      id = R.id.my_work_tv;
      TextView myWorkText = ViewBindings.findChildViewById(rootView, id);
      if (myWorkText == null) {
        break missingId;
      }

      id = R.id.upload_video_tv;
      TextView uploadVideoText = ViewBindings.findChildViewById(rootView, id);
      if (uploadVideoText == null) {
        break missingId;
      }

      id = R.id.video_player;
      MultiSampleVideo videoPlayer = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayer == null) {
        break missingId;
      }

      // The second player has its own id, so both players must exist; an absent second one fails
      // even when the first was found.
      id = R.id.video_player2;
      MultiSampleVideo secondVideoPlayer = ViewBindings.findChildViewById(rootView, id);
      if (secondVideoPlayer == null) {
        break missingId;
      }

      return new ActivityVideoRemoveSubtitlesBinding((RelativeLayout) rootView, bgImage, titleBar,
          myWorkText, uploadVideoText, videoPlayer, secondVideoPlayer);
    }
    // Reached only by a break, so id holds the last id tried, and getResourceName turns it into a
    // readable package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
