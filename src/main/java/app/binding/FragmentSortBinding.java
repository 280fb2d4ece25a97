/*
 * Binds the fragment_sort layout, whose root is a FrameLayout, exposing a RecyclerView and a
 * LinearLayout found among its descendants. Callers use either inflate overload or call bind on an
 * existing view. bind requires both children and throws naming the first absent one, checking
 * empty_ll before rv_create_sort.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bl.painting.R;

public final class FragmentSortBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout emptyLl;

  @NonNull
  public final RecyclerView rvCreateSort;

  private FragmentSortBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout emptyLl,
      @NonNull RecyclerView rvCreateSort) {
    this.rootView = rootView;
    this.emptyLl = emptyLl;
    this.rvCreateSort = rvCreateSort;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSortBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_sort, parent, false);
    // A true attachToParent with a null parent fails at addView, since only the inflater call
    // above accepts a null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSortBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.empty_ll;
      LinearLayout emptyLl = ViewBindings.findChildViewById(rootView, id);
      if (emptyLl == null) {
        break missingId;
      }

      id = R.id.rv_create_sort;
      RecyclerView rvCreateSort = ViewBindings.findChildViewById(rootView, id);
      if (rvCreateSort == null) {
        break missingId;
      }

      // The cast ties this binding to a FrameLayout root. Binding a view tree whose top element is
      // another type throws ClassCastException here, after both lookups have succeeded.
      return new FragmentSortBinding((FrameLayout) rootView, emptyLl, rvCreateSort);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
