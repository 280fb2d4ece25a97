/*
 * Binds a layout holding three image views, two of them named black_tv and white_tv plus a close
 * icon, so callers get them as typed fields. inflate builds the tree and passes its root to bind.
 * bind finds the children in order and either builds the binding or throws, naming the first id
 * that was not found.
 */
package app.binding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bl.painting.R;

public final class DialogInterfaceModeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed ImageView even though the id is black_tv, so the view in the layout under that id must
   * be an ImageView or the cast in bind fails.
   */
  @NonNull
  public final ImageView blackTv;

  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final ImageView whiteTv;

  /**
   * Reached only from bind after all three lookups succeed, so no field is null.
   */
  private DialogInterfaceModeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView blackTv, @NonNull ImageView closeIv, @NonNull ImageView whiteTv) {
    this.rootView = rootView;
    this.blackTv = blackTv;
    this.closeIv = closeIv;
    this.whiteTv = whiteTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInterfaceModeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates unattached and without parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInterfaceModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is fixed to false in the inflater call and done by hand below, and only when
    // attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_interface_mode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInterfaceModeBinding bind(@NonNull View rootView) {
    // Tracks the id being searched, so the exception can name the one that failed.
    int id;
    // Leaving this block early means the view with the current id was not found.
    missingId: {
      // Fixed search order: for example, if close_iv is missing but black_tv is present, the
      // search stops at close_iv and white_tv is never checked.
      id = R.id.black_tv;
      ImageView blackTv = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (blackTv == null) {
        break missingId;
      }

      id = R.id.close_iv;
      ImageView closeIv = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (closeIv == null) {
        break missingId;
      }

      id = R.id.white_tv;
      ImageView whiteTv = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (whiteTv == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new DialogInterfaceModeBinding((ConstraintLayout) rootView, blackTv, closeIv, whiteTv);
    }
    // Builds the full resource name of the missing id for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
