/*
 * Gives typed access to the sixteen views of the video settings screen: the caption colour, font,
 * position and size controls, a switch, two recycler lists, the preview and save texts and the
 * video player. Each inflate path ends in bind, which resolves the ids one after another against
 * the root and stops at the first that is absent. bind then passes the results by position to the
 * private constructor. The fields are final, so they stay tied to the one view tree bind was
 * given.
 */
package app.binding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.bl.painting.R;
import com.bl.aisphhcz.video.SampleCoverVideo;

public final class ActivityVideoSettingBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, which returns it as a LinearLayout rather than the plain View
   * that ViewBinding declares.
   */
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final ImageView captionColorIv;

  @NonNull
  public final LinearLayout captionColorLl;

  @NonNull
  public final LinearLayout captionFontLl;

  @NonNull
  public final LinearLayout captionLl;

  @NonNull
  public final LinearLayout captionPositionLl;

  @NonNull
  public final LinearLayout captionSizeLl;

  @NonNull
  public final SeekBar captionSizeSb;

  @NonNull
  public final TextView captionSizeTv;

  /**
   * Bound from the id iv, not from an id that matches the field name; switchIv and switchRl below
   * come from m_switch_iv and m_switch_rl.
   */
  @NonNull
  public final ImageView captionIv;

  @NonNull
  public final ImageView switchIv;

  @NonNull
  public final RelativeLayout switchRl;

  /**
   * Bound from rv_font; radioList below comes from rv_radio.
   */
  @NonNull
  public final RecyclerView fontList;

  @NonNull
  public final RecyclerView radioList;

  @NonNull
  public final TextView previewText;

  @NonNull
  public final TextView saveText;

  @NonNull
  public final SampleCoverVideo videoPlayer;

  @NonNull
  public static ActivityVideoSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false on inflate lets the parent provide layout params without adding the view twice;
    // if attachToParent is true and parent is null, the addView on the next line throws.
    View root = inflater.inflate(R.layout.activity_video_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Arguments are matched by position, and several share a type (five LinearLayouts, three
   * ImageViews, three TextViews, two RecyclerViews), so swapping two of them in the call in bind
   * still compiles but binds the wrong views.
   */
  private ActivityVideoSettingBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView captionColorIv, @NonNull LinearLayout captionColorLl,
      @NonNull LinearLayout captionFontLl, @NonNull LinearLayout captionLl,
      @NonNull LinearLayout captionPositionLl,
      @NonNull LinearLayout captionSizeLl, @NonNull SeekBar captionSizeSb,
      @NonNull TextView captionSizeTv, @NonNull ImageView captionIv,
      @NonNull ImageView switchIv, @NonNull RelativeLayout switchRl,
      @NonNull RecyclerView fontList, @NonNull RecyclerView radioList,
      @NonNull TextView previewText, @NonNull TextView saveText,
      @NonNull SampleCoverVideo videoPlayer) {
    this.root = rootView;
    this.captionColorIv = captionColorIv;
    this.captionColorLl = captionColorLl;
    this.captionFontLl = captionFontLl;
    this.captionLl = captionLl;
    this.captionPositionLl = captionPositionLl;
    this.captionSizeLl = captionSizeLl;
    this.captionSizeSb = captionSizeSb;
    this.captionSizeTv = captionSizeTv;
    this.captionIv = captionIv;
    this.switchIv = switchIv;
    this.switchRl = switchRl;
    this.fontList = fontList;
    this.radioList = radioList;
    this.previewText = previewText;
    this.saveText = saveText;
    this.videoPlayer = videoPlayer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityVideoSettingBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.caption_color_iv;
      // findChildViewById searches the descendants of rootView, so a view may sit at any depth
      // under the root, but the root's own id is never matched.
      ImageView captionColorIv = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (captionColorIv == null) {
        break missingId;
      }

      id = R.id.caption_color_ll;
      LinearLayout captionColorLl = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (captionColorLl == null) {
        break missingId;
      }

      id = R.id.caption_font_ll;
      LinearLayout captionFontLl = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (captionFontLl == null) {
        break missingId;
      }

      id = R.id.caption_ll;
      LinearLayout captionLl = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (captionLl == null) {
        break missingId;
      }

      id = R.id.caption_position_ll;
      LinearLayout captionPositionLl = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (captionPositionLl == null) {
        break missingId;
      }

      id = R.id.caption_size_ll;
      LinearLayout captionSizeLl = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (captionSizeLl == null) {
        break missingId;
      }

      id = R.id.caption_size_sb;
      SeekBar captionSizeSb = (SeekBar) ViewBindings.findChildViewById(rootView, id);
      if (captionSizeSb == null) {
        break missingId;
      }

      id = R.id.caption_size_tv;
      TextView captionSizeTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (captionSizeTv == null) {
        break missingId;
      }

      id = R.id.iv;
      ImageView captionIv = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (captionIv == null) {
        break missingId;
      }

      id = R.id.m_switch_iv;
      ImageView switchIv = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (switchIv == null) {
        break missingId;
      }

      id = R.id.m_switch_rl;
      RelativeLayout switchRl = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (switchRl == null) {
        break missingId;
      }

      id = R.id.rv_font;
      RecyclerView fontList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (fontList == null) {
        break missingId;
      }

      id = R.id.rv_radio;
      RecyclerView radioList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (radioList == null) {
        break missingId;
      }

      id = R.id.tv_preview;
      TextView previewText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (previewText == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView saveText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (saveText == null) {
        break missingId;
      }

      // The player is looked up last, so if it and an earlier view are both absent, the error
      // reports the earlier one.
      id = R.id.video_player;
      SampleCoverVideo videoPlayer = (SampleCoverVideo) ViewBindings.findChildViewById(rootView, id);
      if (videoPlayer == null) {
        break missingId;
      }

      // The root is cast only after all sixteen lookups succeed, so a root of the wrong type fails
      // here with a ClassCastException rather than with the missing-view error.
      return new ActivityVideoSettingBinding((LinearLayout) rootView, captionColorIv, captionColorLl,
          captionFontLl, captionLl, captionPositionLl, captionSizeLl, captionSizeSb, captionSizeTv,
          captionIv, switchIv, switchRl, fontList, radioList, previewText, saveText, videoPlayer);
    }
    // getResourceName gives the full package:type/entry form of the id; an id not found in the
    // resources would make it throw Resources.NotFoundException instead of reaching the
    // NullPointerException below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
