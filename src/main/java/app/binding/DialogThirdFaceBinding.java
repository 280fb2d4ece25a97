/*
 * Holds the four text views of the dialog_third_face layout, one for cancel and three labelled
 * nine, six and third, under a RelativeLayout root. inflate creates the view tree and calls bind,
 * which looks up all four children in order. A missing child throws NullPointerException with that
 * child's resource name instead of returning a partly bound object.
 */
package app.binding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bl.painting.R;

public final class DialogThirdFaceBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  /**
   * Bound from id m_cancle_tv; the field name uses a different spelling from the id, so a search
   * for either name alone will not find the other.
   */
  @NonNull
  public final TextView cancelText;

  @NonNull
  public final TextView nineText;

  @NonNull
  public final TextView sixText;

  @NonNull
  public final TextView thirdText;

  /**
   * Private; only bind creates instances, in the order cancel, nine, six, third.
   */
  private DialogThirdFaceBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView mCancleTv, @NonNull TextView mNineTv,
      @NonNull TextView mSixTv, @NonNull TextView mThirdTv) {
    this.root = rootView;
    this.cancelText = mCancleTv;
    this.nineText = mNineTv;
    this.sixText = mSixTv;
    this.thirdText = mThirdTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogThirdFaceBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root has no parent and no layout params derived
    // from one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogThirdFaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation, so the returned view is always the dialog root.
    View root = inflater.inflate(R.layout.dialog_third_face, parent, false);
    // A true attachToParent needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogThirdFaceBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds that view's ID for the error message.
    int id;
    // The four lookups run in a fixed order; the first null result skips the rest, leaving id set
    // to that view's id.
    missingId: {
      id = R.id.m_cancle_tv;
      TextView mCancleTv = ViewBindings.findChildViewById(rootView, id);
      if (mCancleTv == null) {
        break missingId;
      }

      id = R.id.m_nine_tv;
      TextView mNineTv = ViewBindings.findChildViewById(rootView, id);
      if (mNineTv == null) {
        break missingId;
      }

      id = R.id.m_six_tv;
      TextView mSixTv = ViewBindings.findChildViewById(rootView, id);
      if (mSixTv == null) {
        break missingId;
      }

      id = R.id.m_third_tv;
      TextView mThirdTv = ViewBindings.findChildViewById(rootView, id);
      if (mThirdTv == null) {
        break missingId;
      }

      // Reached only if all four text views were found; the root must be a RelativeLayout or the
      // cast throws.
      return new DialogThirdFaceBinding((RelativeLayout) rootView, mCancleTv, mNineTv, mSixTv,
          mThirdTv);
    }
    // getResourceName turns the failing int id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
