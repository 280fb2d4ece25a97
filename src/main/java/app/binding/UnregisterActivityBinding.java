package app.binding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.bl.painting.R;
import com.bl.aisphhcz.utils.ProgressWheel;

/**
 * A view binding for the layout {@code activity_unregister.xml}.
 */
public final class UnregisterActivityBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot. bind requires this root to be a
   * RelativeLayout.
   */
  @u3007o08u30078888.u30070O880OO_2
  private final RelativeLayout rootView;

  @u3007o08u30078888.u30070O880OO_2
  public final Button confirmButton;

  @u3007o08u30078888.u30070O880OO_2
  public final LinearLayout confirmLayout;

  @u3007o08u30078888.u30070O880OO_2
  public final RelativeLayout loadingLayout;

  @u3007o08u30078888.u30070O880OO_2
  public final ProgressWheel progressWheel;

  @u3007o08u30078888.u30070O880OO_2
  public final WebView webView;

  private UnregisterActivityBinding(@u3007o08u30078888.u30070O880OO_2 RelativeLayout rootView,
      @u3007o08u30078888.u30070O880OO_2 Button confirmButton, @u3007o08u30078888.u30070O880OO_2 LinearLayout confirmLayout,
      @u3007o08u30078888.u30070O880OO_2 RelativeLayout loadingLayout,
      @u3007o08u30078888.u30070O880OO_2 ProgressWheel progressWheel, @u3007o08u30078888.u30070O880OO_2 WebView webView) {
    this.rootView = rootView;
    this.confirmButton = confirmButton;
    this.confirmLayout = confirmLayout;
    this.loadingLayout = loadingLayout;
    this.progressWheel = progressWheel;
    this.webView = webView;
  }

  @Override
  @u3007o08u30078888.u30070O880OO_2
  public RelativeLayout getRoot() {
    return rootView;
  }

  @u3007o08u30078888.u30070O880OO_2
  public static UnregisterActivityBinding inflate(@u3007o08u30078888.u30070O880OO_2 LayoutInflater inflater) {
    // With no parent, the root is inflated detached, so none of its layout params are built from a
    // parent.
    return inflate(inflater, null, false);
  }

  @u3007o08u30078888.u30070O880OO_2
  public static UnregisterActivityBinding inflate(@u3007o08u30078888.u30070O880OO_2 LayoutInflater inflater,
      @u3007o08u30078888.oo8O_2 ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false so the inflater can build the root's layout
    // params from it. Adding happens below only when asked.
    View root = inflater.inflate(R.layout.activity_unregister, parent, false);
    // When attachToParent is true, parent must not be null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @u3007o08u30078888.u30070O880OO_2
  public static UnregisterActivityBinding bind(@u3007o08u30078888.u30070O880OO_2 View rootView) {
    int id;
    // Each step stores its id before the null check. The exception then names the first missing
    // view, in this order.
    missingId: {
      id = R.id.confirm;
      Button confirmButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.confirm_layout;
      LinearLayout confirmLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (confirmLayout == null) {
        break missingId;
      }

      id = R.id.loading_layout;
      RelativeLayout loadingLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (loadingLayout == null) {
        break missingId;
      }

      id = R.id.progress_wheel;
      ProgressWheel progressWheel = (ProgressWheel) ViewBindings.findChildViewById(rootView, id);
      if (progressWheel == null) {
        break missingId;
      }

      id = R.id.webView1;
      WebView webView = (WebView) ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      return new UnregisterActivityBinding((RelativeLayout) rootView, confirmButton, confirmLayout,
          loadingLayout, progressWheel, webView);
    }
    // Reached only through a break. id holds the id that came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
