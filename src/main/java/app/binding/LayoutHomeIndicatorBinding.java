/*
 * Wraps the inflated layout_home_indicator layout, pairing one ImageView with one TextView under a
 * LinearLayout root. The inflate overloads inflate the layout and pass its root to bind. bind
 * builds the binding only when both children exist, otherwise throwing a NullPointerException that
 * names the missing ID.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bl.painting.R;

public final class LayoutHomeIndicatorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Bound from R.id.home_indicator_ima; search the layout XML for that ID, not for the field name.
   */
  @NonNull
  public final ImageView homeIndicatorImage;

  @NonNull
  public final TextView homeIndicatorText;

  private LayoutHomeIndicatorBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView homeIndicatorImage, @NonNull TextView homeIndicatorText) {
    this.rootView = rootView;
    this.homeIndicatorImage = homeIndicatorImage;
    this.homeIndicatorText = homeIndicatorText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHomeIndicatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHomeIndicatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_home_indicator, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHomeIndicatorBinding bind(@NonNull View rootView) {
    // Look up each required child in turn; the first one missing is reported by its ID.
    int id;
    missingId: {
      id = R.id.home_indicator_ima;
      ImageView homeIndicatorImage = ViewBindings.findChildViewById(rootView, id);
      if (homeIndicatorImage == null) {
        break missingId;
      }

      id = R.id.home_indicator_text;
      TextView homeIndicatorText = ViewBindings.findChildViewById(rootView, id);
      if (homeIndicatorText == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed. With any other root type, both
      // lookups can pass and the call still throws ClassCastException.
      return new LayoutHomeIndicatorBinding((LinearLayout) rootView, homeIndicatorImage, homeIndicatorText
      );
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
