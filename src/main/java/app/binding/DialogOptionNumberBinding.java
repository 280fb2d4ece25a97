/*
 * Holds typed references to the views of the dialog_option_number layout, whose root is a
 * RelativeLayout. Both inflate overloads inflate without attaching, add the root to the parent
 * only on request, and pass it to bind. bind looks up nine required children in a fixed order,
 * storing each under a field name without the m_ prefix of its id, so m_close_iv ends up in
 * closeIv. The binding is built only when every lookup succeeds; otherwise the first missing id
 * becomes a NullPointerException naming its resource.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bl.painting.R;

public final class DialogOptionNumberBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final EditText customEt;

  @NonNull
  public final LinearLayout defaultLl;

  @NonNull
  public final TextView defaultTv;

  /**
   * The four s-fields are declared as s1500Tv, s3000Tv, s500Tv, s800Tv, which is string order of
   * their ids, not numeric order.
   */
  @NonNull
  public final TextView s1500Tv;

  @NonNull
  public final TextView s3000Tv;

  @NonNull
  public final TextView s500Tv;

  @NonNull
  public final TextView s800Tv;

  @NonNull
  public final TextView sureTv;

  /**
   * Six TextView parameters run in a row from mDefaultTv to mSureTv; a swap among them still
   * compiles but binds the wrong text view, so keep this list in step with the call in bind.
   */
  private DialogOptionNumberBinding(@NonNull RelativeLayout rootView, @NonNull ImageView mCloseIv,
      @NonNull EditText mCustomEt, @NonNull LinearLayout mDefaultLl,
      @NonNull TextView mDefaultTv, @NonNull TextView mS1500Tv, @NonNull TextView mS3000Tv,
      @NonNull TextView mS500Tv, @NonNull TextView mS800Tv, @NonNull TextView mSureTv) {
    this.rootView = rootView;
    this.closeIv = mCloseIv;
    this.customEt = mCustomEt;
    this.defaultLl = mDefaultLl;
    this.defaultTv = mDefaultTv;
    this.s1500Tv = mS1500Tv;
    this.s3000Tv = mS3000Tv;
    this.s500Tv = mS500Tv;
    this.s800Tv = mS800Tv;
    this.sureTv = mSureTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same RelativeLayout object that bind received.
    return rootView;
  }

  @NonNull
  public static DialogOptionNumberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOptionNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Only LayoutParams come from the parent here, because attachToRoot is always false; any
    // attaching is done by hand below.
    View root = inflater.inflate(R.layout.dialog_option_number, parent, false);
    // attachToParent set to true needs a non-null parent, because addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOptionNumberBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id for the error below.
    int id;
    // Lookups run in string order of the ids; m_s1500_tv sorts before m_s500_tv because '1' comes
    // before '5', so if both were absent the error would name m_s1500_tv.
    missingId: {
      id = R.id.m_close_iv;
      ImageView mCloseIv = ViewBindings.findChildViewById(rootView, id);
      if (mCloseIv == null) {
        break missingId;
      }

      id = R.id.m_custom_et;
      EditText mCustomEt = ViewBindings.findChildViewById(rootView, id);
      if (mCustomEt == null) {
        break missingId;
      }

      id = R.id.m_default_ll;
      LinearLayout mDefaultLl = ViewBindings.findChildViewById(rootView, id);
      if (mDefaultLl == null) {
        break missingId;
      }

      id = R.id.m_default_tv;
      TextView mDefaultTv = ViewBindings.findChildViewById(rootView, id);
      if (mDefaultTv == null) {
        break missingId;
      }

      id = R.id.m_s1500_tv;
      TextView mS1500Tv = ViewBindings.findChildViewById(rootView, id);
      if (mS1500Tv == null) {
        break missingId;
      }

      id = R.id.m_s3000_tv;
      TextView mS3000Tv = ViewBindings.findChildViewById(rootView, id);
      if (mS3000Tv == null) {
        break missingId;
      }

      id = R.id.m_s500_tv;
      TextView mS500Tv = ViewBindings.findChildViewById(rootView, id);
      if (mS500Tv == null) {
        break missingId;
      }

      id = R.id.m_s800_tv;
      TextView mS800Tv = ViewBindings.findChildViewById(rootView, id);
      if (mS800Tv == null) {
        break missingId;
      }

      id = R.id.m_sure_tv;
      TextView mSureTv = ViewBindings.findChildViewById(rootView, id);
      if (mSureTv == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; any other root type throws ClassCastException at this
      // cast.
      return new DialogOptionNumberBinding((RelativeLayout) rootView, mCloseIv, mCustomEt, mDefaultLl,
          mDefaultTv, mS1500Tv, mS3000Tv, mS500Tv, mS800Tv, mSureTv);
    }
    // The id left over from the failed step is turned into its package:id/name form, so a missing
    // m_sure_tv gives a message ending in ":id/m_sure_tv".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
