/*
 * Binds the layout_luxury_car_indicator layout, whose LinearLayout root has three required
 * children: a ConstraintLayout, a view under indicator_ima and a text view. inflate creates the
 * tree and hands it to bind. bind checks the three ids in order and either builds the binding
 * through the private constructor or throws naming the first missing id.
 */
package app.binding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bl.painting.R;

public final class LayoutLuxuryCarIndicatorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final ConstraintLayout indicatorCl;

  /**
   * Typed as plain View, so bind checks only that indicator_ima exists, whatever its class.
   */
  @NonNull
  public final View indicatorImage;

  @NonNull
  public final TextView indicatorText;

  @NonNull
  public static LayoutLuxuryCarIndicatorBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLuxuryCarIndicatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflated root, not the parent, is returned and bound. Parent
    // still supplies layout params when given.
    View root = inflater.inflate(R.layout.layout_luxury_car_indicator, parent, false);
    // With attachToParent true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  private LayoutLuxuryCarIndicatorBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout indicatorCl,
      @NonNull View indicatorImage, @NonNull TextView indicatorText) {
    this.root = rootView;
    this.indicatorCl = indicatorCl;
    this.indicatorImage = indicatorImage;
    this.indicatorText = indicatorText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static LayoutLuxuryCarIndicatorBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    // A null lookup breaks to the throw after this block. If indicator_cl is found but
    // indicator_ima is not, the text lookup never runs and the message names indicator_ima.
    missingId: {
      id = R.id.indicator_cl;
      ConstraintLayout indicatorCl = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (indicatorCl == null) {
        break missingId;
      }

      id = R.id.indicator_ima;
      View indicatorImage = ViewBindings.findChildViewById(rootView, id);
      if (indicatorImage == null) {
        break missingId;
      }

      id = R.id.indicator_text;
      TextView indicatorText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (indicatorText == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException rather than the
      // missing-view error.
      return new LayoutLuxuryCarIndicatorBinding((LinearLayout) rootView, indicatorCl,
          indicatorImage, indicatorText);
    }
    // getResourceName gives the package:type/entry form, such as "<package>:id/indicator_text".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
