/*
 * Holds typed references to the views of the gallery film confirmation layout, which has a
 * ConstraintLayout root. Callers either inflate the layout, which then hands the new root to bind,
 * or call bind on a view that is already inflated. bind looks up each required child by id in a
 * fixed order and throws on the first one that is absent. The included title section is wrapped in
 * its own CommonTitle4Binding. Every field is final and set once by the private constructor, so a
 * returned binding has all of its views.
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
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import com.airbnb.lottie.LottieAnimationView;
import com.bl.painting.R;
import com.bl.aisphhcz.widget.StreamEditText;

/**
 * A view binding for the layout {@code activity_gallery_film_confirmation.xml}.
 */
public final class ActivityGalleryFilmConfirmationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final StreamEditText editText;

  @NonNull
  public final CommonTitle4Binding includeTitle;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final LinearLayout refreshLayout;

  @NonNull
  public final TextView tipText;

  @NonNull
  public final TextView applyText;

  @NonNull
  public final TextView copyText;

  @NonNull
  public final TextView textNum;

  /**
   * Private, so an instance can only come from bind, which has already checked that none of these
   * views is null.
   */
  private ActivityGalleryFilmConfirmationBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView animationView,
      @NonNull StreamEditText editText,
      @NonNull CommonTitle4Binding includeTitle,
      @NonNull NestedScrollView nestedScrollView,
      @NonNull LinearLayout refreshLayout, @NonNull TextView tipText,
      @NonNull TextView applyText, @NonNull TextView copyText,
      @NonNull TextView textNum) {
    this.rootView = rootView;
    this.animationView = animationView;
    this.editText = editText;
    this.includeTitle = includeTitle;
    this.nestedScrollView = nestedScrollView;
    this.refreshLayout = refreshLayout;
    this.tipText = tipText;
    this.applyText = applyText;
    this.copyText = copyText;
    this.textNum = textNum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGalleryFilmConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGalleryFilmConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false still lets parent supply layout parameters, while bind always gets the
    // new root itself. When attachToParent is true, parent must be non-null because addView is
    // then called on it directly.
    View root = inflater.inflate(R.layout.activity_gallery_film_confirmation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGalleryFilmConfirmationBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id in id before its lookup. A break out of this labelled block
    // therefore leaves id holding the first missing view's id, which the code after the block
    // turns into the error message.
    missingId: {
      id = R.id.animation_view;
      LottieAnimationView animationView = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.et;
      StreamEditText editText = (StreamEditText) ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.include_title;
      View includeTitle = ViewBindings.findChildViewById(rootView, id);
      if (includeTitle == null) {
        break missingId;
      }
      // The included layout's root is passed to CommonTitle4Binding.bind, and the resulting
      // binding, not the raw view, is kept in includeTitle.
      CommonTitle4Binding binding_includeTitle = CommonTitle4Binding.bind(includeTitle);

      id = R.id.nested_scrollview;
      NestedScrollView nestedScrollView = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.refresh_ll;
      LinearLayout refreshLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.tip_tv;
      TextView tipText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tipText == null) {
        break missingId;
      }

      id = R.id.tv_apply;
      TextView applyText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (applyText == null) {
        break missingId;
      }

      id = R.id.tv_copy;
      TextView copyText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (copyText == null) {
        break missingId;
      }

      id = R.id.tv_text_num;
      TextView textNum = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textNum == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeed. The cast requires rootView itself to be a
      // ConstraintLayout; any other root type throws ClassCastException instead of the
      // missing-view error.
      return new ActivityGalleryFilmConfirmationBinding((ConstraintLayout) rootView, animationView, editText,
          binding_includeTitle, nestedScrollView, refreshLayout, tipText, applyText, copyText,
          textNum);
    }
    // For example, if tv_copy is absent, the break at that step leaves id as R.id.tv_copy, and
    // that id's resource name is appended to the message. Views earlier in the order were found,
    // and later ones are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
