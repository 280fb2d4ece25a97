/*
 * Gives typed access to the fourteen required child views of the activity_year_end_video_script
 * layout. Among them are three RecyclerView lists, a ChineseNumberEditText input and the nested
 * title bar binding. Control runs from either inflate method, which creates the tree, into bind.
 * bind looks up each child by id in a fixed order, then either builds the binding through the
 * private constructor or throws an exception naming the first missing id. Nothing changes after
 * construction: every field is final, and getRoot returns the same root on each call.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bl.painting.R;
import com.bl.aisphhcz.widget.ChineseNumberEditText;

public final class ActivityYearEndVideoScriptBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it with its ConstraintLayout
   * type.
   */
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ImageView bgImage;

  @NonNull
  public final TextView deleteText;

  @NonNull
  public final RecyclerView exampleRecycler;

  @NonNull
  public final TextView exampleText;

  /**
   * Holds the binding wrapped around the included title view rather than the View itself.
   */
  @NonNull
  public final CommonTitle4Binding titleBar;

  @NonNull
  public final ConstraintLayout inputLayout;

  /**
   * The layout must hold a ChineseNumberEditText at input_et. If a view of another type sat there,
   * the typed assignment in bind would throw ClassCastException instead of reporting a missing
   * view.
   */
  @NonNull
  public final ChineseNumberEditText inputEdit;

  @NonNull
  public final TextView textNumText;

  @NonNull
  public final TextView topicsText;

  @NonNull
  public final TextView applyText;

  @NonNull
  public final RecyclerView audienceRecycler;

  @NonNull
  public final TextView audienceText;

  @NonNull
  public final RecyclerView durationRecycler;

  @NonNull
  public final TextView durationText;

  @NonNull
  public static ActivityYearEndVideoScriptBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityYearEndVideoScriptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so the call returns this layout's own root, which bind requires. Attaching,
    // when asked for, is done separately below, while a given parent still shapes the layout
    // params.
    View root = inflater.inflate(R.layout.activity_year_end_video_script, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityYearEndVideoScriptBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block with its id so it can be reported.
    int id;
    // Ids such as bg_iv and include_title also appear in ActivityVideoCutNextBinding. Each lookup searches
    // only under the given rootView, so the shared names do not clash.
    missingId: {
      // Lookups stop at the first failure. For example, if bg_iv is present but del_tv is absent,
      // id holds R.id.del_tv at the break, the message names del_tv, and example_rv and the later
      // ids are never searched.
      id = R.id.bg_iv;
      ImageView bgImage = ViewBindings.findChildViewById(rootView, id);
      if (bgImage == null) {
        break missingId;
      }

      id = R.id.del_tv;
      TextView deleteText = ViewBindings.findChildViewById(rootView, id);
      if (deleteText == null) {
        break missingId;
      }

      id = R.id.example_rv;
      RecyclerView exampleRecycler = ViewBindings.findChildViewById(rootView, id);
      if (exampleRecycler == null) {
        break missingId;
      }

      id = R.id.example_tv;
      TextView exampleText = ViewBindings.findChildViewById(rootView, id);
      if (exampleText == null) {
        break missingId;
      }

      id = R.id.include_title;
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      // The included title view is checked for presence above, then wrapped here. The field
      // receives this nested binding.
      CommonTitle4Binding binding_titleBar = CommonTitle4Binding.bind(titleBar);

      id = R.id.input_cl;
      ConstraintLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout == null) {
        break missingId;
      }

      id = R.id.input_et;
      // Like each lookup here, the result is cast to the declared type on assignment. A wrong view
      // type at this id fails with a cast error, not with the missing-view message below.
      ChineseNumberEditText inputEdit = ViewBindings.findChildViewById(rootView, id);
      if (inputEdit == null) {
        break missingId;
      }

      id = R.id.text_num_tv;
      TextView textNumText = ViewBindings.findChildViewById(rootView, id);
      if (textNumText == null) {
        break missingId;
      }

      id = R.id.topics_tv;
      TextView topicsText = ViewBindings.findChildViewById(rootView, id);
      if (topicsText == null) {
        break missingId;
      }

      id = R.id.tv_apply;
      TextView applyText = ViewBindings.findChildViewById(rootView, id);
      if (applyText == null) {
        break missingId;
      }

      id = R.id.video_audience_rv;
      RecyclerView audienceRecycler = ViewBindings.findChildViewById(rootView, id);
      if (audienceRecycler == null) {
        break missingId;
      }

      id = R.id.video_audience_tv;
      TextView audienceText = ViewBindings.findChildViewById(rootView, id);
      if (audienceText == null) {
        break missingId;
      }

      id = R.id.video_duration_rv;
      RecyclerView durationRecycler = ViewBindings.findChildViewById(rootView, id);
      if (durationRecycler == null) {
        break missingId;
      }

      id = R.id.video_duration_tv;
      TextView durationText = ViewBindings.findChildViewById(rootView, id);
      if (durationText == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order exactly. Several are TextView or
      // RecyclerView, so swapping two of them would still compile but bind the wrong views. The
      // cast assumes a ConstraintLayout root.
      return new ActivityYearEndVideoScriptBinding((ConstraintLayout) rootView, bgImage, deleteText,
          exampleRecycler, exampleText, binding_titleBar, inputLayout, inputEdit, textNumText,
          topicsText, applyText, audienceRecycler, audienceText, durationRecycler, durationText);
    }
    // Only reached via a break. id then holds the first absent id, which is resolved to its full
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Private, so instances come only from bind after all fourteen lookups pass.
   */
  private ActivityYearEndVideoScriptBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView bgImage,
      @NonNull TextView deleteText, @NonNull RecyclerView exampleRecycler,
      @NonNull TextView exampleText, @NonNull CommonTitle4Binding titleBar,
      @NonNull ConstraintLayout inputLayout, @NonNull ChineseNumberEditText inputEdit,
      @NonNull TextView textNumText, @NonNull TextView topicsText, @NonNull TextView applyText,
      @NonNull RecyclerView audienceRecycler, @NonNull TextView audienceText,
      @NonNull RecyclerView durationRecycler, @NonNull TextView durationText) {
    this.root = rootView;
    this.bgImage = bgImage;
    this.deleteText = deleteText;
    this.exampleRecycler = exampleRecycler;
    this.exampleText = exampleText;
    this.titleBar = titleBar;
    this.inputLayout = inputLayout;
    this.inputEdit = inputEdit;
    this.textNumText = textNumText;
    this.topicsText = topicsText;
    this.applyText = applyText;
    this.audienceRecycler = audienceRecycler;
    this.audienceText = audienceText;
    this.durationRecycler = durationRecycler;
    this.durationText = durationText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root captured at construction, with no new lookup.
    return root;
  }
}
