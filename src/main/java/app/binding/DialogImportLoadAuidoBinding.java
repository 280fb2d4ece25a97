/*
 * Gives typed access to the dialog_import_load_auido layout's two LinearLayout containers and its
 * EditText. The flow is inflate, then bind, which finds three children by id and fails with a
 * NullPointerException naming the first one absent. On success it casts the root to LinearLayout
 * and stores all four views.
 */
package app.binding;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.bl.painting.R;

public final class DialogImportLoadAuidoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final LinearLayout cancelButton;

  @NonNull
  public final LinearLayout okButton;

  @NonNull
  public final EditText titleEdit;

  @NonNull
  public static DialogImportLoadAuidoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the returned root is unattached and gets no layout parameters from its own
    // XML attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogImportLoadAuidoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used here only to create layout parameters; attachToParent true requires a
    // non-null parent, since addView is then called on it directly.
    View root = inflater.inflate(R.layout.dialog_import_load_auido, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  private DialogImportLoadAuidoBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout cancelButton, @NonNull LinearLayout okButton,
      @NonNull EditText titleEdit) {
    this.root = rootView;
    this.cancelButton = cancelButton;
    this.okButton = okButton;
    this.titleEdit = titleEdit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogImportLoadAuidoBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds that view's id for the error.
    int id;
    missingId: {
      id = R.id.cancelBtn;
      LinearLayout cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.okBtn;
      LinearLayout okButton = ViewBindings.findChildViewById(rootView, id);
      if (okButton == null) {
        break missingId;
      }

      id = R.id.titleId;
      EditText titleEdit = ViewBindings.findChildViewById(rootView, id);
      if (titleEdit == null) {
        break missingId;
      }

      // The two button fields are LinearLayouts rather than Button widgets, so any click handling
      // is whatever the caller sets on these containers. The root must itself be a LinearLayout
      // for the cast.
      return new DialogImportLoadAuidoBinding((LinearLayout) rootView, cancelButton, okButton,
          titleEdit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
