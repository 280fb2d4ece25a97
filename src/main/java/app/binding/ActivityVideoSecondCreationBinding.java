/*
 * Binds the activity_video_second_creation layout, whose root is a ConstraintLayout, to typed
 * references for twenty-five required views plus a nested binding for an included title. Both
 * inflate overloads inflate the layout without attaching it, optionally add it to a parent, and
 * then hand the root to bind. bind checks each ID in a fixed order and stops at the first view it
 * cannot find, throwing with that ID's resource name. Only when every lookup succeeds does it
 * build the binding, so each view field of a returned binding is non-null.
 */
package app.binding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bl.painting.R;
import com.bl.aisphhcz.widget.ChineseNumberEditText;
import com.bl.baseutils.widget.GradientView;

public final class ActivityVideoSecondCreationBinding implements ViewBinding {
  /**
   * Root of the inflated layout; bind casts the view it receives to ConstraintLayout, so bind must
   * be given this layout's root.
   */
  @NonNull
  private final ConstraintLayout rootView;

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
  public final TextView copyTv;

  @NonNull
  public final TextView delTv;

  @NonNull
  public final TextView dubbingTv;

  @NonNull
  public final ChineseNumberEditText et;

  @NonNull
  public final GradientView gvApply;

  /**
   * Unlike the other fields, this holds a binding object that CommonTitle6Binding.bind built from
   * the included root, not a view.
   */
  @NonNull
  public final CommonTitle6Binding includeTitle;

  @NonNull
  public final LinearLayout inputMenuLl;

  @NonNull
  public final LinearLayout llMenu;

  @NonNull
  public final LinearLayout selectDubbingLl;

  @NonNull
  public final TextView uploadVideoTv;

  @NonNull
  public final TextView vfxInstructionsTv;

  @NonNull
  public final ConstraintLayout vfxSelectCl;

  @NonNull
  public final RecyclerView vfxSelectRv;

  @NonNull
  public final TextView vfxSelectTv;

  @NonNull
  public final LinearLayout videoLinkLl;

  @NonNull
  public final TextView videoLinkTv;

  @NonNull
  public final LinearLayout videoLocalLl;

  @NonNull
  public final TextView videoLocalTv;

  @NonNull
  public final ConstraintLayout videoRegulateCl;

  @NonNull
  public final RecyclerView videoRegulateRv;

  @NonNull
  public final TextView videoRegulateTv;

