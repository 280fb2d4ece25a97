/*
 * Wraps the views of the adapter_luxury_car layout so callers reach the root ConstraintLayout, the
 * luxury_car_create container, the name TextView and the show_luxury_car RoundImageView through
 * final fields instead of repeated lookups. Either inflate overload builds the view tree and hands
 * it to bind. bind resolves each child by id and only then calls the private constructor, so an
 * instance always holds non-null references. bind can also be called on a tree inflated elsewhere,
 * as long as its root is a ConstraintLayout.
 */
package app.binding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bl.painting.R;
import com.bl.baseutils.widget.RoundImageView;

public final class AdapterLuxuryCarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ConstraintLayout luxuryCarCreate;

  @NonNull
  public final TextView luxuryCarName;

  @NonNull
  public final RoundImageView showLuxuryCar;

  @NonNull
  public static AdapterLuxuryCarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterLuxuryCarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag makes inflate return the layout root itself while the parent only supplies
    // layout params; attaching is done by hand below, so passing true with a null parent fails at
    // addView with a NullPointerException.
    View root = inflater.inflate(R.layout.adapter_luxury_car, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  private AdapterLuxuryCarBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout luxuryCarCreate,
      @NonNull TextView luxuryCarName,
      @NonNull RoundImageView showLuxuryCar) {
    this.root = rootView;
    this.luxuryCarCreate = luxuryCarCreate;
    this.luxuryCarName = luxuryCarName;
    this.showLuxuryCar = showLuxuryCar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static AdapterLuxuryCarBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      // id is reassigned before each lookup, so after a break it still holds the failing id; with
      // luxury_car_name and show_luxury_car both absent, the message names only luxury_car_name.
      id = R.id.luxury_car_create;
      ConstraintLayout luxuryCarCreate = ViewBindings.findChildViewById(rootView, id);
      if (luxuryCarCreate == null) {
        break missingId;
      }

      id = R.id.luxury_car_name;
      TextView luxuryCarName = ViewBindings.findChildViewById(rootView, id);
      if (luxuryCarName == null) {
        break missingId;
      }

      id = R.id.show_luxury_car;
      RoundImageView showLuxuryCar = ViewBindings.findChildViewById(rootView, id);
      if (showLuxuryCar == null) {
        break missingId;
      }

      // This cast throws ClassCastException, not the NullPointerException below, when the layout
      // root is not a ConstraintLayout.
      return new AdapterLuxuryCarBinding((ConstraintLayout) rootView, luxuryCarCreate, luxuryCarName,
          showLuxuryCar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
