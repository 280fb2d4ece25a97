/*
 * Inflates the adapter_history layout, a LinearLayout row holding an inner layout and two text
 * views, and keeps typed references to them. inflate creates the tree and passes it to bind. bind
 * checks the three children in order and returns the binding only when all three are found.
 * Otherwise it throws, naming the first id it could not find.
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

public final class AdapterHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  /**
   * Found under the layout id, this is a child view and is distinct from the row returned by
   * getRoot.
   */
  @NonNull
  public final LinearLayout itemLayout;

  @NonNull
  public final TextView contentTv;

  @NonNull
  public final TextView timeTv;

  @NonNull
  public static AdapterHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the row is left detached and has no parent-based layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is fixed at false so the row itself comes back; attachment, when
    // requested, happens afterwards through addView.
    View root = inflater.inflate(R.layout.adapter_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterHistoryBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup, so the exception can name the one that failed.
    int id;
    missingId: {
      id = R.id.layout;
      LinearLayout itemLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemLayout == null) {
        break missingId;
      }

      id = R.id.m_content_tv;
      TextView contentTv = ViewBindings.findChildViewById(rootView, id);
      if (contentTv == null) {
        break missingId;
      }

      id = R.id.m_time_tv;
      TextView timeTv = ViewBindings.findChildViewById(rootView, id);
      if (timeTv == null) {
        break missingId;
      }

      // If the layout's top element is not a LinearLayout, this cast throws ClassCastException.
      return new AdapterHistoryBinding((LinearLayout) rootView, itemLayout, contentTv, timeTv);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }

  private AdapterHistoryBinding(@NonNull LinearLayout root,
      @NonNull LinearLayout itemLayout, @NonNull TextView contentTv,
      @NonNull TextView timeTv) {
    this.root = root;
    this.itemLayout = itemLayout;
    this.contentTv = contentTv;
    this.timeTv = timeTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }
}