  /**
   * Private, so instances come only from bind, which has already null-checked every view it looked
   * up before passing it here.
   */
  private ActivityVideoSecondCreationBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout anchorLl, @NonNull LinearLayout audioLl, @NonNull TextView audioTv,
      @NonNull LinearLayout audioVideoLl, @NonNull LinearLayout bottomLl, @NonNull TextView copyTv,
      @NonNull TextView delTv, @NonNull TextView dubbingTv, @NonNull ChineseNumberEditText et,
      @NonNull GradientView gvApply, @NonNull CommonTitle6Binding includeTitle,
      @NonNull LinearLayout inputMenuLl, @NonNull LinearLayout llMenu,
      @NonNull LinearLayout selectDubbingLl, @NonNull TextView uploadVideoTv,
      @NonNull TextView vfxInstructionsTv, @NonNull ConstraintLayout vfxSelectCl,
      @NonNull RecyclerView vfxSelectRv, @NonNull TextView vfxSelectTv,
      @NonNull LinearLayout videoLinkLl, @NonNull TextView videoLinkTv,
      @NonNull LinearLayout videoLocalLl, @NonNull TextView videoLocalTv,
      @NonNull ConstraintLayout videoRegulateCl, @NonNull RecyclerView videoRegulateRv,
      @NonNull TextView videoRegulateTv) {
    this.rootView = rootView;
    this.anchorLl = anchorLl;
    this.audioLl = audioLl;
    this.audioTv = audioTv;
    this.audioVideoLl = audioVideoLl;
    this.bottomLl = bottomLl;
    this.copyTv = copyTv;
    this.delTv = delTv;
    this.dubbingTv = dubbingTv;
    this.et = et;
    this.gvApply = gvApply;
    this.includeTitle = includeTitle;
    this.inputMenuLl = inputMenuLl;
    this.llMenu = llMenu;
    this.selectDubbingLl = selectDubbingLl;
    this.uploadVideoTv = uploadVideoTv;
    this.vfxInstructionsTv = vfxInstructionsTv;
    this.vfxSelectCl = vfxSelectCl;
    this.vfxSelectRv = vfxSelectRv;
    this.vfxSelectTv = vfxSelectTv;
    this.videoLinkLl = videoLinkLl;
    this.videoLinkTv = videoLinkTv;
    this.videoLocalLl = videoLocalLl;
    this.videoLocalTv = videoLocalTv;
    this.videoRegulateCl = videoRegulateCl;
    this.videoRegulateRv = videoRegulateRv;
    this.videoRegulateTv = videoRegulateTv;
  }

  /**
   * Returns the same root view that bind was given, typed as ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflating with no parent, so the root gets no parent layout params and stays
   * detached.
   */
  @NonNull
  public static ActivityVideoSecondCreationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, since the root is added to it directly.
   */
  @NonNull
  public static ActivityVideoSecondCreationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater attaches nothing here; parent only supplies layout params for the root, so the
    // add below happens once and only on request.
    View root = inflater.inflate(R.layout.activity_video_second_creation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Both overloads funnel into bind, so freshly inflated roots and supplied roots go through the
    // same ID checks.
    return bind(root);
  }

  @NonNull
  public static ActivityVideoSecondCreationBinding bind(@NonNull View rootView) {
    // id is set before each lookup and outlives the labeled block, so after a break it still names
    // the lookup that failed.
    int id;
    // break missingId leaves this block and skips the return, landing on the throw below; normal
    // flow cannot fall out of the block because it ends in a return.
    missingId: {
      // Lookups run in this fixed order, so if several views are missing only the first one here
      // is reported. findChildViewById searches the views under rootView, and its generic result
      // is cast to the variable's type. A view with the right ID but an unrelated class therefore
      // fails with ClassCastException, not with the missing-view message.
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

      id = R.id.copy_tv;
      TextView copyTv = ViewBindings.findChildViewById(rootView, id);
      if (copyTv == null) {
        break missingId;
      }

      id = R.id.del_tv;
      TextView delTv = ViewBindings.findChildViewById(rootView, id);
      if (delTv == null) {
        break missingId;
      }

      id = R.id.dubbing_tv;
      TextView dubbingTv = ViewBindings.findChildViewById(rootView, id);
      if (dubbingTv == null) {
        break missingId;
      }

      id = R.id.et;
      // The layout must declare ChineseNumberEditText, or a subclass of it, under this ID; a plain
      // EditText would fail the cast.
      ChineseNumberEditText et = ViewBindings.findChildViewById(rootView, id);
      if (et == null) {
        break missingId;
      }

      id = R.id.gv_Apply;
      GradientView gvApply = ViewBindings.findChildViewById(rootView, id);
      if (gvApply == null) {
        break missingId;
      }

      id = R.id.include_title;
      // The included title is found as a plain View and handed to CommonTitle6Binding.bind. Its own
      // children are looked up under the include's root, not under rootView.
      View includeTitle = ViewBindings.findChildViewById(rootView, id);
      if (includeTitle == null) {
        break missingId;
      }
      // The nested bind runs only after the include root was found, and any exception it throws
      // propagates out of this method instead of reaching the throw below.
      CommonTitle6Binding binding__include_title = CommonTitle6Binding.bind(includeTitle);

      id = R.id.input_menu_ll;
      LinearLayout inputMenuLl = ViewBindings.findChildViewById(rootView, id);
      if (inputMenuLl == null) {
        break missingId;
      }

      id = R.id.ll_menu;
      LinearLayout llMenu = ViewBindings.findChildViewById(rootView, id);
      if (llMenu == null) {
        break missingId;
      }

      id = R.id.select_dubbing_ll;
      LinearLayout selectDubbingLl = ViewBindings.findChildViewById(rootView, id);
      if (selectDubbingLl == null) {
        break missingId;
      }

      id = R.id.upload_video_tv;
      TextView uploadVideoTv = ViewBindings.findChildViewById(rootView, id);
      if (uploadVideoTv == null) {
        break missingId;
      }

      id = R.id.vfx_instructions_tv;
      TextView vfxInstructionsTv = ViewBindings.findChildViewById(rootView, id);
      if (vfxInstructionsTv == null) {
        break missingId;
      }

      // vfx_select_cl and video_regulate_cl are ConstraintLayouts under the root, each looked up
      // just before its RecyclerView and TextView.
      id = R.id.vfx_select_cl;
      ConstraintLayout vfxSelectCl = ViewBindings.findChildViewById(rootView, id);
      if (vfxSelectCl == null) {
        break missingId;
      }

      id = R.id.vfx_select_rv;
      RecyclerView vfxSelectRv = ViewBindings.findChildViewById(rootView, id);
      if (vfxSelectRv == null) {
        break missingId;
      }

      id = R.id.vfx_select_tv;
      TextView vfxSelectTv = ViewBindings.findChildViewById(rootView, id);
      if (vfxSelectTv == null) {
        break missingId;
      }

      id = R.id.video_link_ll;
      LinearLayout videoLinkLl = ViewBindings.findChildViewById(rootView, id);
      if (videoLinkLl == null) {
        break missingId;
      }

      id = R.id.video_link_tv;
      TextView videoLinkTv = ViewBindings.findChildViewById(rootView, id);
      if (videoLinkTv == null) {
        break missingId;
      }

      id = R.id.video_local_ll;
      LinearLayout videoLocalLl = ViewBindings.findChildViewById(rootView, id);
      if (videoLocalLl == null) {
        break missingId;
      }

      id = R.id.video_local_tv;
      TextView videoLocalTv = ViewBindings.findChildViewById(rootView, id);
      if (videoLocalTv == null) {
        break missingId;
      }

      id = R.id.video_regulate_cl;
      ConstraintLayout videoRegulateCl = ViewBindings.findChildViewById(rootView, id);
      if (videoRegulateCl == null) {
        break missingId;
      }

      id = R.id.video_regulate_rv;
      RecyclerView videoRegulateRv = ViewBindings.findChildViewById(rootView, id);
      if (videoRegulateRv == null) {
        break missingId;
      }

      id = R.id.video_regulate_tv;
      TextView videoRegulateTv = ViewBindings.findChildViewById(rootView, id);
      if (videoRegulateTv == null) {
        break missingId;
      }

      // Reached only when every lookup above returned non-null. The cast requires the root given
      // to bind to be a ConstraintLayout. The argument order must match the constructor's
      // parameter order exactly, because many parameters share a type and a swap would still
      // compile.
      return new ActivityVideoSecondCreationBinding((ConstraintLayout) rootView, anchorLl, audioLl, audioTv,
          audioVideoLl, bottomLl, copyTv, delTv, dubbingTv, et, gvApply, binding__include_title,
          inputMenuLl, llMenu, selectDubbingLl, uploadVideoTv, vfxInstructionsTv, vfxSelectCl,
          vfxSelectRv, vfxSelectTv, videoLinkLl, videoLinkTv, videoLocalLl, videoLocalTv,
          videoRegulateCl, videoRegulateRv, videoRegulateTv);
    }
    // getResourceName turns the failing integer ID into a readable name of the form
    // package:id/entry, so the message shows which layout entry is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the NonNull contract of bind and of both inflate
    // overloads.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
