/*
 * Gives typed access to the layout_input2 layout: a LinearLayout root with an EditText, a name
 * TextView and a star ImageView. The ids m_input_et, m_name_tv and m_star_iv map to the fields
 * inputEt, nameTv and starIv. bind resolves them in that order before calling the private
 * constructor. Either inflate overload ends in bind, so a returned binding always holds all three
 * views.
 */
package app.binding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bl.painting.R;

public final class LayoutInput2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final EditText inputEt;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final ImageView starIv;

  @NonNull
  public static LayoutInput2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutInput2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params only; the root is attached below when requested, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.layout_input2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  private LayoutInput2Binding(@NonNull LinearLayout rootView,
      @NonNull EditText mInputEt, @NonNull TextView mNameTv,
      @NonNull ImageView mStarIv) {
    this.root = rootView;
    this.inputEt = mInputEt;
    this.nameTv = mNameTv;
    this.starIv = mStarIv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static LayoutInput2Binding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      // If m_input_et exists but m_name_tv does not, id already holds m_name_tv when the break
      // runs, so that is the name reported.
      id = R.id.m_input_et;
      EditText inputEt = ViewBindings.findChildViewById(rootView, id);
      if (inputEt == null) {
        break missingId;
      }

      id = R.id.m_name_tv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.m_star_iv;
      ImageView starIv = ViewBindings.findChildViewById(rootView, id);
      if (starIv == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new LayoutInput2Binding((LinearLayout) rootView, inputEt, nameTv, starIv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
