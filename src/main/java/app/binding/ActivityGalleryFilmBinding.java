/*
 * Gives typed access to the views of the activity_gallery_film layout, so callers use fields
 * instead of repeated id lookups. The inflate overloads build the view tree and pass its root to
 * bind. bind finds each required child by id and wraps the included title in its own
 * CommonTitle4Binding. It calls the private constructor only when every lookup succeeds; otherwise
 * it throws, naming the first missing id. getRoot returns the ConstraintLayout at the top of the
 * tree.
 */
package app.binding;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bl.painting.R;
import com.bl.aisphhcz.widget.ChineseNumberEditText;

/**
 * Every field is final and set once by the constructor, so a binding stays tied to the one view
 * tree it was built from.
 */
public final class ActivityGalleryFilmBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, whose return type narrows ViewBinding's View to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final LinearLayout anchorLl;

  @NonNull
  public final LinearLayout audioLl;

  @NonNull
  public final TextView audioTv;

  @NonNull
  public final LinearLayout audioVideoLl;

  @NonNull
  public final LinearLayout bottomLl;

  @NonNull
  public final TextView delTv;

  @NonNull
  public final LinearLayout dubbingPaceLl;

  @NonNull
  public final TextView dubbingTv;

  @NonNull
  public final LinearLayout editLl;

  /**
   * Filled from the view with id et, so the field name does not match the id that bind looks up.
   */
  @NonNull
  public final ChineseNumberEditText chineseNumberEt;

  /**
   * A nested binding, not a View: bind finds the included layout's root by R.id.include_title and
   * passes it to CommonTitle4Binding.bind, so its children are reached as includeTitle fields.
   */
  @NonNull
  public final CommonTitle4Binding includeTitle;

  @NonNull
  public final LinearLayout llMenu;

  @NonNull
  public final RecyclerView materialRv;

  @NonNull
  public final RecyclerView materialTabRv;

  @NonNull
  public final TextView paceTv;

  @NonNull
  public final RelativeLayout rlIntputMenu;

  @NonNull
  public final RecyclerView rvAiTitle;

  @NonNull
  public final LinearLayout selectDubbingLl;

  @NonNull
  public final TextView titleStyleTv;

  @NonNull
  public final TextView tvAiText;

  @NonNull
  public final TextView tvApply;

  @NonNull
  public final TextView tvAudioDrop;

  @NonNull
  public final TextView tvInputText;

  @NonNull
  public final TextView tvLinkDrop;

  @NonNull
  public final TextView tvOneClick;

  @NonNull
  public final TextView tvTextNum;

  @NonNull
  public final LinearLayout videoLl;

  @NonNull
  public final TextView videoTv;

  /**
   * With no parent, the root gets no layout parameters from a container and is left unattached.
   */
  @NonNull
  public static ActivityGalleryFilmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGalleryFilmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here because inflate would otherwise return parent, and bind
    // needs this layout's own root; parent still lets the inflater build the root's layout
    // parameters.
    View root = inflater.inflate(R.layout.activity_gallery_film, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Arguments are positional and many share a type, so the call in bind must keep this order;
   * swapping two TextViews still compiles but wires fields to the wrong views.
   */
  private ActivityGalleryFilmBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull LinearLayout anchorLl, @NonNull LinearLayout audioLl,
      @NonNull TextView audioTv, @NonNull LinearLayout audioVideoLl,
      @NonNull LinearLayout bottomLl, @NonNull TextView delTv,
      @NonNull LinearLayout dubbingPaceLl, @NonNull TextView dubbingTv,
      @NonNull LinearLayout editLl,
      @NonNull ChineseNumberEditText et,
      @NonNull CommonTitle4Binding includeTitle, @NonNull LinearLayout llMenu,
      @NonNull RecyclerView materialRv, @NonNull RecyclerView materialTabRv,
      @NonNull TextView paceTv, @NonNull RelativeLayout rlIntputMenu,
      @NonNull RecyclerView rvAiTitle, @NonNull LinearLayout selectDubbingLl,
      @NonNull TextView titleStyleTv, @NonNull TextView tvAiText,
      @NonNull TextView tvApply, @NonNull TextView tvAudioDrop,
      @NonNull TextView tvInputText, @NonNull TextView tvLinkDrop,
      @NonNull TextView tvOneClick, @NonNull TextView tvTextNum,
      @NonNull LinearLayout videoLl, @NonNull TextView videoTv) {
    this.rootLayout = rootLayout;
    this.anchorLl = anchorLl;
    this.audioLl = audioLl;
    this.audioTv = audioTv;
    this.audioVideoLl = audioVideoLl;
    this.bottomLl = bottomLl;
    this.delTv = delTv;
    this.dubbingPaceLl = dubbingPaceLl;
    this.dubbingTv = dubbingTv;
    this.editLl = editLl;
    this.chineseNumberEt = et;
    this.includeTitle = includeTitle;
    this.llMenu = llMenu;
    this.materialRv = materialRv;
    this.materialTabRv = materialTabRv;
    this.paceTv = paceTv;
    this.rlIntputMenu = rlIntputMenu;
    this.rvAiTitle = rvAiTitle;
    this.selectDubbingLl = selectDubbingLl;
    this.titleStyleTv = titleStyleTv;
    this.tvAiText = tvAiText;
    this.tvApply = tvApply;
    this.tvAudioDrop = tvAudioDrop;
    this.tvInputText = tvInputText;
    this.tvLinkDrop = tvLinkDrop;
    this.tvOneClick = tvOneClick;
    this.tvTextNum = tvTextNum;
    this.videoLl = videoLl;
    this.videoTv = videoTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  /**
   * The root is cast to ConstraintLayout only after all lookups succeed, so a root of another type
   * fails with ClassCastException at the end.
   */
  @NonNull
  public static ActivityGalleryFilmBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be reported by name below.
    int id;
    // A null lookup jumps out of this labelled block to the throw, so views are checked in the
    // listed order and only the first missing one is reported; if both audio_ll and del_tv are
    // absent, id still holds R.id.audio_ll when the block is left.
    missingId: {
      id = R.id.anchor_ll;
      LinearLayout anchorLl = ViewBindings.findChildViewById(rootView, id);
      if (anchorLl == null) {
        break missingId;
      }

      id = R.id.audio_ll;
      LinearLayout audioLl = ViewBindings.findChildViewById(rootView, id);
      if (audioLl == null) {
        break missingId;
      }

      id = R.id.audio_tv;
      TextView audioTv = ViewBindings.findChildViewById(rootView, id);
      if (audioTv == null) {
        break missingId;
      }

      id = R.id.audio_video_ll;
      LinearLayout audioVideoLl = ViewBindings.findChildViewById(rootView, id);
      if (audioVideoLl == null) {
        break missingId;
      }

      id = R.id.bottom_ll;
      LinearLayout bottomLl = ViewBindings.findChildViewById(rootView, id);
      if (bottomLl == null) {
        break missingId;
      }

      id = R.id.del_tv;
      TextView delTv = ViewBindings.findChildViewById(rootView, id);
      if (delTv == null) {
        break missingId;
      }

      id = R.id.dubbing_pace_ll;
      LinearLayout dubbingPaceLl = ViewBindings.findChildViewById(rootView, id);
      if (dubbingPaceLl == null) {
        break missingId;
      }

      id = R.id.dubbing_tv;
      TextView dubbingTv = ViewBindings.findChildViewById(rootView, id);
      if (dubbingTv == null) {
        break missingId;
      }

      id = R.id.edit_ll;
      LinearLayout editLl = ViewBindings.findChildViewById(rootView, id);
      if (editLl == null) {
        break missingId;
      }

      id = R.id.et;
      ChineseNumberEditText chineseNumberEt = ViewBindings.findChildViewById(rootView, id);
      if (chineseNumberEt == null) {
        break missingId;
      }

      id = R.id.include_title;
      // Kept as a plain View because it is only handed to the nested binding below.
      View includeTitle = ViewBindings.findChildViewById(rootView, id);
      if (includeTitle == null) {
        break missingId;
      }
      // Runs only after the null check above, so the nested bind never receives null.
      CommonTitle4Binding binding_includeTitle = CommonTitle4Binding.bind(includeTitle);

      id = R.id.ll_menu;
      LinearLayout llMenu = ViewBindings.findChildViewById(rootView, id);
      if (llMenu == null) {
        break missingId;
      }

      id = R.id.material_rv;
      RecyclerView materialRv = ViewBindings.findChildViewById(rootView, id);
      if (materialRv == null) {
        break missingId;
      }

      id = R.id.material_tab_rv;
      RecyclerView materialTabRv = ViewBindings.findChildViewById(rootView, id);
      if (materialTabRv == null) {
        break missingId;
      }

      id = R.id.pace_tv;
      TextView paceTv = ViewBindings.findChildViewById(rootView, id);
      if (paceTv == null) {
        break missingId;
      }

      id = R.id.rl_intput_menu;
      RelativeLayout rlIntputMenu = ViewBindings.findChildViewById(rootView, id);
      if (rlIntputMenu == null) {
        break missingId;
      }

      id = R.id.rv_ai_title;
      RecyclerView rvAiTitle = ViewBindings.findChildViewById(rootView, id);
      if (rvAiTitle == null) {
        break missingId;
      }

      id = R.id.select_dubbing_ll;
      LinearLayout selectDubbingLl = ViewBindings.findChildViewById(rootView, id);
      if (selectDubbingLl == null) {
        break missingId;
      }

      id = R.id.title_style_tv;
      TextView titleStyleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleStyleTv == null) {
        break missingId;
      }

      id = R.id.tv_ai_text;
      TextView tvAiText = ViewBindings.findChildViewById(rootView, id);
      if (tvAiText == null) {
        break missingId;
      }

      id = R.id.tv_apply;
      TextView tvApply = ViewBindings.findChildViewById(rootView, id);
      if (tvApply == null) {
        break missingId;
      }

      id = R.id.tv_audio_drop;
      TextView tvAudioDrop = ViewBindings.findChildViewById(rootView, id);
      if (tvAudioDrop == null) {
        break missingId;
      }

      id = R.id.tv_input_text;
      TextView tvInputText = ViewBindings.findChildViewById(rootView, id);
      if (tvInputText == null) {
        break missingId;
      }

      id = R.id.tv_link_drop;
      TextView tvLinkDrop = ViewBindings.findChildViewById(rootView, id);
      if (tvLinkDrop == null) {
        break missingId;
      }

      id = R.id.tv_one_click;
      TextView tvOneClick = ViewBindings.findChildViewById(rootView, id);
      if (tvOneClick == null) {
        break missingId;
      }

      id = R.id.tv_text_num;
      TextView tvTextNum = ViewBindings.findChildViewById(rootView, id);
      if (tvTextNum == null) {
        break missingId;
      }

      id = R.id.video_ll;
      LinearLayout videoLl = ViewBindings.findChildViewById(rootView, id);
      if (videoLl == null) {
        break missingId;
      }

      id = R.id.video_tv;
      TextView videoTv = ViewBindings.findChildViewById(rootView, id);
      if (videoTv == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null, so no constructor argument is null even
      // though findChildViewById returns null on a miss.
      return new ActivityGalleryFilmBinding((ConstraintLayout) rootView, anchorLl, audioLl, audioTv,
          audioVideoLl, bottomLl, delTv, dubbingPaceLl, dubbingTv, editLl, chineseNumberEt,
          binding_includeTitle, llMenu, materialRv, materialTabRv, paceTv, rlIntputMenu, rvAiTitle,
          selectDubbingLl, titleStyleTv, tvAiText, tvApply, tvAudioDrop, tvInputText, tvLinkDrop,
          tvOneClick, tvTextNum, videoLl, videoTv);
    }
    // Turns the numeric id into its full resource name, for example one ending in id/audio_ll;
    // getResourceName throws Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as NullPointerException, so code that handles layout mismatches must
    // catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
