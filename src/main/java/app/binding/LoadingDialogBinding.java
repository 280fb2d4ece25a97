package app.binding;

import O0O00ooo.Oo0_2;
import O0O00ooo.u30070u3007oO08_2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bl.painting.R;

import u3007o08u30078888.oo8O_2;
import u3007o08u30078888.u30070O880OO_2;

/**
 * A view binding for the layout R.layout.dialog_loading.
 */
public final class LoadingDialogBinding implements Oo0_2 {
  @u30070O880OO_2
  private final RelativeLayout root;

  /**
   * The field for the imageView view.
   */
  @u30070O880OO_2
  public final ImageView imageView;

  /**
   * The field for the txt_info view.
   */
  @u30070O880OO_2
  public final TextView infoText;

  /**
   * Only bind reaches this constructor, after every view has been found.
   */
  private LoadingDialogBinding(@u30070O880OO_2 RelativeLayout rootView, @u30070O880OO_2 ImageView imageView,
      @u30070O880OO_2 TextView txtInfo) {
    this.root = rootView;
    this.imageView = imageView;
    this.infoText = txtInfo;
  }

  @Override
  @u30070O880OO_2
  public RelativeLayout getRoot() {
    return root;
  }

  @u30070O880OO_2
  public static LoadingDialogBinding inflate(@u30070O880OO_2 LayoutInflater inflater) {
    // No parent is given, so nothing supplies layout params and the root is not attached.
    return inflate(inflater, null, false);
  }

  @u30070O880OO_2
  public static LoadingDialogBinding inflate(@u30070O880OO_2 LayoutInflater inflater,
      @oo8O_2 ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. A null parent with attachToParent true makes
    // addView below throw.
    View root = inflater.inflate(R.layout.dialog_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @u30070O880OO_2
  public static LoadingDialogBinding bind(@u30070O880OO_2 View rootView) {
    int id;
    missingId: {
      // id is updated before each lookup so the error below names the first view that was not
      // found.
      id = R.id.imageView;
      ImageView imageView = u30070u3007oO08_2.Oo0(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.txt_info;
      TextView txtInfo = u30070u3007oO08_2.Oo0(rootView, id);
      if (txtInfo == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new LoadingDialogBinding((RelativeLayout) rootView, imageView, txtInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
