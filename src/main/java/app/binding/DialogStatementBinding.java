/*
 * Binds the dialog_statement layout, whose LinearLayout root holds three required TextViews, into
 * one object for dialog code. inflate creates the tree, and bind resolves agreement, content and
 * disagreement by id. A binding is made only when all three views exist; otherwise an exception
 * names the first one absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bl.painting.R;

public final class DialogStatementBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final TextView agreementText;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final TextView disagreementText;

  @NonNull
  public static DialogStatementBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root receives no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogStatementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the returned view is this layout's root, which bind
    // needs. The optional add follows by hand.
    View root = inflater.inflate(R.layout.dialog_statement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogStatementBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block with its id so it can be reported.
    int id;
    missingId: {
      // Checked in order agreement, content, disagreement. If only content is missing, id holds
      // R.id.content at the break and the message names it.
      id = R.id.agreement;
      TextView agreementText = ViewBindings.findChildViewById(rootView, id);
      if (agreementText == null) {
        break missingId;
      }

      id = R.id.content;
      TextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.disagreement;
      TextView disagreementText = ViewBindings.findChildViewById(rootView, id);
      if (disagreementText == null) {
        break missingId;
      }

      // Requires the layout's root to be a LinearLayout; otherwise this cast throws
      // ClassCastException.
      return new DialogStatementBinding((LinearLayout) rootView, agreementText, contentText,
          disagreementText);
    }
    // Converts the id held at the break into its resource name, so the exception says which view
    // is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  private DialogStatementBinding(@NonNull LinearLayout rootView,
      @NonNull TextView agreementText, @NonNull TextView contentText,
      @NonNull TextView disagreementText) {
    this.root = rootView;
    this.agreementText = agreementText;
    this.contentText = contentText;
    this.disagreementText = disagreementText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }
}
