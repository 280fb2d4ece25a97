/*
 * Binds a title bar layout whose LinearLayout root holds back, right and share images, two
 * right-side texts, a title text, a divider view and a RelativeLayout title area. inflate builds
 * the tree and defers to bind, which checks eight children in a fixed order and throws on the
 * first absent one. The root is also stored as rootLl, so rootLl and getRoot return the same
 * object.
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
import android.widget.TextView;

import com.bl.painting.R;

public final class CommonTitle6Binding implements ViewBinding {
  @NonNull
  public final ImageView backIv;

  @NonNull
  public final ImageView rightIv;

  @NonNull
  public final TextView rightTv;

  @NonNull
  public final TextView rightTv2;

  @NonNull
  public final LinearLayout rootLl;

  @NonNull
  public final ImageView shareIv;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final View partline;

  @NonNull
  public final RelativeLayout titleLayout;

  /**
   * rootView and rootLl receive the same object when called from bind.
   */
  private CommonTitle6Binding(@NonNull LinearLayout rootView,
      @NonNull ImageView backIv, @NonNull ImageView rightIv,
      @NonNull TextView rightTv, @NonNull TextView rightTv2,
      @NonNull LinearLayout rootLl, @NonNull ImageView shareIv,
      @NonNull TextView titleTv, @NonNull View partline,
      @NonNull RelativeLayout titleLayout) {
    this.root = rootView;
    this.backIv = backIv;
    this.rightIv = rightIv;
    this.rightTv = rightTv;
    this.rightTv2 = rightTv2;
    this.rootLl = rootLl;
    this.shareIv = shareIv;
    this.titleTv = titleTv;
    this.partline = partline;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  private final LinearLayout root;

  @NonNull
  public static CommonTitle6Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonTitle6Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with parent for LayoutParams but no auto-attach; addView is done explicitly, so
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.common_title6, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonTitle6Binding bind(@NonNull View rootView) {
    // ViewBindings.findChildViewById searches only the root's descendants, so every id checked
    // here must belong to a child, never to the root itself.
    int id;
    // The labeled block sends any failed lookup to the exception code, with id naming that lookup;
    // e.g. a missing m_title_tv leaves id equal to R.id.m_title_tv.
    missingId: {
      id = R.id.m_back_iv;
      ImageView backIv = ViewBindings.findChildViewById(rootView, id);
      if (backIv == null) {
        break missingId;
      }

      id = R.id.m_right_iv;
      ImageView rightIv = ViewBindings.findChildViewById(rootView, id);
      if (rightIv == null) {
        break missingId;
      }

      id = R.id.m_right_tv;
      TextView rightTv = ViewBindings.findChildViewById(rootView, id);
      if (rightTv == null) {
        break missingId;
      }

      id = R.id.m_right_tv2;
      TextView rightTv2 = ViewBindings.findChildViewById(rootView, id);
      if (rightTv2 == null) {
        break missingId;
      }

      // The root view itself is the m_root_ll layout.
      LinearLayout rootLl = (LinearLayout) rootView;

      id = R.id.m_share_iv;
      ImageView shareIv = ViewBindings.findChildViewById(rootView, id);
      if (shareIv == null) {
        break missingId;
      }

      id = R.id.m_title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // Kept as a plain View, so a view of any type with this id satisfies the lookup.
      id = R.id.partline;
      View partline = ViewBindings.findChildViewById(rootView, id);
      if (partline == null) {
        break missingId;
      }

      id = R.id.title_layout;
      RelativeLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; it throws ClassCastException otherwise.
      return new CommonTitle6Binding((LinearLayout) rootView, backIv, rightIv, rightTv, rightTv2,
          rootLl, shareIv, titleTv, partline, titleLayout);
    }
    // Turns the stored id into its resource name so the message identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
