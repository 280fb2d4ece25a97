/*
 * Binds the activity_novel_film layout to twenty-one typed child fields plus its ConstraintLayout
 * root. inflate builds the tree from the layout and passes the root to bind. bind finds each
 * required child by id in a fixed order, then hands all of them to the private constructor, which
 * stores them in final fields so callers reach views without repeated lookups. The first child
 * that cannot be found ends binding with a NullPointerException whose message carries that id's
 * resource name, so no field of a returned instance is ever null.
 */
package app.binding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bl.painting.R;
import com.bl.aisphhcz.widget.ChineseNumberEditText;

public final class ActivityNovelFilmBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot; bind casts the view it receives to
   * ConstraintLayout, so binding any other root type fails with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout audioSettingsLayout;

  @NonNull
  public final ImageView bgIv;

  @NonNull
  public final LinearLayout bgmLayout;

  @NonNull
  public final TextView dubbingTv;

  @NonNull
  public final LinearLayout editLayout;

  /**
   * Declared as ChineseNumberEditText, so the view with id et must be of that class or the cast in
   * bind throws.
   */
  @NonNull
  public final ChineseNumberEditText editText;

  @NonNull
  public final LinearLayout llMenu;

  @NonNull
  public final TextView musicTv;

  @NonNull
  public final LinearLayout paintSettingsLayout;

  @NonNull
  public final TextView paintSettingsTv;

  @NonNull
  public final RelativeLayout rlInputMenu;

  @NonNull
  public final LinearLayout selectDubbingLayout;

  @NonNull
  public final TextView srtTv;

  @NonNull
  public final TextView tvAiText;

  @NonNull
  public final TextView tvAudioDrop;

  @NonNull
  public final TextView tvClearText;

  @NonNull
  public final TextView tvEdit;

  @NonNull
  public final TextView tvInputText;

  @NonNull
  public final TextView tvLinkDrop;

  @NonNull
  public final TextView tvOneClick;

  @NonNull
  public final TextView tvTextNum;

  /**
   * Parameters arrive in the same order bind passes them, and several are renamed on the way in,
   * as audioSettingsLl becomes audioSettingsLayout and et becomes editText; adding a view needs a
   * matching parameter, assignment and argument in bind.
   */
  private ActivityNovelFilmBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout audioSettingsLl, @NonNull ImageView bgIv,
      @NonNull LinearLayout bgmLl, @NonNull TextView dubbingTv,
      @NonNull LinearLayout editLl, @NonNull ChineseNumberEditText et,
      @NonNull LinearLayout llMenu, @NonNull TextView musicTv,
      @NonNull LinearLayout paintSettingsLl, @NonNull TextView paintSettingsTv,
      @NonNull RelativeLayout rlIntputMenu, @NonNull LinearLayout selectDubbingLl,
      @NonNull TextView srtTv, @NonNull TextView tvAiText, @NonNull TextView tvAudioDrop,
      @NonNull TextView tvClearText, @NonNull TextView tvEdit, @NonNull TextView tvInputText,
      @NonNull TextView tvLinkDrop, @NonNull TextView tvOneClick, @NonNull TextView tvTextNum) {
    this.rootView = rootView;
    this.audioSettingsLayout = audioSettingsLl;
    this.bgIv = bgIv;
    this.bgmLayout = bgmLl;
    this.dubbingTv = dubbingTv;
    this.editLayout = editLl;
    this.editText = et;
    this.llMenu = llMenu;
    this.musicTv = musicTv;
    this.paintSettingsLayout = paintSettingsLl;
    this.paintSettingsTv = paintSettingsTv;
    this.rlInputMenu = rlIntputMenu;
    this.selectDubbingLayout = selectDubbingLl;
    this.srtTv = srtTv;
    this.tvAiText = tvAiText;
    this.tvAudioDrop = tvAudioDrop;
    this.tvClearText = tvClearText;
    this.tvEdit = tvEdit;
    this.tvInputText = tvInputText;
    this.tvLinkDrop = tvLinkDrop;
    this.tvOneClick = tvOneClick;
    this.tvTextNum = tvTextNum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNovelFilmBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent: the root gets no layout parameters from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNovelFilmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when attaching, so the parent only supplies layout
    // parameters; the separate addView below does the attaching and requires a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_novel_film, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind receives the inflated root itself, not the parent, so lookups search only this layout's
    // tree.
    return bind(root);
  }

  @NonNull
  public static ActivityNovelFilmBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets every failed lookup jump to the single error path after it; id is
    // updated before each lookup, so after a break it holds the id that was not found.
    missingId: {
      id = R.id.audio_settings_ll;
      // findChildViewById returns null when no view under rootView has the id, and that null leads
      // to the break; a found view of another class throws ClassCastException at the cast instead
      // of reaching the error path.
      LinearLayout audioSettingsLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (audioSettingsLayout == null) {
        break missingId;
      }

      id = R.id.bg_iv;
      ImageView bgIv = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (bgIv == null) {
        break missingId;
      }

      id = R.id.bgm_ll;
      LinearLayout bgmLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (bgmLayout == null) {
        break missingId;
      }

      id = R.id.dubbing_tv;
      TextView dubbingTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (dubbingTv == null) {
        break missingId;
      }

      id = R.id.edit_ll;
      LinearLayout editLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (editLayout == null) {
        break missingId;
      }

      id = R.id.et;
      ChineseNumberEditText editText = (ChineseNumberEditText) ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.ll_menu;
      LinearLayout llMenu = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llMenu == null) {
        break missingId;
      }

      id = R.id.music_tv;
      TextView musicTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (musicTv == null) {
        break missingId;
      }

      id = R.id.paint_settings_ll;
      LinearLayout paintSettingsLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (paintSettingsLayout == null) {
        break missingId;
      }

      id = R.id.paint_settings_tv;
      TextView paintSettingsTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (paintSettingsTv == null) {
        break missingId;
      }

      // Filled from the view with id rl_intput_menu and stored as rlInputMenu.
      id = R.id.rl_intput_menu;
      RelativeLayout rlInputMenu = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlInputMenu == null) {
        break missingId;
      }

      id = R.id.select_dubbing_ll;
      LinearLayout selectDubbingLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (selectDubbingLayout == null) {
        break missingId;
      }

      id = R.id.srt_tv;
      TextView srtTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (srtTv == null) {
        break missingId;
      }

      id = R.id.tv_ai_text;
      TextView tvAiText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAiText == null) {
        break missingId;
      }

      id = R.id.tv_audio_drop;
      TextView tvAudioDrop = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAudioDrop == null) {
        break missingId;
      }

      id = R.id.tv_clear_text;
      TextView tvClearText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvClearText == null) {
        break missingId;
      }

      id = R.id.tv_edit;
      TextView tvEdit = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvEdit == null) {
        break missingId;
      }

      id = R.id.tv_input_text;
      TextView tvInputText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvInputText == null) {
        break missingId;
      }

      id = R.id.tv_link_drop;
      TextView tvLinkDrop = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLinkDrop == null) {
        break missingId;
      }

      id = R.id.tv_one_click;
      TextView tvOneClick = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvOneClick == null) {
        break missingId;
      }

      // Last lookup: a missing tv_text_num is reported only after the other twenty lookups have
      // succeeded.
      id = R.id.tv_text_num;
      TextView tvTextNum = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTextNum == null) {
        break missingId;
      }

      // Reached only when all twenty-one lookups succeed; argument order must line up with the
      // constructor's parameters, because the many TextView parameters would accept a swapped pair
      // without a compile error.
      return new ActivityNovelFilmBinding((ConstraintLayout) rootView, audioSettingsLayout, bgIv,
          bgmLayout, dubbingTv, editLayout, editText, llMenu, musicTv, paintSettingsLayout,
          paintSettingsTv, rlInputMenu, selectDubbingLayout, srtTv, tvAiText, tvAudioDrop,
          tvClearText, tvEdit, tvInputText, tvLinkDrop, tvOneClick, tvTextNum);
    }
    // getResourceName turns the numeric id into its full resource name; for example a missing
    // bg_iv gives a name ending in id/bg_iv, which is appended to the fixed message text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
