/*
 * Binds the fragment_ai_draw_text_to_image layout, whose root is a LinearLayout, to eighteen typed
 * child fields. Both inflate overloads end in bind. bind checks the children in a fixed order and
 * stops at the first one missing. It then throws with that id's resource name, or, if every child
 * is found, passes all eighteen with the cast root to the private constructor. Because of this,
 * every public field of a returned instance refers to a view that was present.
 */
package app.binding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.bl.painting.R;
import com.bl.aisphhcz.widget.ChineseNumberEditText;
import com.bl.baseutils.widget.GradientView;

public final class FragmentAiDrawTextToImageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field is final and set once in the constructor, so callers can reach views
   * directly without further lookups or null checks.
   */
  @NonNull
  public final TextView aisleTv;

  @NonNull
  public final TextView aisleTv2;

  @NonNull
  public final ImageView bgIv2;

  @NonNull
  public final ImageView bgIv3;

  @NonNull
  public final TextView clearTv;

  @NonNull
  public final ImageView describeIv;

  @NonNull
  public final TextView descriptionTv;

  @NonNull
  public final RecyclerView exampleRv;

  @NonNull
  public final TextView exampleTv;

  @NonNull
  public final GradientView gvSubmit;

  @NonNull
  public final ChineseNumberEditText inputEt;

  @NonNull
  public final NestedScrollView nestedScrollview;

  @NonNull
  public final TextView numberTv;

  @NonNull
  public final RecyclerView pictureScaleRv;

  @NonNull
  public final TextView pictureScaleTv;

  @NonNull
  public final RecyclerView styleRv;

  @NonNull
  public final TextView styleTv;

  @NonNull
  public final TextView styleTv2;

  /**
   * The parameter order must match the argument order at the end of bind, since several
   * neighbouring parameters share a type and a swap would still compile.
   */
  private FragmentAiDrawTextToImageBinding(@NonNull LinearLayout rootView,
      @NonNull TextView aisleTv, @NonNull TextView aisleTv2, @NonNull ImageView bgIv2,
      @NonNull ImageView bgIv3, @NonNull TextView clearTv, @NonNull ImageView describeIv,
      @NonNull TextView descriptionTv, @NonNull RecyclerView exampleRv,
      @NonNull TextView exampleTv, @NonNull GradientView gvSubmit,
      @NonNull ChineseNumberEditText inputEt, @NonNull NestedScrollView nestedScrollview,
      @NonNull TextView numberTv, @NonNull RecyclerView pictureScaleRv,
      @NonNull TextView pictureScaleTv, @NonNull RecyclerView styleRv, @NonNull TextView styleTv,
      @NonNull TextView styleTv2) {
    this.rootView = rootView;
    this.aisleTv = aisleTv;
    this.aisleTv2 = aisleTv2;
    this.bgIv2 = bgIv2;
    this.bgIv3 = bgIv3;
    this.clearTv = clearTv;
    this.describeIv = describeIv;
    this.descriptionTv = descriptionTv;
    this.exampleRv = exampleRv;
    this.exampleTv = exampleTv;
    this.gvSubmit = gvSubmit;
    this.inputEt = inputEt;
    this.nestedScrollview = nestedScrollview;
    this.numberTv = numberTv;
    this.pictureScaleRv = pictureScaleRv;
    this.pictureScaleTv = pictureScaleTv;
    this.styleRv = styleRv;
    this.styleTv = styleTv;
    this.styleTv2 = styleTv2;
  }

  /**
   * Returns the LinearLayout that bind received, so a fragment can hand it back as its content
   * view.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAiDrawTextToImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAiDrawTextToImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always passed to the inflater as false. parent is used here only for
    // layout params, and attaching is left to the addView call below, which needs a non-null
    // parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_ai_draw_text_to_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAiDrawTextToImageBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the error below can name the missing view.
    int id;
    // A labelled block lets each failed lookup jump straight to the shared error path below,
    // instead of repeating the throw eighteen times.
    missingId: {
      id = R.id.aisle_tv;
      // The lookup searches below rootView and returns null when no descendant has the id. It also
      // returns null when rootView is not a ViewGroup.
      TextView aisleTv = ViewBindings.findChildViewById(rootView, id);
      if (aisleTv == null) {
        break missingId;
      }

      id = R.id.aisle_tv2;
      TextView aisleTv2 = ViewBindings.findChildViewById(rootView, id);
      if (aisleTv2 == null) {
        break missingId;
      }

      id = R.id.bg_iv2;
      ImageView bgIv2 = ViewBindings.findChildViewById(rootView, id);
      if (bgIv2 == null) {
        break missingId;
      }

      id = R.id.bg_iv3;
      ImageView bgIv3 = ViewBindings.findChildViewById(rootView, id);
      if (bgIv3 == null) {
        break missingId;
      }

      id = R.id.clear_tv;
      TextView clearTv = ViewBindings.findChildViewById(rootView, id);
      if (clearTv == null) {
        break missingId;
      }

      id = R.id.describe_iv;
      ImageView describeIv = ViewBindings.findChildViewById(rootView, id);
      if (describeIv == null) {
        break missingId;
      }

      id = R.id.description_tv;
      TextView descriptionTv = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTv == null) {
        break missingId;
      }

      id = R.id.example_rv;
      RecyclerView exampleRv = ViewBindings.findChildViewById(rootView, id);
      if (exampleRv == null) {
        break missingId;
      }

      id = R.id.example_tv;
      TextView exampleTv = ViewBindings.findChildViewById(rootView, id);
      if (exampleTv == null) {
        break missingId;
      }

      id = R.id.gv_submit;
      GradientView gvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (gvSubmit == null) {
        break missingId;
      }

      id = R.id.input_et;
      // The found view is assigned straight to the declared subtype, so a view with this id but an
      // unrelated class fails with ClassCastException rather than taking the missing-view path.
      ChineseNumberEditText inputEt = ViewBindings.findChildViewById(rootView, id);
      if (inputEt == null) {
        break missingId;
      }

      id = R.id.nested_scrollview;
      NestedScrollView nestedScrollview = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollview == null) {
        break missingId;
      }

      id = R.id.number_tv;
      TextView numberTv = ViewBindings.findChildViewById(rootView, id);
      if (numberTv == null) {
        break missingId;
      }

      id = R.id.picture_scale_rv;
      RecyclerView pictureScaleRv = ViewBindings.findChildViewById(rootView, id);
      if (pictureScaleRv == null) {
        break missingId;
      }

      id = R.id.picture_scale_tv;
      TextView pictureScaleTv = ViewBindings.findChildViewById(rootView, id);
      if (pictureScaleTv == null) {
        break missingId;
      }

      id = R.id.style_rv;
      RecyclerView styleRv = ViewBindings.findChildViewById(rootView, id);
      if (styleRv == null) {
        break missingId;
      }

      id = R.id.style_tv;
      TextView styleTv = ViewBindings.findChildViewById(rootView, id);
      if (styleTv == null) {
        break missingId;
      }

      id = R.id.style_tv2;
      TextView styleTv2 = ViewBindings.findChildViewById(rootView, id);
      if (styleTv2 == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout.
      return new FragmentAiDrawTextToImageBinding((LinearLayout) rootView, aisleTv, aisleTv2,
          bgIv2, bgIv3, clearTv, describeIv, descriptionTv, exampleRv, exampleTv, gvSubmit,
          inputEt, nestedScrollview, numberTv, pictureScaleRv, pictureScaleTv, styleRv, styleTv,
          styleTv2);
    }
    // Only a break reaches this line, so id is the first id not found. For example, if aisle_tv
    // through describe_iv are found but description_tv is not, description_tv is named even when
    // later views are also missing. getResourceName gives the full package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
