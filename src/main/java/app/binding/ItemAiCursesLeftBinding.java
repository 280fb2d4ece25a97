/*
 * Binds a list item layout whose ConstraintLayout root holds a GradientView and a TextView.
 * inflate creates it from R.layout.item_ai_curses_left and calls bind. bind resolves both ids in
 * order, throws at the first one missing and otherwise returns a holder of final references.
 */
package app.binding;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bl.painting.R;
import com.bl.baseutils.widget.GradientView;

public final class ItemAiCursesLeftBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Despite the Tv suffix, this field is a GradientView, not a TextView, and callers must treat it
   * as that type.
   */
  @NonNull
  public final GradientView numTv;

  @NonNull
  public final TextView titleTv;

  private ItemAiCursesLeftBinding(@NonNull ConstraintLayout rootView,
      @NonNull GradientView numTv, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.numTv = numTv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAiCursesLeftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAiCursesLeftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying the parent lets the root take layout params that suit it even when it is not
    // attached, which matters when the item is later placed in that parent.
    View root = inflater.inflate(R.layout.item_ai_curses_left, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAiCursesLeftBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    missingId: {
      id = R.id.num_tv;
      GradientView numTv = ViewBindings.findChildViewById(rootView, id);
      if (numTv == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // The cast requires the item layout's root to be a ConstraintLayout.
      return new ItemAiCursesLeftBinding((ConstraintLayout) rootView, numTv, titleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown unchecked, so a layout without num_tv or title_tv stops execution at bind time.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
