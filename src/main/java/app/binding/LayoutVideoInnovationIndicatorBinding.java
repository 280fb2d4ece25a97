/*
 * Inflates the layout_video_innovation_indicator layout and keeps typed references to its three
 * required children under a LinearLayout root. The field names differ from the ids: indicator_cl
 * fills indicatorContainer and indicator_ima fills indicatorImage. inflate builds the tree and
 * hands it to bind. bind looks up the ids in order and either returns a complete binding or throws
 * naming the first missing id.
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

public final class LayoutVideoInnovationIndicatorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final ConstraintLayout indicatorContainer;

  /**
   * Typed as plain View, so any view class under indicator_ima satisfies the lookup, and callers
   * can use only View methods on it.
   */
  @NonNull
  public final View indicatorImage;

  @NonNull
  public final TextView indicatorText;

  @NonNull
  public static LayoutVideoInnovationIndicatorBinding inflate(@NonNull LayoutInflater inflater
      ) {
    // With a null parent, the indicator is created detached and without parent-based layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutVideoInnovationIndicatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument stays false so the indicator root itself is returned for bind to cast.
    View root = inflater.inflate(R.layout.layout_video_innovation_indicator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutVideoInnovationIndicatorBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup result breaks to the throw, and id then still holds the id that was not found.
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

      // The root cast requires the layout's top element to be a LinearLayout; otherwise it throws
      // ClassCastException.
      return new LayoutVideoInnovationIndicatorBinding((LinearLayout) rootView, indicatorCl, indicatorIma,
          indicatorText);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }

  private LayoutVideoInnovationIndicatorBinding(@NonNull LinearLayout root,
      @NonNull ConstraintLayout indicatorCl, @NonNull View indicatorIma,
      @NonNull TextView indicatorText) {
    this.root = root;
    // The constructor parameters keep the id-based names, and they are stored under the longer
    // field names here.
    this.indicatorContainer = indicatorCl;
    this.indicatorImage = indicatorIma;
    this.indicatorText = indicatorText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }
}
