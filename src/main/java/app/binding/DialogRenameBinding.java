/*
 * Binds the dialog_rename layout, a LinearLayout with cancel and submit TextViews and the renameEt
 * EditText, into one object with final fields. Callers inflate through either overload or pass an
 * existing tree to bind. bind resolves cancel_tv, rename_et and submit_tv in that order and throws
 * on the first absent id, so a constructed instance always carries all three views.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bl.painting.R;

public final class DialogRenameBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final TextView cancelTv;

  @NonNull
  public final EditText renameEt;

  @NonNull
  public final TextView submitTv;

  @NonNull
  public static DialogRenameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRenameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied only after inflation, so bind runs on the same root whether or not
    // it was added to parent; a true flag with a null parent throws at addView.
    View root = inflater.inflate(R.layout.dialog_rename, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  private DialogRenameBinding(@NonNull LinearLayout rootView,
      @NonNull TextView cancelTv, @NonNull EditText renameEt,
      @NonNull TextView submitTv) {
    this.root = rootView;
    this.cancelTv = cancelTv;
    this.renameEt = renameEt;
    this.submitTv = submitTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogRenameBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      id = R.id.cancel_tv;
      TextView cancelTv = ViewBindings.findChildViewById(rootView, id);
      if (cancelTv == null) {
        break missingId;
      }

      id = R.id.rename_et;
      // The lookup result is assigned as an EditText, so a view with this id of another class
      // fails here with ClassCastException rather than reaching the null check.
      EditText renameEt = ViewBindings.findChildViewById(rootView, id);
      if (renameEt == null) {
        break missingId;
      }

      id = R.id.submit_tv;
      TextView submitTv = ViewBindings.findChildViewById(rootView, id);
      if (submitTv == null) {
        break missingId;
      }

      // The root cast assumes the layout's top element is a LinearLayout.
      return new DialogRenameBinding((LinearLayout) rootView, cancelTv, renameEt, submitTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
