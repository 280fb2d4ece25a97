/*
 * Wraps the common_title3 title bar with typed fields for its image views, text views, divider and
 * inner RelativeLayout. inflate inflates the layout and hands the root to bind. A caller holding
 * an already inflated title view, such as an include, calls bind directly. bind looks up seven
 * children in a fixed order and stops at the first one that is absent. The root view itself fills
 * two of the fields, so only seven ids can cause a failure.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bl.painting.R;

/**
 * Binds common_title3. ActivityMakeMoneyBinding also binds it through an include, so a view
 * missing here fails that screen's bind too, reported with this layout's id.
 */
public final class CommonTitle3Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backIv;

  @NonNull
  public final ImageView rightIv;

  @NonNull
  public final TextView rightTv;

  /**
   * Not a separate child: bind fills this field from the root view, so it is identical to
   * rootView.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final ImageView shareIv;

  @NonNull
  public final TextView titleTv;

  /**
   * Typed as a plain View, so bind applies no cast and accepts any view type under the partline
   * id.
   */
  @NonNull
  public final View partLine;

  @NonNull
  public final RelativeLayout titleLayout;

  @NonNull
  public static CommonTitle3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonTitle3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is read for layout params only; it is added to only when attachToParent is true,
    // so a null parent is acceptable only when attachToParent is false.
    View root = inflater.inflate(R.layout.common_title3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  private CommonTitle3Binding(@NonNull LinearLayout rootView, @NonNull ImageView mBackIv,
      @NonNull ImageView mRightIv, @NonNull TextView mRightTv, @NonNull LinearLayout mRootLl,
      @NonNull ImageView mShareIv, @NonNull TextView mTitleTv, @NonNull View partline,
      @NonNull RelativeLayout titleLayout) {
    this.rootView = rootView;
    this.backIv = mBackIv;
    this.rightIv = mRightIv;
    this.rightTv = mRightTv;
    this.rootLayout = mRootLl;
    this.shareIv = mShareIv;
    this.titleTv = mTitleTv;
    this.partLine = partline;
    this.titleLayout = titleLayout;
  }

  @NonNull
  public static CommonTitle3Binding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message names the missing view.
    int id;
    missingId: {
      id = R.id.m_back_iv;
      ImageView backIv = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (backIv == null) {
        break missingId;
      }

      id = R.id.m_right_iv;
      ImageView rightIv = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (rightIv == null) {
        break missingId;
      }

      id = R.id.m_right_tv;
      TextView rightTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (rightTv == null) {
        break missingId;
      }

      // No lookup happens here, because the root is reused as rootLayout. The cast is unchecked,
      // so a root that is not a LinearLayout throws ClassCastException after the first three
      // lookups have already succeeded. id keeps the value for m_right_tv, but this step cannot
      // break out, so the failure message is unaffected.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.id.m_share_iv;
      ImageView shareIv = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (shareIv == null) {
        break missingId;
      }

      id = R.id.m_title_tv;
      TextView titleTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.partline;
      // Unlike the typed lookups, this result is not cast, so the null check is the only condition
      // this view must meet.
      View partLine = ViewBindings.findChildViewById(rootView, id);
      if (partLine == null) {
        break missingId;
      }

      id = R.id.title_layout;
      RelativeLayout titleLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      return new CommonTitle3Binding((LinearLayout) rootView, backIv, rightIv, rightTv, rootLayout,
          shareIv, titleTv, partLine, titleLayout);
    }
    // id holds the failing lookup. For example, if the three right-side and back views exist but
    // m_share_iv does not, the message ends in id/m_share_iv and m_title_tv, partline and
    // title_layout are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
