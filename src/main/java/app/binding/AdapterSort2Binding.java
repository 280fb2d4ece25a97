/*
 * Gives typed access to the four required child views of the adapter_sort2 item layout, whose root
 * is a LinearLayout. Both inflate overloads funnel into bind, which resolves every child by ID. It
 * fails fast with the name of the first missing one, so a returned binding never holds a null
 * view.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bl.painting.R;

public final class AdapterSort2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView collectIv;

  @NonNull
  public final ConstraintLayout itemCl;

  @NonNull
  public final TextView sortTv;

  @NonNull
  public final TextView tipTv;

  private AdapterSort2Binding(@NonNull LinearLayout rootView, @NonNull ImageView collectIv,
      @NonNull ConstraintLayout itemCl, @NonNull TextView mSortTv, @NonNull TextView mTipTv) {
    this.rootView = rootView;
    this.collectIv = collectIv;
    this.itemCl = itemCl;
    this.sortTv = mSortTv;
    this.tipTv = mTipTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterSort2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterSort2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView afterwards keeps root pointing at the inflated item
    // rather than at the parent the inflater would otherwise return.
    View root = inflater.inflate(R.layout.adapter_sort2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterSort2Binding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    // The labelled block runs the lookups in the order collect_iv, item_cl, m_sort_tv, m_tip_tv.
    // Falling out of it through break is the only way to reach the error path below, since success
    // returns from inside.
    missingId: {
      id = R.id.collect_iv;
      ImageView collectIv = ViewBindings.findChildViewById(rootView, id);
      if (collectIv == null) {
        break missingId;
      }

      id = R.id.item_cl;
      ConstraintLayout itemCl = ViewBindings.findChildViewById(rootView, id);
      if (itemCl == null) {
        break missingId;
      }

      id = R.id.m_sort_tv;
      TextView sortTv = ViewBindings.findChildViewById(rootView, id);
      if (sortTv == null) {
        break missingId;
      }

      id = R.id.m_tip_tv;
      TextView tipTv = ViewBindings.findChildViewById(rootView, id);
      if (tipTv == null) {
        break missingId;
      }

      return new AdapterSort2Binding((LinearLayout) rootView, collectIv, itemCl, sortTv, tipTv);
    }
    // getResourceName turns the numeric ID into a readable package:type/entry name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
