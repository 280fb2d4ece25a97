/*
 * Gives typed access to the views of the activity_make_money layout, so callers do not repeat
 * lookups by id. Both inflate overloads end in bind, and a caller that already has an inflated
 * root can call bind directly. bind resolves four children in a fixed order and binds the included
 * title through CommonTitle3Binding. The private constructor only stores the results, and every
 * field is final, so the references never change after binding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bl.painting.R;

public final class ActivityMakeMoneyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView applyTv;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final CommonTitle3Binding titleBinding;

  @NonNull
  public final ImageView qrCodeIv;

  @NonNull
  public static ActivityMakeMoneyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMakeMoneyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while forcing attach to false lets the inflater build layout params from
    // it without adding the view. Attaching is then done by hand, so attachToParent set to true
    // needs a non-null parent, or addView throws.
    View root = inflater.inflate(R.layout.activity_make_money, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  private ActivityMakeMoneyBinding(@NonNull ConstraintLayout rootView, @NonNull TextView applyTv,
      @NonNull ConstraintLayout contentCl, @NonNull CommonTitle3Binding includeTitle,
      @NonNull ImageView qrCodeIv) {
    this.rootView = rootView;
    this.applyTv = applyTv;
    this.contentLayout = contentCl;
    this.titleBinding = includeTitle;
    this.qrCodeIv = qrCodeIv;
  }

  @NonNull
  public static ActivityMakeMoneyBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message names the missing view.
    int id;
    missingId: {
      id = R.id.apply_tv;
      TextView applyTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (applyTv == null) {
        break missingId;
      }

      id = R.id.content_cl;
      ConstraintLayout contentLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.include_title;
      View titleBinding = ViewBindings.findChildViewById(rootView, id);
      if (titleBinding == null) {
        break missingId;
      }
      // The include is bound before qr_code_iv is checked. If a view inside the title is missing,
      // the nested bind throws first, even when qr_code_iv is also missing.
      CommonTitle3Binding binding_titleBinding = CommonTitle3Binding.bind(titleBinding);

      id = R.id.qr_code_iv;
      ImageView qrCodeIv = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (qrCodeIv == null) {
        break missingId;
      }

      // The cast of the root is unchecked, so a root that is not a ConstraintLayout throws
      // ClassCastException instead of the missing-view exception.
      return new ActivityMakeMoneyBinding((ConstraintLayout) rootView, applyTv, contentLayout,
          binding_titleBinding, qrCodeIv);
    }
    // Reached only through a break, with id still holding the lookup that failed. For example, if
    // apply_tv is found but content_cl is not, the message ends in id/content_cl and later views
    // are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
