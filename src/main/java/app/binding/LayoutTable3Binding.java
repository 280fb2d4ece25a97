/*
 * Binds a row layout with a LinearLayout root and two text views, exposed as nameTv and valueTv.
 * inflate creates the tree, optionally attaches it, and calls bind. bind looks up m_name_tv and
 * then m_value_tv, and builds the binding only when both exist.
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

import com.bl.painting.R;

public final class LayoutTable3Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final TextView valueTv;

  @NonNull
  public static LayoutTable3Binding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and false, the root comes back unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTable3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; attaching happens below, and only on request.
    View root = inflater.inflate(R.layout.layout_table3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  private LayoutTable3Binding(@NonNull LinearLayout rootView,
      @NonNull TextView mNameTv, @NonNull TextView mValueTv) {
    this.rootView = rootView;
    this.nameTv = mNameTv;
    this.valueTv = mValueTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTable3Binding bind(@NonNull View rootView) {
    int id;
    // id tracks the current lookup; if m_name_tv is missing, the loop exits before m_value_tv is
    // searched and the message names m_name_tv.
    missingId: {
      id = R.id.m_name_tv;
      TextView nameTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.m_value_tv;
      TextView valueTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (valueTv == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the layout root is a LinearLayout.
      return new LayoutTable3Binding((LinearLayout) rootView, nameTv, valueTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
