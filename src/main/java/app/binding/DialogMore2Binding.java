/*
 * Wraps the dialog_more2 layout, a LinearLayout root holding four text views: cancel_tv, del_tv,
 * export_tv and rename_tv. Both inflate overloads end in bind, which fetches the views in a fixed
 * order. It builds the binding only when all four are present; otherwise it throws a
 * NullPointerException naming the first missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bl.painting.R;

public final class DialogMore2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancelTv;

  @NonNull
  public final TextView delTv;

  @NonNull
  public final TextView exportTv;

  @NonNull
  public final TextView renameTv;

  private DialogMore2Binding(@NonNull LinearLayout rootView,
      @NonNull TextView cancelTv, @NonNull TextView delTv,
      @NonNull TextView exportTv, @NonNull TextView renameTv) {
    this.rootView = rootView;
    this.cancelTv = cancelTv;
    this.delTv = delTv;
    this.exportTv = exportTv;
    this.renameTv = renameTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMore2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMore2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the parent without attaching lets the inflater size the root from that container's
    // layout params. The manual addView below does the attaching.
    View root = inflater.inflate(R.layout.dialog_more2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMore2Binding bind(@NonNull View rootView) {
    // Stops at the first view that is missing and reports its id.
    int id;
    // id is reset before every lookup, so after a break it still holds the id that failed. For
    // example, if cancel_tv is found but del_tv is not, the block breaks with id equal to
    // R.id.del_tv, and the message names del_tv.
    missingId: {
      id = R.id.cancel_tv;
      TextView cancelTv = ViewBindings.findChildViewById(rootView, id);
      if (cancelTv == null) {
        break missingId;
      }

      id = R.id.del_tv;
      TextView delTv = ViewBindings.findChildViewById(rootView, id);
      if (delTv == null) {
        break missingId;
      }

      id = R.id.export_tv;
      TextView exportTv = ViewBindings.findChildViewById(rootView, id);
      if (exportTv == null) {
        break missingId;
      }

      id = R.id.rename_tv;
      TextView renameTv = ViewBindings.findChildViewById(rootView, id);
      if (renameTv == null) {
        break missingId;
      }

      return new DialogMore2Binding((LinearLayout) rootView, cancelTv, delTv, exportTv, renameTv);
    }
    // getResourceName gives the full package:type/entry form, so the message shows the id's
    // resource name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
