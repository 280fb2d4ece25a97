/*
 * Wraps the dialog_verify_phone layout so the code that shows the dialog can reach its two input
 * fields and three text views through typed fields. bind checks each required ID in turn. It
 * either builds the binding around the LinearLayout root or throws an exception naming the first
 * absent view. The inflate overloads only produce a view tree and delegate to bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bl.painting.R;

public final class DialogVerifyPhoneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView bindTv;

  @NonNull
  public final TextView cancelTv;

  @NonNull
  public final EditText codeEt;

  @NonNull
  public final TextView codeTv;

  @NonNull
  public final EditText phoneEt;

  private DialogVerifyPhoneBinding(@NonNull LinearLayout rootView, @NonNull TextView mBindTv,
      @NonNull TextView mCancleTv, @NonNull EditText mCodeEt, @NonNull TextView mCodeTv,
      @NonNull EditText mPhoneEt) {
    this.rootView = rootView;
    this.bindTv = mBindTv;
    // The field name cancelTv differs from its source ID m_cancle_tv; search the layout by the ID
    // as written.
    this.cancelTv = mCancleTv;
    this.codeEt = mCodeEt;
    this.codeTv = mCodeTv;
    this.phoneEt = mPhoneEt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVerifyPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVerifyPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // root stays the inflated LinearLayout whether or not it is attached, because attaching
    // happens through addView after inflation.
    View root = inflater.inflate(R.layout.dialog_verify_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVerifyPhoneBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    // Lookup order is m_bind_tv, m_cancle_tv, m_code_et, m_code_tv, m_phone_et. That order decides
    // which ID the exception reports when more than one is missing.
    missingId: {
      id = R.id.m_bind_tv;
      TextView bindTv = ViewBindings.findChildViewById(rootView, id);
      if (bindTv == null) {
        break missingId;
      }

      id = R.id.m_cancle_tv;
      TextView cancelTv = ViewBindings.findChildViewById(rootView, id);
      if (cancelTv == null) {
        break missingId;
      }

      id = R.id.m_code_et;
      EditText codeEt = ViewBindings.findChildViewById(rootView, id);
      if (codeEt == null) {
        break missingId;
      }

      id = R.id.m_code_tv;
      TextView codeTv = ViewBindings.findChildViewById(rootView, id);
      if (codeTv == null) {
        break missingId;
      }

      id = R.id.m_phone_et;
      EditText phoneEt = ViewBindings.findChildViewById(rootView, id);
      if (phoneEt == null) {
        break missingId;
      }

      return new DialogVerifyPhoneBinding((LinearLayout) rootView, bindTv, cancelTv, codeEt, codeTv,
          phoneEt);
    }
    // id still holds the value set just before the failing lookup, which is why this name matches
    // the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
