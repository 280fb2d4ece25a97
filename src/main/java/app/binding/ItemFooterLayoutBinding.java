/*
 * Binds the item_footer_layout layout, whose ConstraintLayout root holds a ChineseNumberEditText
 * input and a size text view. bind looks both up by id and builds the binding only when both
 * exist. Otherwise it throws a NullPointerException naming the missing id.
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
import com.bl.aisphhcz.widget.ChineseNumberEditText;

public final class ItemFooterLayoutBinding implements ViewBinding {
  @NonNull
  public final ChineseNumberEditText footerInputEt;

  @NonNull
  public final TextView footerSizeTv;

  @NonNull
  private final ConstraintLayout rootView;

  private ItemFooterLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ChineseNumberEditText footerInputEt, @NonNull TextView footerSizeTv) {
    this.rootView = rootView;
    this.footerInputEt = footerInputEt;
    this.footerSizeTv = footerSizeTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFooterLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root is left unattached and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFooterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_footer_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFooterLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; its id is reported below.
    int id;
    missingId: {
      id = R.id.footer_input_et;
      // Cast to the custom widget type; a view with this id but of another class would fail with
      // ClassCastException rather than the missing-view message.
      ChineseNumberEditText footerInputEt =
          (ChineseNumberEditText) ViewBindings.findChildViewById(rootView, id);
      if (footerInputEt == null) {
        break missingId;
      }

      id = R.id.footer_size_tv;
      TextView footerSizeTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (footerSizeTv == null) {
        break missingId;
      }

      return new ItemFooterLayoutBinding((ConstraintLayout) rootView, footerInputEt, footerSizeTv);
    }
    // id still holds whichever of the two lookups returned null; for example, it is footer_size_tv
    // when the input was found but the size text was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
