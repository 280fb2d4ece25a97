/*
 * Holds the views of the item_home_example_tab layout: a ConstraintLayout root with a title
 * TextView, an apply TextView and a RecyclerView. Both inflate overloads funnel into bind. bind
 * looks up apply_tv, recycler_view and title_tv in that order and builds the binding only when all
 * three exist; otherwise it throws NullPointerException naming the first id not found. The
 * RecyclerView is exposed as found, and nothing here sets its adapter or layout manager.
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
import androidx.recyclerview.widget.RecyclerView;

import com.bl.painting.R;

public final class ItemHomeExampleTabBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final TextView applyTv;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public static ItemHomeExampleTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeExampleTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the root take layout params from parent. For
    // example, inflate(inflater, list, true) inflates, then calls list.addView(root) before
    // binding.
    View root = inflater.inflate(R.layout.item_home_example_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  private ItemHomeExampleTabBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView applyTv, @NonNull RecyclerView recyclerView,
      @NonNull TextView titleTv) {
    this.root = rootView;
    this.applyTv = applyTv;
    this.recyclerView = recyclerView;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemHomeExampleTabBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      // id carries the current lookup out of the labeled block. There, getResourceName turns it
      // into the package:type/entry name used in the exception message.
      id = R.id.apply_tv;
      TextView applyTv = ViewBindings.findChildViewById(rootView, id);
      if (applyTv == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; otherwise it throws
      // ClassCastException.
      return new ItemHomeExampleTabBinding((ConstraintLayout) rootView, applyTv, recyclerView,
          titleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
