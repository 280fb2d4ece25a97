/*
 * Binds the user info layout: a LinearLayout root with three label TextViews, two EditTexts, a
 * GradientView held in saveTv and a TextView held in wxTv. inflate creates the tree from
 * R.layout.activity_userinfo and hands it to bind, which looks up seven ids in order. It builds
 * the binding only when all seven resolve. The fields are final and set once, so a binding keeps
 * referring to the views of the tree it was bound to.
 */
package app.binding;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bl.painting.R;
import com.bl.baseutils.widget.GradientView;

public final class ActivityUserinfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView label1;

  @NonNull
  public final TextView label2;

  @NonNull
  public final TextView label3;

  @NonNull
  public final EditText phoneEt;

  @NonNull
  public final GradientView saveTv;

  @NonNull
  public final EditText usernameEt;

  @NonNull
  public final TextView wxTv;

  /**
   * The parameter names differ from the fields they fill; the order of the assignments below, not
   * the names, decides which view lands in which field.
   */
  private ActivityUserinfoBinding(@NonNull LinearLayout rootView,
      @NonNull TextView lable1, @NonNull TextView lable2,
      @NonNull TextView lable3, @NonNull EditText mPhoneEt,
      @NonNull GradientView mSaveTv, @NonNull EditText mUsernameEt,
      @NonNull TextView mWxTv) {
    this.rootView = rootView;
    this.label1 = lable1;
    this.label2 = lable2;
    this.label3 = lable3;
    this.phoneEt = mPhoneEt;
    this.saveTv = mSaveTv;
    this.usernameEt = mUsernameEt;
    this.wxTv = mWxTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserinfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserinfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand below rather than by the inflater, so root is the inflated
    // layout root that bind expects.
    View root = inflater.inflate(R.layout.activity_userinfo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserinfoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Fields label1 to label3 are read from the ids lable1 to lable3; renaming an id in the
      // layout without changing it here breaks this lookup.
      id = R.id.lable1;
      TextView label1 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (label1 == null) {
        break missingId;
      }

      id = R.id.lable2;
      TextView label2 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (label2 == null) {
        break missingId;
      }

      id = R.id.lable3;
      TextView label3 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (label3 == null) {
        break missingId;
      }

      id = R.id.m_phone_et;
      EditText phoneEt = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (phoneEt == null) {
        break missingId;
      }

      id = R.id.m_save_tv;
      // saveTv is typed as GradientView, so the view under m_save_tv must be that class or a
      // subclass, or the cast throws.
      GradientView saveTv = (GradientView) ViewBindings.findChildViewById(rootView, id);
      if (saveTv == null) {
        break missingId;
      }

      id = R.id.m_username_et;
      EditText usernameEt = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (usernameEt == null) {
        break missingId;
      }

      id = R.id.m_wx_tv;
      TextView wxTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (wxTv == null) {
        break missingId;
      }

      return new ActivityUserinfoBinding((LinearLayout) rootView, label1, label2, label3, phoneEt, saveTv, usernameEt, wxTv);
    }
    // For example, if m_phone_et is absent, the block exits with id set to it and the message
    // names it, whichever later ids are also missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
