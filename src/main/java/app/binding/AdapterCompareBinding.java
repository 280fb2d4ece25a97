/*
 * Holds the two text views of the adapter_compare row, whose root is a LinearLayout. inflate
 * creates the row and bind checks both ids before constructing, so neither field is ever null.
 */
package app.binding;

import com.bl.painting.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class AdapterCompareBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Bound from R.id.m_rate_tv; the field name drops the m_ prefix of its id.
   */
  @NonNull
  public final TextView rateTv;

  @NonNull
  public final TextView txtTv;

  private AdapterCompareBinding(@NonNull LinearLayout rootView, @NonNull TextView mRateTv,
      @NonNull TextView mTxtTv) {
    this.rootView = rootView;
    this.rateTv = mRateTv;
    this.txtTv = mTxtTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterCompareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterCompareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The row is inflated against parent for layout params but attached only through addView, so
    // bind receives the row root.
    View root = inflater.inflate(R.layout.adapter_compare, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterCompareBinding bind(@NonNull View rootView) {
    int id;
    // Example: if m_rate_tv is present but m_txt_tv is absent, id equals R.id.m_txt_tv at the
    // break, and the exception names that id.
    missingId: {
      id = R.id.m_rate_tv;
      TextView rateTv = ViewBindings.findChildViewById(rootView, id);
      if (rateTv == null) {
        break missingId;
      }

      id = R.id.m_txt_tv;
      TextView txtTv = ViewBindings.findChildViewById(rootView, id);
      if (txtTv == null) {
        break missingId;
      }

      // Fails with ClassCastException if the row's top element is not a LinearLayout.
      return new AdapterCompareBinding((LinearLayout) rootView, rateTv, txtTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
