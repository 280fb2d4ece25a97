/*
 * Binds the item_make_money_strategy layout by finding six views by id under its ConstraintLayout
 * root: an error text, a go text, a RoundImageView, and name, description and status texts.
 * inflate creates the tree and hands it to bind. bind returns a binding only when every lookup
 * succeeds; otherwise it throws a NullPointerException that names the first missing id.
 */
package app.binding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bl.painting.R;
import com.bl.baseutils.widget.RoundImageView;

public final class ItemMakeMoneyStrategyBinding implements ViewBinding {
  @NonNull
  public final TextView errTv;

  @NonNull
  public final TextView goMakeMoneyTv;

  /**
   * Declared among the public view fields but private, and reached only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as RoundImageView, so bind casts the view found under R.id.iv to that class.
   */
  @NonNull
  public final RoundImageView iv;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvStatus;

  private ItemMakeMoneyStrategyBinding(@NonNull ConstraintLayout rootView, @NonNull TextView errTv,
      @NonNull TextView goMakeMoneyTv, @NonNull RoundImageView iv, @NonNull TextView tvDesc,
      @NonNull TextView tvName, @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.errTv = errTv;
    this.goMakeMoneyTv = goMakeMoneyTv;
    this.iv = iv;
    this.tvDesc = tvDesc;
    this.tvName = tvName;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMakeMoneyStrategyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMakeMoneyStrategyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; with attachToParent true the root is added to parent right
    // after, so parent must be non-null in that case.
    View root = inflater.inflate(R.layout.item_make_money_strategy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMakeMoneyStrategyBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; its id is reported below.
    int id;
    missingId: {
      // Lookup order is err_tv, go_make_money_tv, iv, tv_desc, tv_name, tv_status, which differs
      // from the field order; the first absent view in this lookup order is the one reported.
      id = R.id.err_tv;
      TextView errTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (errTv == null) {
        break missingId;
      }

      id = R.id.go_make_money_tv;
      TextView goMakeMoneyTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (goMakeMoneyTv == null) {
        break missingId;
      }

      id = R.id.iv;
      RoundImageView iv = (RoundImageView) ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      return new ItemMakeMoneyStrategyBinding((ConstraintLayout) rootView, errTv, goMakeMoneyTv, iv,
          tvDesc, tvName, tvStatus);
    }
    // Converts the int id saved before the failing lookup into a readable resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
