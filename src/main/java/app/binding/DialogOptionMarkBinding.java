/*
 * Binds the dialog_option_mark layout to typed fields: a close image, a text entry, a default
 * container with its label, a grid, and confirm and title texts. bind looks up seven ids in order
 * and returns a binding only when all are found under a RelativeLayout root. Each inflate overload
 * ends in bind, which throws on the first missing view.
 */
package app.binding;

import com.bl.painting.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class DialogOptionMarkBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView closeIv;

  /**
   * An EditText, so it is the only field here that accepts typed input.
   */
  @NonNull
  public final EditText customEt;

  @NonNull
  public final LinearLayout defaultLl;

  @NonNull
  public final TextView defaultTv;

  /**
   * Here the Gv suffix marks a GridView, unlike the fields ending in Gv in the other bindings,
   * which are GradientView.
   */
  @NonNull
  public final GridView markGv;

  @NonNull
  public final TextView sureTv;

  @NonNull
  public final TextView titleTv;

  /**
   * The m prefix on the parameters is dropped in the field names. bind passes its arguments in
   * this order, and three parameters are TextView, so swapping any two of them would still compile
   * but bind the wrong views.
   */
  private DialogOptionMarkBinding(@NonNull RelativeLayout rootView, @NonNull ImageView mCloseIv,
      @NonNull EditText mCustomEt, @NonNull LinearLayout mDefaultLl, @NonNull TextView mDefaultTv,
      @NonNull GridView mMarkGv, @NonNull TextView mSureTv, @NonNull TextView mTitleTv) {
    this.rootView = rootView;
    this.closeIv = mCloseIv;
    this.customEt = mCustomEt;
    this.defaultLl = mDefaultLl;
    this.defaultTv = mDefaultTv;
    this.markGv = mMarkGv;
    this.sureTv = mSureTv;
    this.titleTv = mTitleTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOptionMarkBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not applied; this suits a dialog whose
    // window supplies the sizing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOptionMarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is attached by addView rather than by the inflater, so the returned root stays the
    // RelativeLayout that bind casts.
    View root = inflater.inflate(R.layout.dialog_option_mark, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOptionMarkBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its id; a null result breaks out of the block with id still holding
    // the id that failed.
    missingId: {
      id = R.id.m_close_iv;
      ImageView closeIv = ViewBindings.findChildViewById(rootView, id);
      if (closeIv == null) {
        break missingId;
      }

      id = R.id.m_custom_et;
      EditText customEt = ViewBindings.findChildViewById(rootView, id);
      if (customEt == null) {
        break missingId;
      }

      id = R.id.m_default_ll;
      LinearLayout defaultLl = ViewBindings.findChildViewById(rootView, id);
      if (defaultLl == null) {
        break missingId;
      }

      id = R.id.m_default_tv;
      TextView defaultTv = ViewBindings.findChildViewById(rootView, id);
      if (defaultTv == null) {
        break missingId;
      }

      // Example: if m_custom_et and the views before it resolve but m_mark_gv does not, the break
      // here reports m_mark_gv, and m_sure_tv and m_title_tv are never searched.
      id = R.id.m_mark_gv;
      GridView markGv = ViewBindings.findChildViewById(rootView, id);
      if (markGv == null) {
        break missingId;
      }

      id = R.id.m_sure_tv;
      TextView sureTv = ViewBindings.findChildViewById(rootView, id);
      if (sureTv == null) {
        break missingId;
      }

      id = R.id.m_title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed; the cast requires the layout's top element to
      // be a RelativeLayout.
      return new DialogOptionMarkBinding((RelativeLayout) rootView, closeIv, customEt, defaultLl,
          defaultTv, markGv, sureTv, titleTv);
    }
    // Resolves the stored id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
