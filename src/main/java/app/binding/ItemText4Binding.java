/*
 * Binds a list-item layout made of a LinearLayout root with one TextView. inflate builds the tree
 * and bind checks that content_tv is present before building the object.
 */
package app.binding;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bl.painting.R;

public final class ItemText4Binding implements ViewBinding {

  @NonNull
  private final LinearLayout root;

  @NonNull
  public final TextView contentTv;

  @NonNull
  public static ItemText4Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the item root gets no container layout params here.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemText4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent without attaching gives the item layout params sized for that container.
    // A true attachToParent then adds it by hand and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_text4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  private ItemText4Binding(@NonNull LinearLayout rootView,
      @NonNull TextView contentTv) {
    this.root = rootView;
    this.contentTv = contentTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemText4Binding bind(@NonNull View rootView) {
    int id;
// The only exit from this block besides the return is a missing content_tv, which falls through to
// the throw.
missingId: {
      id = R.id.content_tv;
      TextView contentTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (contentTv == null) {
        break missingId;
      }

      // The item's top element must be a LinearLayout, or this cast throws ClassCastException.
      return new ItemText4Binding((LinearLayout) rootView, contentTv);
    }
    // id here is always content_tv, so the message ends in ":id/content_tv".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
