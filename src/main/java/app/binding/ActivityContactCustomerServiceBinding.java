/*
 * Binds the contact-customer-service layout into one object whose final fields hold the included
 * title binding, three text views, a QR container with its image, and a save text view. inflate
 * always ends in bind, and bind checks the children in a fixed order: include_title,
 * method_title_tv, qr_cl, qr_iv, save_tv, wx_tv, wy_tv. When several are absent, only the first in
 * that order is reported, and the binding is built only when all are found.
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

public final class ActivityContactCustomerServiceBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final CommonTitle4Binding includeTitle;

  @NonNull
  public final TextView methodTitleTv;

  @NonNull
  public final ConstraintLayout qrCl;

  @NonNull
  public final ImageView qrIv;

  @NonNull
  public final TextView saveTv;

  @NonNull
  public final TextView wxTv;

  @NonNull
  public final TextView wyTv;

  @NonNull
  public static ActivityContactCustomerServiceBinding inflate(
      @NonNull LayoutInflater inflater) {
    // The null parent and false flag leave the returned root detached, so the caller must add it
    // to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityContactCustomerServiceBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent's layout params are applied, but the view is never attached during inflation.
    // Adding it afterward keeps the two steps separate, and attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_contact_customer_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  private ActivityContactCustomerServiceBinding(@NonNull ConstraintLayout rootView,
      @NonNull CommonTitle4Binding includeTitle,
      @NonNull TextView methodTitleTv, @NonNull ConstraintLayout qrCl,
      @NonNull ImageView qrIv, @NonNull TextView saveTv,
      @NonNull TextView wxTv, @NonNull TextView wyTv) {
    this.root = rootView;
    this.includeTitle = includeTitle;
    this.methodTitleTv = methodTitleTv;
    this.qrCl = qrCl;
    this.qrIv = qrIv;
    this.saveTv = saveTv;
    this.wxTv = wxTv;
    this.wyTv = wyTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityContactCustomerServiceBinding bind(@NonNull View rootView) {
    int id;
// Each lookup stores its ID in id before searching, so whichever lookup fails leaves exactly that
// ID for the error message below the block.
missingId: {
      id = R.id.include_title;
      View includeTitle = ViewBindings.findChildViewById(rootView, id);
      if (includeTitle == null) {
        break missingId;
      }
      // A missing view inside the included title makes this nested bind throw with that inner
      // view's ID instead of one from this layout.
      CommonTitle4Binding binding_includeTitle = CommonTitle4Binding.bind(includeTitle);
      id = R.id.method_title_tv;
      TextView methodTitleTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (methodTitleTv == null) {
        break missingId;
      }

      id = R.id.qr_cl;
      // The found view is cast to the declared type, so a view of another class under qr_cl throws
      // ClassCastException rather than reporting a missing view.
      ConstraintLayout qrCl = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (qrCl == null) {
        break missingId;
      }

      id = R.id.qr_iv;
      ImageView qrIv = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (qrIv == null) {
        break missingId;
      }

      id = R.id.save_tv;
      TextView saveTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (saveTv == null) {
        break missingId;
      }

      id = R.id.wx_tv;
      TextView wxTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (wxTv == null) {
        break missingId;
      }

      id = R.id.wy_tv;
      TextView wyTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (wyTv == null) {
        break missingId;
      }

      return new ActivityContactCustomerServiceBinding((ConstraintLayout) rootView, binding_includeTitle, methodTitleTv, qrCl, qrIv, saveTv, wxTv, wyTv);
    }
    // getResourceName gives the full package:type/entry name, so a missing qr_iv yields a message
    // ending in ":id/qr_iv".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
