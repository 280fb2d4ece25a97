/*
 * Wraps the online_music_tab_adapter layout and exposes its six child views as final fields, typed
 * as the layout declares them. Either inflate method creates the view tree and hands the root to
 * bind. bind looks each id up once, in declaration order, and returns a holder only if all of them
 * exist. Otherwise it raises an unchecked exception naming the first id it could not find, so a
 * layout change that drops or renames a view fails when the view is bound.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bl.painting.R;
import com.bl.aisphhcz.utils.ProgressWheel;

/**
 * The type Online music tab binding.
 */
public final class OnlineMusicTabAdapterBinding implements ViewBinding {
  /**
   * bind casts the root to LinearLayout, so this binding cannot be used for a layout whose
   * outermost element is another type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView downloadBtn;

  @NonNull
  public final TextView musicName;

  @NonNull
  public final TextView musicTime;

  @NonNull
  public final ImageView playBtn;

  @NonNull
  public final RelativeLayout playLayout;

  @NonNull
  public final ProgressWheel progressWheel;

  /**
   * Only bind calls this constructor, and only once all six views are known to be non-null.
   */
  private OnlineMusicTabAdapterBinding(@NonNull LinearLayout rootView,
      @NonNull TextView downloadBtn, @NonNull TextView musicName,
      @NonNull TextView musicTime, @NonNull ImageView playBtn,
      @NonNull RelativeLayout playLayout,
      @NonNull ProgressWheel progressWheel) {
    this.rootView = rootView;
    this.downloadBtn = downloadBtn;
    this.musicName = musicName;
    this.musicTime = musicTime;
    this.playBtn = playBtn;
    this.playLayout = playLayout;
    this.progressWheel = progressWheel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflate online music tab binding.
   *
   * @param inflater the inflater
   * @return the online music tab binding
   */
  @NonNull
  public static OnlineMusicTabAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attaching, so the caller must add the returned root to a container
    // itself.
    return inflate(inflater, null, false);
  }

  /**
   * Inflate online music tab binding.
   *
   * @param inflater the inflater
   * @param parent the parent
   * @param attachToParent the attach to parent
   * @return the online music tab binding
   */
  @NonNull
  public static OnlineMusicTabAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated detached; when attachToParent is true the root is added to parent only
    // afterwards, which requires a non-null parent in that case.
    View root = inflater.inflate(R.layout.online_music_tab_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind online music tab binding.
   *
   * @param rootView the root view
   * @return the online music tab binding
   */
  @NonNull
  public static OnlineMusicTabAdapterBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // The ids are tried in order: download_btn, music_name, music_time, play_btn, play_layout,
    // progress_wheel. If play_btn is missing, id stays R.id.play_btn and neither play_layout nor
    // progress_wheel is looked up.
    missingId: {
      id = R.id.download_btn;
      TextView downloadBtn = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (downloadBtn == null) {
        break missingId;
      }

      id = R.id.music_name;
      TextView musicName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (musicName == null) {
        break missingId;
      }

      id = R.id.music_time;
      TextView musicTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (musicTime == null) {
        break missingId;
      }

      id = R.id.play_btn;
      ImageView playBtn = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (playBtn == null) {
        break missingId;
      }

      id = R.id.play_layout;
      RelativeLayout playLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (playLayout == null) {
        break missingId;
      }

      id = R.id.progress_wheel;
      ProgressWheel progressWheel = (ProgressWheel) ViewBindings.findChildViewById(rootView, id);
      if (progressWheel == null) {
        break missingId;
      }

      // Reached only after the sixth lookup succeeds. The same checked root is both cast and
      // stored.
      return new OnlineMusicTabAdapterBinding((LinearLayout) rootView, downloadBtn, musicName, musicTime,
          playBtn, playLayout, progressWheel);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the error
    // message is readable instead of showing a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
