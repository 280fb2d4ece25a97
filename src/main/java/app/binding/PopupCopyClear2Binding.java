/*
 * Binds the popup_copy_clear2 layout: inflate builds a LinearLayout root and bind finds its three
 * text views, copy_tv, del_all_tv and del_tv, returning an instance only when all are present and
 * throwing otherwise.
 */
package app.binding;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bl.painting.R;

public final class PopupCopyClear2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each of these is set once by the private constructor and is non-null for any instance bind
   * returns.
   */
  @NonNull
  public final TextView copyTv;

  @NonNull
  public final TextView delAllTv;

  @NonNull
  public final TextView delTv;

  private PopupCopyClear2Binding(@NonNull LinearLayout rootView,
      @NonNull TextView copyTv, @NonNull TextView delAllTv,
      @NonNull TextView delTv) {
    this.rootView = rootView;
    this.copyTv = copyTv;
    this.delAllTv = delAllTv;
    this.delTv = delTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupCopyClear2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupCopyClear2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent only for layout params; attaching is left to addView below, which needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.popup_copy_clear2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupCopyClear2Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.copy_tv;
      TextView copyTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (copyTv == null) {
        break missingId;
      }

      id = R.id.del_all_tv;
      TextView delAllTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (delAllTv == null) {
        break missingId;
      }

      id = R.id.del_tv;
      TextView delTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (delTv == null) {
        break missingId;
      }

      return new PopupCopyClear2Binding((LinearLayout) rootView, copyTv, delAllTv, delTv);
    }
    // Example: if copy_tv and del_all_tv are found but del_tv is not, id holds R.id.del_tv and the
    // message ends with its resource name, package:id/del_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
