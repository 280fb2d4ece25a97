/*
 * Binds the progress dialog layout, a LinearLayout root whose button text, cancel layout, progress
 * bar and tip text become final fields. inflate builds the tree from the layout resource and
 * defers to bind. bind must find all four children before a binding exists, so a returned instance
 * never holds a null view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bl.painting.R;

public final class DialogProgressViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnText;

  @NonNull
  public final LinearLayout cancelLayout;

  @NonNull
  public final ProgressBar checkProgress;

  @NonNull
  public final TextView infoTipTv;

  /**
   * Field names differ from the layout ids they come from: cancelLayout holds the view with id
   * cancelBtn, checkProgress holds checkProgressBar, and infoTipTv holds infoTipTextView.
   */
  private DialogProgressViewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnText, @NonNull LinearLayout cancelBtn,
      @NonNull ProgressBar checkProgressBar,
      @NonNull TextView infoTipTextView) {
    this.rootView = rootView;
    this.btnText = btnText;
    this.cancelLayout = cancelBtn;
    this.checkProgress = checkProgressBar;
    this.infoTipTv = infoTipTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogProgressViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogProgressViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false and adding the root by hand afterwards lets one code
    // path serve both overloads; the one-argument overload passes a null parent, so the root gets
    // no layout params from a container.
    View root = inflater.inflate(R.layout.dialog_progress_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogProgressViewBinding bind(@NonNull View rootView) {
    // Looks up each child view in turn; the first one missing is reported by its id.
    int id;
    missingId: {
      id = R.id.btnText;
      TextView btnText = ViewBindings.findChildViewById(rootView, id);
      if (btnText == null) {
        break missingId;
      }

      // Lookups run in field order, so if both cancelBtn and infoTipTextView are absent the
      // exception names cancelBtn, the earlier one.
      id = R.id.cancelBtn;
      LinearLayout cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.checkProgressBar;
      ProgressBar checkProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (checkProgressBar == null) {
        break missingId;
      }

      id = R.id.infoTipTextView;
      TextView infoTipTextView = ViewBindings.findChildViewById(rootView, id);
      if (infoTipTextView == null) {
        break missingId;
      }

      return new DialogProgressViewBinding((LinearLayout) rootView, btnText, cancelBtn,
          checkProgressBar, infoTipTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
