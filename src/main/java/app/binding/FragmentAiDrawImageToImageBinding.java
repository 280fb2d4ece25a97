/*
 * Wraps the inflated fragment_ai_draw_image_to_image layout, exposing its twenty-two child views
 * through typed final fields so fragment code never calls findViewById itself. Both inflate
 * overloads produce the root and delegate to bind. bind checks each child by ID and either builds
 * the binding through the private constructor or throws a NullPointerException naming the first
 * absent view. Because every field is final and set once, the binding is tied to one inflated view
 * tree; inflating again yields a new binding with new view instances.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bl.painting.R;
import com.bl.baseutils.widget.GradientView;

public final class FragmentAiDrawImageToImageBinding implements ViewBinding {
  /**
   * Exposed through getRoot typed as LinearLayout. bind casts the given root to that type, so the
   * layout's top element must stay a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView addImageTipTv;

  @NonNull
  public final TextView addImageTv;

  @NonNull
  public final TextView aisleTv;

  @NonNull
  public final TextView aisleTv2;

  @NonNull
  public final ImageView bgIv2;

  /**
   * Despite the image-like name, this view is a ConstraintLayout and bind looks it up with that
   * type, so code treating it as an ImageView will not compile.
   */
  @NonNull
  public final ConstraintLayout bgIv4;

  @NonNull
  public final ImageView bgIv5;

  @NonNull
  public final TextView clearTv;

  @NonNull
  public final ImageView describeIv;

  @NonNull
  public final ImageView describeIv2;

  @NonNull
  public final TextView describeTv;

  @NonNull
  public final GradientView gvSubmit;

  @NonNull
  public final EditText inputEt;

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

  @NonNull
  public final ImageView upImageIv;

  @NonNull
  public final TextView upImageTv;

  /**
   * Private so that a binding can only come from bind, which has already checked that every
   * argument is non-null. The argument order in the call at the end of bind must match this list:
   * many parameters share a type, so a reordering would compile and silently swap views.
   */
  private FragmentAiDrawImageToImageBinding(@NonNull LinearLayout rootView,
      @NonNull TextView addImageTipTv, @NonNull TextView addImageTv,
      @NonNull TextView aisleTv, @NonNull TextView aisleTv2,
      @NonNull ImageView bgIv2, @NonNull ConstraintLayout bgIv4,
      @NonNull ImageView bgIv5, @NonNull TextView clearTv,
      @NonNull ImageView describeIv, @NonNull ImageView describeIv2,
      @NonNull TextView describeTv, @NonNull GradientView gvSubmit,
      @NonNull EditText inputEt, @NonNull NestedScrollView nestedScrollview,
      @NonNull TextView numberTv, @NonNull RecyclerView pictureScaleRv,
      @NonNull TextView pictureScaleTv, @NonNull RecyclerView styleRv,
      @NonNull TextView styleTv, @NonNull TextView styleTv2,
      @NonNull ImageView upImageIv, @NonNull TextView upImageTv) {
    this.rootView = rootView;
    this.addImageTipTv = addImageTipTv;
    this.addImageTv = addImageTv;
    this.aisleTv = aisleTv;
    this.aisleTv2 = aisleTv2;
    this.bgIv2 = bgIv2;
    this.bgIv4 = bgIv4;
    this.bgIv5 = bgIv5;
    this.clearTv = clearTv;
    this.describeIv = describeIv;
    this.describeIv2 = describeIv2;
    this.describeTv = describeTv;
    this.gvSubmit = gvSubmit;
    this.inputEt = inputEt;
    this.nestedScrollview = nestedScrollview;
    this.numberTv = numberTv;
    this.pictureScaleRv = pictureScaleRv;
    this.pictureScaleTv = pictureScaleTv;
    this.styleRv = styleRv;
    this.styleTv = styleTv;
    this.styleTv2 = styleTv2;
    this.upImageIv = upImageIv;
    this.upImageTv = upImageTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAiDrawImageToImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the inflater cannot build layout params for the root and its XML
    // layout_ attributes are dropped. A container that later adds the root supplies its own
    // defaults.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAiDrawImageToImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used only for layout params here. Attaching is done by addView below so that bind
    // always receives the layout root, and a null parent with attachToParent true throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_ai_draw_image_to_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAiDrawImageToImageBinding bind(@NonNull View rootView) {
    // Look up each required child in turn; the first one missing is reported by its ID.
    int id;
    missingId: {
      // IDs are checked in alphabetical order, and the block exits at the first null, so only one
      // missing view is reported per failure. For example, if both input_et and style_tv are
      // absent, the message names input_et. A view found at any depth under the root counts as
      // present, since each child subtree is searched.
      id = R.id.add_image_tip_tv;
      TextView addImageTipTv = ViewBindings.findChildViewById(rootView, id);
      if (addImageTipTv == null) {
        break missingId;
      }

      id = R.id.add_image_tv;
      TextView addImageTv = ViewBindings.findChildViewById(rootView, id);
      if (addImageTv == null) {
        break missingId;
      }

      id = R.id.aisle_tv;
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

      // Looked up as a ConstraintLayout. If the layout declares bg_iv4 as another view type, this
      // assignment throws ClassCastException rather than the view being reported as missing.
      id = R.id.bg_iv4;
      ConstraintLayout bgIv4 = ViewBindings.findChildViewById(rootView, id);
      if (bgIv4 == null) {
        break missingId;
      }

      id = R.id.bg_iv5;
      ImageView bgIv5 = ViewBindings.findChildViewById(rootView, id);
      if (bgIv5 == null) {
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

      id = R.id.describe_iv2;
      ImageView describeIv2 = ViewBindings.findChildViewById(rootView, id);
      if (describeIv2 == null) {
        break missingId;
      }

      id = R.id.describe_tv;
      TextView describeTv = ViewBindings.findChildViewById(rootView, id);
      if (describeTv == null) {
        break missingId;
      }

      id = R.id.gv_submit;
      GradientView gvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (gvSubmit == null) {
        break missingId;
      }

      id = R.id.input_et;
      EditText inputEt = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.up_image_iv;
      ImageView upImageIv = ViewBindings.findChildViewById(rootView, id);
      if (upImageIv == null) {
        break missingId;
      }

      id = R.id.up_image_tv;
      TextView upImageTv = ViewBindings.findChildViewById(rootView, id);
      if (upImageTv == null) {
        break missingId;
      }

      // All twenty-two lookups succeeded to reach this point, so every argument is non-null,
      // matching the NonNull annotations on the fields.
      return new FragmentAiDrawImageToImageBinding((LinearLayout) rootView, addImageTipTv, addImageTv,
          aisleTv, aisleTv2, bgIv2, bgIv4, bgIv5, clearTv, describeIv, describeIv2, describeTv,
          gvSubmit, inputEt, nestedScrollview, numberTv, pictureScaleRv, pictureScaleTv, styleRv,
          styleTv, styleTv2, upImageIv, upImageTv);
    }
    // Reached only through a break. getResourceName converts the integer in id into its resource
    // name, so the message shows which view is missing instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
