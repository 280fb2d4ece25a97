/*
 * Wraps one inflated screen layout so that callers reach its child views through typed fields
 * instead of repeated id lookups. Either inflate overload builds the view tree and passes its root
 * to bind, or a caller passes an existing root straight to bind. bind looks up thirteen child ids
 * in a fixed order, and the private constructor stores what it found. The fields are final, so a
 * binding keeps the same views for its whole life, and getRoot hands back the root that bind
 * received.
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
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bl.painting.R;
import com.bl.aisphhcz.widget.ChineseNumberEditText;

public final class ActivityAiCopyGenerationUnifyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bgIv;

  @NonNull
  public final TextView delTv;

  @NonNull
  public final RecyclerView exampleRv;

  @NonNull
  public final TextView exampleTv;

  /**
   * Holds a nested binding built from the included title layout's root view, not a view itself, so
   * title views are reached one level deeper through this object.
   */
  @NonNull
  public final CommonTitle4Binding includeTitle;

  @NonNull
  public final ConstraintLayout inputCl;

  @NonNull
  public final ChineseNumberEditText inputEt;

  @NonNull
  public final RecyclerView styleRv;

  @NonNull
  public final TextView styleTv;

  @NonNull
  public final TextView textNumTv;

  @NonNull
  public final TextView tvApply;

  @NonNull
  public final RecyclerView videoDurationRv;

  @NonNull
  public final TextView videoDurationTv;

  /**
   * Only bind calls this, and only after every lookup has returned a view, so none of the stored
   * fields can be null.
   */
  private ActivityAiCopyGenerationUnifyBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView bgIv, @NonNull TextView delTv, @NonNull RecyclerView exampleRv,
      @NonNull TextView exampleTv, @NonNull CommonTitle4Binding includeTitle,
      @NonNull ConstraintLayout inputCl, @NonNull ChineseNumberEditText inputEt,
      @NonNull RecyclerView styleRv, @NonNull TextView styleTv, @NonNull TextView textNumTv,
      @NonNull TextView tvApply, @NonNull RecyclerView videoDurationRv,
      @NonNull TextView videoDurationTv) {
    this.rootView = rootView;
    this.bgIv = bgIv;
    this.delTv = delTv;
    this.exampleRv = exampleRv;
    this.exampleTv = exampleTv;
    this.includeTitle = includeTitle;
    this.inputCl = inputCl;
    this.inputEt = inputEt;
    this.styleRv = styleRv;
    this.styleTv = styleTv;
    this.textNumTv = textNumTv;
    this.tvApply = tvApply;
    this.videoDurationRv = videoDurationRv;
    this.videoDurationTv = videoDurationTv;
  }

  /**
   * Returns the same root object that bind was given, already typed as ConstraintLayout, so
   * callers can add it to a window or container without casting.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the new root gets no layout parameters from a
   * container until someone adds it.
   */
  @NonNull
  public static ActivityAiCopyGenerationUnifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAiCopyGenerationUnifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed while attaching is forced off, so the inflater can derive layout
    // parameters from parent, and the attach step is left to the attachToParent check below.
    View root = inflater.inflate(R.layout.activity_ai_copy_generation_unify, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly and
    // a null parent would throw a NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAiCopyGenerationUnifyBinding bind(@NonNull View rootView) {
    // Reassigned before each lookup so that, after a lookup fails, it still holds the id that was
    // not found, for the error message.
    int id;
    // Leaving this block early means the view with the current id was not found.
    missingId: {
      // Lookups run in a fixed order and stop at the first miss. For example, if bg_iv is present
      // but del_tv is not, id is left as R.id.del_tv and the later ids are never checked.
      id = R.id.bg_iv;
      ImageView bgIv = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (bgIv == null) {
        break missingId;
      }

      id = R.id.del_tv;
      TextView delTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (delTv == null) {
        break missingId;
      }

      id = R.id.example_rv;
      RecyclerView exampleRv = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (exampleRv == null) {
        break missingId;
      }

      id = R.id.example_tv;
      TextView exampleTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (exampleTv == null) {
        break missingId;
      }

      id = R.id.include_title;
      View includeTitle = ViewBindings.findChildViewById(rootView, id);
      if (includeTitle == null) {
        break missingId;
      }
      // The included root is found as a plain View, then handed to CommonTitle4Binding.bind, and
      // the result is what the includeTitle field will hold.
      CommonTitle4Binding binding_includeTitle = CommonTitle4Binding.bind(includeTitle);

      id = R.id.input_cl;
      ConstraintLayout inputCl = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (inputCl == null) {
        break missingId;
      }

      id = R.id.input_et;
      ChineseNumberEditText inputEt = (ChineseNumberEditText) ViewBindings.findChildViewById(rootView, id);
      if (inputEt == null) {
        break missingId;
      }

      id = R.id.style_rv;
      RecyclerView styleRv = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (styleRv == null) {
        break missingId;
      }

      id = R.id.style_tv;
      TextView styleTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (styleTv == null) {
        break missingId;
      }

      id = R.id.text_num_tv;
      TextView textNumTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textNumTv == null) {
        break missingId;
      }

      id = R.id.tv_apply;
      TextView tvApply = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvApply == null) {
        break missingId;
      }

      id = R.id.video_duration_rv;
      RecyclerView videoDurationRv = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (videoDurationRv == null) {
        break missingId;
      }

      id = R.id.video_duration_tv;
      TextView videoDurationTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (videoDurationTv == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The cast requires the given root itself to be a
      // ConstraintLayout, otherwise a ClassCastException is thrown here.
      return new ActivityAiCopyGenerationUnifyBinding((ConstraintLayout) rootView, bgIv, delTv,
          exampleRv, exampleTv, binding_includeTitle, inputCl, inputEt, styleRv, styleTv,
          textNumTv, tvApply, videoDurationRv, videoDurationTv);
    }
    // Turns the id left from the failed lookup into its full resource name, in the form
    // package:id/entry, so the message names the exact missing view.
    String missingId = rootView.getResources().getResourceName(id);
    // Fails with an exception instead of returning a partly filled binding, so callers never see a
    // binding with absent views.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
