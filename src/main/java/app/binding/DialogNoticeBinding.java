/*
 * Wraps the dialog_notice layout, whose RelativeLayout root holds three image views, a
 * LinearLayout and two text views. inflate builds the tree and passes its root to bind. bind
 * resolves the six ids in field order and hands them to the private constructor. Because the
 * constructor is private, a binding only comes from bind, so every field is non-null once a
 * binding exists.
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

public final class DialogNoticeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final ImageView noticeIv;

  @NonNull
  public final ImageView speakIv;

  @NonNull
  public final LinearLayout sureLl;

  @NonNull
  public final TextView sureTv;

  @NonNull
  public final TextView tipTv;

  private DialogNoticeBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView mCloseIv, @NonNull ImageView mNoticeIv,
      @NonNull ImageView mSpeakIv, @NonNull LinearLayout mSureLl,
      @NonNull TextView mSureTv, @NonNull TextView mTipTv) {
    this.rootView = rootView;
    this.closeIv = mCloseIv;
    this.noticeIv = mNoticeIv;
    this.speakIv = mSpeakIv;
    this.sureLl = mSureLl;
    this.sureTv = mSureTv;
    this.tipTv = mTipTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null or addView throws. The view is added
    // before bind runs, so a failed lookup still leaves it attached to the parent.
    View root = inflater.inflate(R.layout.dialog_notice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNoticeBinding bind(@NonNull View rootView) {
    // Stops at the first view that is missing and reports its id.
    int id;
    missingId: {
      id = R.id.m_close_iv;
      ImageView closeIv = ViewBindings.findChildViewById(rootView, id);
      if (closeIv == null) {
        break missingId;
      }

      id = R.id.m_notice_iv;
      ImageView noticeIv = ViewBindings.findChildViewById(rootView, id);
      if (noticeIv == null) {
        break missingId;
      }

      id = R.id.m_speak_iv;
      ImageView speakIv = ViewBindings.findChildViewById(rootView, id);
      if (speakIv == null) {
        break missingId;
      }

      // The generic lookup returns whatever type is assigned. If a view with this id is of another
      // class, it fails here with a ClassCastException rather than the missing-view error.
      id = R.id.m_sure_ll;
      LinearLayout sureLl = ViewBindings.findChildViewById(rootView, id);
      if (sureLl == null) {
        break missingId;
      }

      id = R.id.m_sure_tv;
      TextView sureTv = ViewBindings.findChildViewById(rootView, id);
      if (sureTv == null) {
        break missingId;
      }

      id = R.id.m_tip_tv;
      TextView tipTv = ViewBindings.findChildViewById(rootView, id);
      if (tipTv == null) {
        break missingId;
      }

      // The root cast needs the layout's top view to be a RelativeLayout; a different root throws
      // ClassCastException.
      return new DialogNoticeBinding((RelativeLayout) rootView, closeIv, noticeIv, speakIv, sureLl,
          sureTv, tipTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
