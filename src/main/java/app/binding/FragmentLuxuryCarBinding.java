/*
 * Binds the luxury car fragment layout, a ConstraintLayout root holding a refresh container and a
 * RecyclerView list, to two typed fields. inflate builds the layout unattached, adds it to the
 * parent only when asked, and delegates to bind, which requires both child ids to be present.
 */
package app.binding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bl.painting.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class FragmentLuxuryCarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final RecyclerView luxuryCarList;

  @NonNull
  public final SmartRefreshLayout luxuryCarRefresh;

  private FragmentLuxuryCarBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView luxuryCarList,
      @NonNull SmartRefreshLayout luxuryCarRefresh) {
    this.root = rootView;
    this.luxuryCarList = luxuryCarList;
    this.luxuryCarRefresh = luxuryCarRefresh;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentLuxuryCarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLuxuryCarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view the layout root even when a parent is given; adding to parent
    // afterwards is done explicitly and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_luxury_car, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLuxuryCarBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run list first, then refresh layout; the first null breaks out with id still holding
    // that view's id, whose resource name goes into the exception.
    missingId: {
      id = R.id.luxury_car_list;
      RecyclerView luxuryCarList = ViewBindings.findChildViewById(rootView, id);
      if (luxuryCarList == null) {
        break missingId;
      }

      id = R.id.luxury_car_refresh;
      SmartRefreshLayout luxuryCarRefresh = ViewBindings.findChildViewById(rootView, id);
      if (luxuryCarRefresh == null) {
        break missingId;
      }

      return new FragmentLuxuryCarBinding((ConstraintLayout) rootView, luxuryCarList, luxuryCarRefresh);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
