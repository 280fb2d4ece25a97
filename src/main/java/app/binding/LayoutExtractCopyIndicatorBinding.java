/*
 * Binds the layout_extract_copy_indicator layout, whose root is a LinearLayout, to three typed
 * child fields. inflate creates the views and bind finds each required child by id. bind returns a
 * new instance, or throws a NullPointerException that names the first absent id.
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

import com.bl.painting.R;

public final class LayoutExtractCopyIndicatorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout indicatorCl;

  /**
   * Declared as a plain View, so any view class carrying indicator_ima passes the lookup; only its
   * absence fails.
   */
  @NonNull
  public final View indicatorIma;

  @NonNull
  public final TextView indicatorText;

  private LayoutExtractCopyIndicatorBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout indicatorCl, @NonNull View indicatorIma,
      @NonNull TextView indicatorText) {
    this.rootView = rootView;
    this.indicatorCl = indicatorCl;
    this.indicatorIma = indicatorIma;
    this.indicatorText = indicatorText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutExtractCopyIndicatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutExtractCopyIndicatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches on its own. parent only provides layout params, and addView
    // attaches, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_extract_copy_indicator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutExtractCopyIndicatorBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the error below can name the missing view.
    int id;
    missingId: {
      id = R.id.indicator_cl;
      ConstraintLayout indicatorCl = ViewBindings.findChildViewById(rootView, id);
      if (indicatorCl == null) {
        break missingId;
      }

      id = R.id.indicator_ima;
      View indicatorIma = ViewBindings.findChildViewById(rootView, id);
      if (indicatorIma == null) {
        break missingId;
      }

      id = R.id.indicator_text;
      TextView indicatorText = ViewBindings.findChildViewById(rootView, id);
      if (indicatorText == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout.
      return new LayoutExtractCopyIndicatorBinding((LinearLayout) rootView, indicatorCl,
          indicatorIma, indicatorText);
    }
    // id holds the first missing id, because checks stop at the first break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
