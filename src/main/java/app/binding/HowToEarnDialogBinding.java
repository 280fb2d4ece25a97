package app.binding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bl.painting.R;

/**
 * A view binding for the layout {@code dialog_how_to_earn.xml}.
 */
public final class HowToEarnDialogBinding implements ViewBinding {
  /**
   * Root of the inflated layout. bind requires this root to be a RelativeLayout.
   */
  @u3007o08u30078888.u30070O880OO_2
  private final RelativeLayout rootView;

  @u3007o08u30078888.u30070O880OO_2
  public final TextView contentText;

  @u3007o08u30078888.u30070O880OO_2
  public final TextView applyText;

  private HowToEarnDialogBinding(@u3007o08u30078888.u30070O880OO_2 RelativeLayout rootView,
      @u3007o08u30078888.u30070O880OO_2 TextView contentText, @u3007o08u30078888.u30070O880OO_2 TextView applyText) {
    this.rootView = rootView;
    this.contentText = contentText;
    this.applyText = applyText;
  }

  @Override
  @u3007o08u30078888.u30070O880OO_2
  public RelativeLayout getRoot() {
    return rootView;
  }

  @u3007o08u30078888.u30070O880OO_2
  public static HowToEarnDialogBinding inflate(@u3007o08u30078888.u30070O880OO_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @u3007o08u30078888.u30070O880OO_2
  public static HowToEarnDialogBinding inflate(@u3007o08u30078888.u30070O880OO_2 LayoutInflater inflater,
      @u3007o08u30078888.oo8O_2 ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false so it can supply the root's layout params.
    // Adding happens below only when asked.
    View root = inflater.inflate(R.layout.dialog_how_to_earn, parent, false);
    // When attachToParent is true, parent must not be null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @u3007o08u30078888.u30070O880OO_2
  public static HowToEarnDialogBinding bind(@u3007o08u30078888.u30070O880OO_2 View rootView) {
    int id;
    // id is set before each lookup, so a break reports the first missing view: content_tv, then
    // tv_apply.
    missingId: {
      id = R.id.content_tv;
      TextView contentText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.tv_apply;
      TextView applyText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (applyText == null) {
        break missingId;
      }

      return new HowToEarnDialogBinding((RelativeLayout) rootView, contentText, applyText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
