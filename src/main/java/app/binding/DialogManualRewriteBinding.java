/*
 * Inflates the dialog_manual_rewrite layout or binds an existing view tree, then keeps its
 * ConstraintLayout root and four required views in final fields: three TextViews and one EditText.
 * Both inflate overloads delegate to bind, the only caller of the private constructor. bind throws
 * a NullPointerException that names the first id it fails to find.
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
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bl.painting.R;

public final class DialogManualRewriteBinding implements ViewBinding{

  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final TextView cancelText;

  @NonNull
  public final EditText inputEdit;

  @NonNull
  public final TextView okText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public static DialogManualRewriteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent only lends layout parameters during inflation and receives the view afterwards when
   * attachToParent is true; a null parent with true fails at addView.
   */
  @NonNull
  public static DialogManualRewriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_manual_rewrite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogManualRewriteBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with the id of the missing view.
    int id;
    // Lookups run cancel_tv, input_et, ok_tv, then title_tv; if both input_et and title_tv are
    // missing, only input_et is reported.
    missingId: {
      id = R.id.cancel_tv;
      TextView cancelTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (cancelTv == null) {
        break missingId;
      }

      id = R.id.input_et;
      EditText inputEt = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (inputEt == null) {
        break missingId;
      }

      id = R.id.ok_tv;
      TextView okTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (okTv == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // A rootView that is not a ConstraintLayout fails here with ClassCastException instead of
      // the missing-view error.
      return new DialogManualRewriteBinding((ConstraintLayout) rootView, cancelTv, inputEt, okTv,
          titleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Fields take names other than the ids: cancelText holds cancel_tv, inputEdit holds input_et,
   * okText holds ok_tv and titleText holds title_tv.
   */
  private DialogManualRewriteBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView cancelText, @NonNull EditText inputEdit, @NonNull TextView okText,
      @NonNull TextView titleText) {
    this.root = rootView;
    this.cancelText = cancelText;
    this.inputEdit = inputEdit;
    this.okText = okText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

}
