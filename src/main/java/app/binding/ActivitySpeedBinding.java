/*
 * Gives typed access to the activity_speed layout: its RelativeLayout root, the ok TextView and a
 * ScaleView. The inflate overloads build the tree and delegate to bind, which looks up both
 * children and returns the binding or throws with the first absent ID.
 */
package app.binding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bl.painting.R;
import com.bl.baseutils.widget.ScaleView;

public final class ActivitySpeedBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final TextView okButton;

  @NonNull
  public final ScaleView speedView;

  private ActivitySpeedBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView ok, @NonNull ScaleView speed) {
    this.root = rootView;
    this.okButton = ok;
    this.speedView = speed;
  }

  @NonNull
  @Override
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivitySpeedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySpeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attach is false lets the inflater derive layout params from it;
    // attaching happens separately so bind receives the layout root.
    View root = inflater.inflate(R.layout.activity_speed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySpeedBinding bind(@NonNull View rootView) {
    int id;
    // If ok is missing, speed is never searched and the error names ok; the labeled block is left
    // early only on a failed lookup.
    missingId: {
      id = R.id.ok;
      TextView ok = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (ok == null) {
        break missingId;
      }

      id = R.id.speed;
      ScaleView speed = (ScaleView) ViewBindings.findChildViewById(rootView, id);
      if (speed == null) {
        break missingId;
      }

      return new ActivitySpeedBinding((RelativeLayout) rootView, ok, speed);
    }
    // getResourceName turns the numeric ID into its readable resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
