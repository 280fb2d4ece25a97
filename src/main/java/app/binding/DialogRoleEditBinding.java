/*
 * Wraps the inflated dialog_role_edit layout, whose root is a LinearLayout, and exposes two edit
 * fields and one text view as final public fields. Both inflate overloads inflate the layout and
 * pass the root to bind. bind resolves et_desc, et_name and tv_ensure in that order and throws a
 * NullPointerException naming the first one absent.
 */
package app.binding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bl.painting.R;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;

/**
 * A view binding for the layout R.layout.dialog_role_edit.
 */
public final class DialogRoleEditBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  /**
   * The field for the et_desc view.
   */
  @NonNull
  public final EditText descEdit;

  /**
   * The field for the et_name view.
   */
  @NonNull
  public final EditText nameEdit;

  /**
   * The field for the tv_ensure view.
   */
  @NonNull
  public final TextView ensureText;

  /**
   * Reached only through bind with non-null views. The ids map as et_desc to descEdit, et_name to
   * nameEdit and tv_ensure to ensureText.
   */
  private DialogRoleEditBinding(@NonNull LinearLayout rootView, @NonNull EditText etDesc,
      @NonNull EditText etName, @NonNull TextView tvEnsure) {
    this.root = rootView;
    this.descEdit = etDesc;
    this.nameEdit = etName;
    this.ensureText = tvEnsure;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogRoleEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRoleEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the layout root is returned, while a non-null parent still
    // supplies LayoutParams.
    View root = inflater.inflate(R.layout.dialog_role_edit, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it unchecked.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRoleEditBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out skips the return. id then holds the first missing view's id, so a layout
    // lacking both edit fields reports only et_desc.
    missingId: {
      id = R.id.et_desc;
      EditText etDesc = ViewBindings.findChildViewById(rootView, id);
      if (etDesc == null) {
        break missingId;
      }

      id = R.id.et_name;
      EditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.tv_ensure;
      TextView tvEnsure = ViewBindings.findChildViewById(rootView, id);
      if (tvEnsure == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails on this cast with a ClassCastException.
      return new DialogRoleEditBinding((LinearLayout) rootView, etDesc, etName, tvEnsure);
    }
    // getResourceName yields the readable package:type/entry form of the failing id for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
