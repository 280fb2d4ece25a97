/*
 * Binds the consent privacy dialog layout, a ConstraintLayout root with one ImageView and three
 * TextViews. The inflate overloads build the tree from R.layout.dialog_consent_privacy and pass it
 * to bind. bind resolves the four ids in order and either returns a holder with every field set or
 * throws, naming the first id it could not find.
 */
package app.binding;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bl.painting.R;

public final class DialogConsentPrivacyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final TextView privacyTv;

  @NonNull
  public final TextView okTv;

  @NonNull
  public final TextView userStatementTv;

  /**
   * Parameter names differ from the fields they fill, for example ivClose into closeIv, so only
   * the argument order has to match the call in bind.
   */
  private DialogConsentPrivacyBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivClose, @NonNull TextView privacy,
      @NonNull TextView tvOk, @NonNull TextView userStatement) {
    this.rootView = rootView;
    this.closeIv = ivClose;
    this.privacyTv = privacy;
    this.okTv = tvOk;
    this.userStatementTv = userStatement;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogConsentPrivacyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogConsentPrivacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is a separate step so the parent can supply layout params even when attachToParent
    // is false.
    View root = inflater.inflate(R.layout.dialog_consent_privacy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogConsentPrivacyBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    missingId: {
      // The layout id iv_close differs from the field name closeIv. Renaming the view in the
      // layout means changing this lookup, not the field.
      id = R.id.iv_close;
      ImageView closeIv = ViewBindings.findChildViewById(rootView, id);
      if (closeIv == null) {
        break missingId;
      }

      id = R.id.privacy;
      TextView privacyTv = ViewBindings.findChildViewById(rootView, id);
      if (privacyTv == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      TextView okTv = ViewBindings.findChildViewById(rootView, id);
      if (okTv == null) {
        break missingId;
      }

      id = R.id.user_statement;
      TextView userStatementTv = ViewBindings.findChildViewById(rootView, id);
      if (userStatementTv == null) {
        break missingId;
      }

      // The cast requires the dialog layout's root to be a ConstraintLayout.
      return new DialogConsentPrivacyBinding((ConstraintLayout) rootView, closeIv, privacyTv, okTv,
          userStatementTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message uses the resource name of the failed id, for example the user_statement entry if
    // only the fourth lookup fails.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
