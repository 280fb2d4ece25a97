/*
 * Binds the common_title4 layout, giving typed references to three ImageViews, three TextViews, a
 * plain View and a RelativeLayout under a LinearLayout root. inflate builds the layout and calls
 * bind. bind searches those eight ids in a fixed order and throws with the resource name of the
 * first one missing. rootLl is never searched by id: it is the root itself, so the rootLl field
 * and getRoot return the same object.
 */
package app.binding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bl.painting.R;

public final class CommonTitle4Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backIv;

  @NonNull
  public final ImageView rightIv;

  @NonNull
  public final TextView rightTv;

  @NonNull
  public final TextView rightTv2;

  /**
   * Same object as rootView, exposed as a public field rather than only through getRoot.
   */
  @NonNull
  public final LinearLayout rootLl;

  @NonNull
  public final ImageView shareIv;

  @NonNull
  public final TextView titleTv;

  /**
   * Bound as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View partline;

  @NonNull
  public final RelativeLayout titleLayout;

  private CommonTitle4Binding(@NonNull LinearLayout rootView, @NonNull ImageView mBackIv,
      @NonNull ImageView mRightIv, @NonNull TextView mRightTv, @NonNull TextView mRightTv2,
      @NonNull LinearLayout mRootLl, @NonNull ImageView mShareIv, @NonNull TextView mTitleTv,
      @NonNull View partline, @NonNull RelativeLayout titleLayout) {
    this.rootView = rootView;
    this.backIv = mBackIv;
    this.rightIv = mRightIv;
    this.rightTv = mRightTv;
    this.rightTv2 = mRightTv2;
    this.rootLl = mRootLl;
    this.shareIv = mShareIv;
    this.titleTv = mTitleTv;
    this.partline = partline;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonTitle4Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonTitle4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params because attachToRoot is false; attaching happens next
    // and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.common_title4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonTitle4Binding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    // Example: if m_title_tv is absent, the four icon and text views before it are found and
    // rootLl is cast, then the block exits with id equal to R.id.m_title_tv and partline and
    // title_layout are never searched.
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

      // This cast runs between the lookups, so a root that is not a LinearLayout fails with
      // ClassCastException here, before m_share_iv or any later view is checked.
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

      // The second cast yields the same object already held in rootLl, so both constructor
      // arguments refer to one view.
      return new CommonTitle4Binding((LinearLayout) rootView, backIv, rightIv, rightTv, rightTv2,
          rootLl, shareIv, titleTv, partline, titleLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
