/*
 * Holds typed references to the views of the year-end video generation screen layout, so screen
 * code can reach each view without doing its own id lookups. An instance comes either from
 * inflate, which builds the view tree from the layout and then calls bind, or from bind called
 * directly on an existing tree. bind resolves every required id under the root and wraps the
 * included title section in its own binding. It then passes all results to the private
 * constructor, which stores them in final fields. Once built, the instance never changes, and
 * getRoot returns the root ConstraintLayout.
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
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bl.painting.R;
import com.bl.aisphhcz.widget.ChineseNumberEditText;

public final class ActivityYearEndVideoGenerationBinding implements ViewBinding {
  /**
   * Kept private so the root is reached only through getRoot; it is the same view passed to bind,
   * cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout anchorLayout;

  @NonNull
  public final LinearLayout audioLayout;

  @NonNull
  public final TextView audioText;

  @NonNull
  public final LinearLayout audioVideoLayout;

  @NonNull
  public final ImageView backgroundImage;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final TextView deleteText;

  @NonNull
  public final LinearLayout dubbingPaceLayout;

  @NonNull
  public final TextView dubbingText;

  @NonNull
  public final RecyclerView exampleList;

  @NonNull
  public final TextView exampleText;

  /**
   * Unlike the other fields, this is a nested binding rather than a view. bind builds it from the
   * view found under include_title, so the title's own child views are reached through it.
   */
  @NonNull
  public final CommonTitle4Binding titleInclude;

  @NonNull
  public final ConstraintLayout inputLayout;

  /**
   * inputEdit and topicsEdit both use the custom ChineseNumberEditText type and are found under
   * input_et and topics_et.
   */
  @NonNull
  public final ChineseNumberEditText inputEdit;

  @NonNull
  public final RecyclerView materialList;

  @NonNull
  public final RecyclerView materialTabList;

  @NonNull
  public final TextView paceText;

  @NonNull
  public final LinearLayout selectDubbingLayout;

  @NonNull
  public final TextView textNumText;

  @NonNull
  public final TextView titleStyleText;

  @NonNull
  public final ChineseNumberEditText topicsEdit;

  @NonNull
  public final TextView topicsText;

  /**
   * Filled from the view with id tv_apply, which bind holds under the local name tvApply before
   * passing it in.
   */
  @NonNull
  public final TextView applyText;

  @NonNull
  public final RecyclerView videoDurationList;

  @NonNull
  public final TextView videoDurationText;

  @NonNull
  public final LinearLayout videoLayout;

  @NonNull
  public final TextView videoText;

  /**
   * Shortcut for a detached tree: with no parent, the inflated root gets no layout params from a
   * parent and is not added anywhere.
   */
  @NonNull
  public static ActivityYearEndVideoGenerationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attach fixed to false and, when asked, adds the root afterwards, so bind always
   * receives the layout's own root rather than the parent. A given parent still supplies layout
   * params during inflation. When attachToParent is true, parent must be non-null.
   */
  @NonNull
  public static ActivityYearEndVideoGenerationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_year_end_video_generation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Requires rootView to be this layout's root, a ConstraintLayout, with every listed id beneath
   * it. Otherwise it throws, either from the final cast or with the missing id's resource name.
   */
  @NonNull
  public static ActivityYearEndVideoGenerationBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // The labeled block gives all failures one shared exit. Each step assigns id before its
    // lookup, so a break leaves id naming the view that was not found. For example, if audio_tv is
    // absent, the block is left with id equal to R.id.audio_tv, and the two layouts already found
    // are discarded.
    missingId: {
      id = R.id.anchor_ll;
      // findChildViewById returns null instead of throwing when no view under rootView has the id,
      // which is what lets each step test for null and break.
      LinearLayout anchorLayout = ViewBindings.findChildViewById(rootView, id);
      if (anchorLayout == null) {
        break missingId;
      }

      id = R.id.audio_ll;
      LinearLayout audioLayout = ViewBindings.findChildViewById(rootView, id);
      if (audioLayout == null) {
        break missingId;
      }

      id = R.id.audio_tv;
      TextView audioText = ViewBindings.findChildViewById(rootView, id);
      if (audioText == null) {
        break missingId;
      }

      id = R.id.audio_video_ll;
      LinearLayout audioVideoLayout = ViewBindings.findChildViewById(rootView, id);
      if (audioVideoLayout == null) {
        break missingId;
      }

      id = R.id.bg_iv;
      ImageView backgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImage == null) {
        break missingId;
      }

      id = R.id.content_tv;
      TextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.del_tv;
      TextView deleteText = ViewBindings.findChildViewById(rootView, id);
      if (deleteText == null) {
        break missingId;
      }

      id = R.id.dubbing_pace_ll;
      LinearLayout dubbingPaceLayout = ViewBindings.findChildViewById(rootView, id);
      if (dubbingPaceLayout == null) {
        break missingId;
      }

      id = R.id.dubbing_tv;
      TextView dubbingText = ViewBindings.findChildViewById(rootView, id);
      if (dubbingText == null) {
        break missingId;
      }

      id = R.id.example_rv;
      RecyclerView exampleList = ViewBindings.findChildViewById(rootView, id);
      if (exampleList == null) {
        break missingId;
      }

      id = R.id.example_tv;
      TextView exampleText = ViewBindings.findChildViewById(rootView, id);
      if (exampleText == null) {
        break missingId;
      }

      // The include's root is looked up as a plain View and only then wrapped, because its
      // children are resolved by CommonTitle4Binding rather than by this class.
      id = R.id.include_title;
      View titleInclude = ViewBindings.findChildViewById(rootView, id);
      if (titleInclude == null) {
        break missingId;
      }
      CommonTitle4Binding binding_titleInclude = CommonTitle4Binding.bind(titleInclude);

      id = R.id.input_cl;
      ConstraintLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout == null) {
        break missingId;
      }

      id = R.id.input_et;
      ChineseNumberEditText inputEdit = ViewBindings.findChildViewById(rootView, id);
      if (inputEdit == null) {
        break missingId;
      }

      id = R.id.material_rv;
      RecyclerView materialList = ViewBindings.findChildViewById(rootView, id);
      if (materialList == null) {
        break missingId;
      }

      id = R.id.material_tab_rv;
      RecyclerView materialTabList = ViewBindings.findChildViewById(rootView, id);
      if (materialTabList == null) {
        break missingId;
      }

      id = R.id.pace_tv;
      TextView paceText = ViewBindings.findChildViewById(rootView, id);
      if (paceText == null) {
        break missingId;
      }

      id = R.id.select_dubbing_ll;
      LinearLayout selectDubbingLayout = ViewBindings.findChildViewById(rootView, id);
      if (selectDubbingLayout == null) {
        break missingId;
      }

      id = R.id.text_num_tv;
      TextView textNumText = ViewBindings.findChildViewById(rootView, id);
      if (textNumText == null) {
        break missingId;
      }

      id = R.id.title_style_tv;
      TextView titleStyleText = ViewBindings.findChildViewById(rootView, id);
      if (titleStyleText == null) {
        break missingId;
      }

      id = R.id.topics_et;
      ChineseNumberEditText topicsEdit = ViewBindings.findChildViewById(rootView, id);
      if (topicsEdit == null) {
        break missingId;
      }

      id = R.id.topics_tv;
      TextView topicsText = ViewBindings.findChildViewById(rootView, id);
      if (topicsText == null) {
        break missingId;
      }

      id = R.id.tv_apply;
      TextView tvApply = ViewBindings.findChildViewById(rootView, id);
      if (tvApply == null) {
        break missingId;
      }

      id = R.id.video_duration_rv;
      RecyclerView videoDurationList = ViewBindings.findChildViewById(rootView, id);
      if (videoDurationList == null) {
        break missingId;
      }

      id = R.id.video_duration_tv;
      TextView videoDurationText = ViewBindings.findChildViewById(rootView, id);
      if (videoDurationText == null) {
        break missingId;
      }

      id = R.id.video_ll;
      LinearLayout videoLayout = ViewBindings.findChildViewById(rootView, id);
      if (videoLayout == null) {
        break missingId;
      }

      id = R.id.video_tv;
      TextView videoText = ViewBindings.findChildViewById(rootView, id);
      if (videoText == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. Arguments are positional and must follow the
      // constructor's parameter order exactly; swapping two of the same type, such as two
      // TextViews, would still compile but store the wrong views.
      return new ActivityYearEndVideoGenerationBinding((ConstraintLayout) rootView, anchorLayout,
          audioLayout, audioText, audioVideoLayout, backgroundImage, contentText, deleteText,
          dubbingPaceLayout, dubbingText, exampleList, exampleText, binding_titleInclude,
          inputLayout, inputEdit, materialList, materialTabList, paceText, selectDubbingLayout,
          textNumText, titleStyleText, topicsEdit, topicsText, tvApply, videoDurationList,
          videoDurationText, videoLayout, videoText);
    }
    // getResourceName turns the numeric id into its full package:type/name form, so the thrown
    // NullPointerException names the required view that is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null.
   */
  private ActivityYearEndVideoGenerationBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout anchorLayout, @NonNull LinearLayout audioLayout,
      @NonNull TextView audioText, @NonNull LinearLayout audioVideoLayout,
      @NonNull ImageView backgroundImage, @NonNull TextView contentText,
      @NonNull TextView deleteText,
      @NonNull LinearLayout dubbingPaceLayout, @NonNull TextView dubbingText,
      @NonNull RecyclerView exampleList, @NonNull TextView exampleText,
      @NonNull CommonTitle4Binding titleInclude,
      @NonNull ConstraintLayout inputLayout,
      @NonNull ChineseNumberEditText inputEdit,
      @NonNull RecyclerView materialList,
      @NonNull RecyclerView materialTabList, @NonNull TextView paceText,
      @NonNull LinearLayout selectDubbingLayout,
      @NonNull TextView textNumText, @NonNull TextView titleStyleText,
      @NonNull ChineseNumberEditText topicsEdit,
      @NonNull TextView topicsText, @NonNull TextView applyText,
      @NonNull RecyclerView videoDurationList,
      @NonNull TextView videoDurationText, @NonNull LinearLayout videoLayout,
      @NonNull TextView videoText) {
    this.rootView = rootView;
    this.anchorLayout = anchorLayout;
    this.audioLayout = audioLayout;
    this.audioText = audioText;
    this.audioVideoLayout = audioVideoLayout;
    this.backgroundImage = backgroundImage;
    this.contentText = contentText;
    this.deleteText = deleteText;
    this.dubbingPaceLayout = dubbingPaceLayout;
    this.dubbingText = dubbingText;
    this.exampleList = exampleList;
    this.exampleText = exampleText;
    this.titleInclude = titleInclude;
    this.inputLayout = inputLayout;
    this.inputEdit = inputEdit;
    this.materialList = materialList;
    this.materialTabList = materialTabList;
    this.paceText = paceText;
    this.selectDubbingLayout = selectDubbingLayout;
    this.textNumText = textNumText;
    this.titleStyleText = titleStyleText;
    this.topicsEdit = topicsEdit;
    this.topicsText = topicsText;
    this.applyText = applyText;
    this.videoDurationList = videoDurationList;
    this.videoDurationText = videoDurationText;
    this.videoLayout = videoLayout;
    this.videoText = videoText;
  }

  /**
   * Satisfies ViewBinding with the narrower ConstraintLayout return type, so callers can use
   * layout-specific methods without casting.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
