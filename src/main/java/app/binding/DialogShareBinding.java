/*
 * Binds the dialog_share layout to typed fields: a close icon and three LinearLayout containers
 * for link, poster and wx entries under a RelativeLayout root. Callers get an instance either by
 * inflating through the static overloads or by passing an existing tree to bind; both paths end in
 * bind's ordered lookups. The fields are final and set once in the private constructor, so the
 * factories are the only way to get an instance.
 */
package app.binding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.bl.painting.R;

public final class DialogShareBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final LinearLayout linkContainer;

  @NonNull
  public final LinearLayout posterContainer;

  @NonNull
  public final LinearLayout wxContainer;

  /**
   * Private so every instance comes from bind, which has already checked each view for null.
   */
  private DialogShareBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView mCloseIv, @NonNull LinearLayout mLinkLl,
      @NonNull LinearLayout mPosterLl, @NonNull LinearLayout mWxLl) {
    this.root = rootView;
    this.closeIcon = mCloseIv;
    this.linkContainer = mLinkLl;
    this.posterContainer = mPosterLl;
    this.wxContainer = mWxLl;
  }

  @NonNull
  @Override
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here; adding to it happens after inflation so the
    // returned root stays the dialog's RelativeLayout.
    View root = inflater.inflate(R.layout.dialog_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShareBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order m_close_iv, m_link_ll, m_poster_ll, m_wx_ll; with two IDs missing,
    // say m_link_ll and m_wx_ll, the exception reports only m_link_ll.
    missingId: {
      id = R.id.m_close_iv;
      ImageView mCloseIv = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (mCloseIv == null) {
        break missingId;
      }

      id = R.id.m_link_ll;
      LinearLayout mLinkLl = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (mLinkLl == null) {
        break missingId;
      }

      id = R.id.m_poster_ll;
      LinearLayout mPosterLl = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (mPosterLl == null) {
        break missingId;
      }

      id = R.id.m_wx_ll;
      LinearLayout mWxLl = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (mWxLl == null) {
        break missingId;
      }

      // The root cast needs the layout's top element to be a RelativeLayout; any other type fails
      // here with ClassCastException rather than the missing-view exception.
      return new DialogShareBinding((RelativeLayout) rootView, mCloseIv, mLinkLl, mPosterLl, mWxLl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
