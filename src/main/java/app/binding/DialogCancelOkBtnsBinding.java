/*
 * Binds a set of dialog buttons whose layout is inflated straight into a caller's container
 * instead of under a root of its own. inflate adds the layout's views to the given parent and then
 * binds the parent itself, so getRoot returns that parent and the four lookups search all of its
 * children. bind stops with a NullPointerException naming the first id it cannot find.
 */
package app.binding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import androidx.annotation.NonNull;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bl.painting.R;

public final class DialogCancelOkBtnsBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView cancelTv;

  @NonNull
  public final TextView okTv;

  @NonNull
  public final RelativeLayout menuLayout;

  @NonNull
  public final ImageView verSepLine;

  private DialogCancelOkBtnsBinding(@NonNull View rootView, @NonNull TextView dlgCancel,
      @NonNull TextView dlgOk, @NonNull RelativeLayout menuLayout, @NonNull ImageView verSepLine) {
    this.rootView = rootView;
    this.cancelTv = dlgCancel;
    this.okTv = dlgOk;
    this.menuLayout = menuLayout;
    this.verSepLine = verSepLine;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCancelOkBtnsBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // There is no fallback root here: the views are inflated into parent and parent becomes the
    // binding's root, so it cannot be absent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the new views to parent; its return value is not needed
    // because binding starts from parent.
    inflater.inflate(R.layout.dialog_cancel_ok_btns, parent);
    return bind(parent);
  }

  @NonNull
  public static DialogCancelOkBtnsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.dlg_cancel;
      TextView cancelTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (cancelTv == null) {
        break missingId;
      }

      id = R.id.dlg_ok;
      TextView okTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (okTv == null) {
        break missingId;
      }

      id = R.id.menu_layout;
      RelativeLayout menuLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (menuLayout == null) {
        break missingId;
      }

      id = R.id.ver_sep_line;
      ImageView verSepLine = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (verSepLine == null) {
        break missingId;
      }

      // rootView is kept as a plain View with no cast, so any container type passed to inflate or
      // bind is accepted.
      return new DialogCancelOkBtnsBinding(rootView, cancelTv, okTv, menuLayout, verSepLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
