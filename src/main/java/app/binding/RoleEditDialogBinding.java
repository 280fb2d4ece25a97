package app.binding;

import O0O00ooo.Oo0_2;
import O0O00ooo.u30070u3007oO08_2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bl.painting.R;

import u3007o08u30078888.oo8O_2;
import u3007o08u30078888.u30070O880OO_2;

/**
 * A view binding for the layout R.layout.dialog_role_edit.
 */
public final class RoleEditDialogBinding implements Oo0_2 {
  @u30070O880OO_2
  private final LinearLayout root;

  /**
   * The field for the et_desc view.
   */
  @u30070O880OO_2
  public final EditText descEdit;

  /**
   * The field for the et_name view.
   */
  @u30070O880OO_2
  public final EditText nameEdit;

  /**
   * The field for the tv_ensure view.
   */
  @u30070O880OO_2
  public final TextView ensureText;

  /**
   * Private, so instances come only from bind with all three views present.
   */
  private RoleEditDialogBinding(@u30070O880OO_2 LinearLayout rootView, @u30070O880OO_2 EditText etDesc,
      @u30070O880OO_2 EditText etName, @u30070O880OO_2 TextView tvEnsure) {
    this.root = rootView;
    this.descEdit = etDesc;
    this.nameEdit = etName;
    this.ensureText = tvEnsure;
  }

  @Override
  @u30070O880OO_2
  public LinearLayout getRoot() {
    return root;
  }

  @u30070O880OO_2
  public static RoleEditDialogBinding inflate(@u30070O880OO_2 LayoutInflater inflater) {
    // The root is inflated with no parent, so it gets no container layout params and stays
    // unattached.
    return inflate(inflater, null, false);
  }

  @u30070O880OO_2
  public static RoleEditDialogBinding inflate(@u30070O880OO_2 LayoutInflater inflater,
      @oo8O_2 ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view. The parent only supplies layout params, and addView
    // below attaches the same root that is then bound.
    View root = inflater.inflate(R.layout.dialog_role_edit, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @u30070O880OO_2
  public static RoleEditDialogBinding bind(@u30070O880OO_2 View rootView) {
    int id;
    missingId: {
      // The lookup order decides which id is reported when several are missing. id always holds
      // the current one at a break.
      id = R.id.et_desc;
      EditText etDesc = u30070u3007oO08_2.Oo0(rootView, id);
      if (etDesc == null) {
        break missingId;
      }

      id = R.id.et_name;
      EditText etName = u30070u3007oO08_2.Oo0(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.tv_ensure;
      TextView tvEnsure = u30070u3007oO08_2.Oo0(rootView, id);
      if (tvEnsure == null) {
        break missingId;
      }

      // This throws ClassCastException if the layout's root is not a LinearLayout.
      return new RoleEditDialogBinding((LinearLayout) rootView, etDesc, etName, tvEnsure);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
