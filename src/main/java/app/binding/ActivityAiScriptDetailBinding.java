/*
 * Wraps the inflated activity_ai_script_detail layout, whose root is a RelativeLayout, and exposes
 * nine of its descendant views as final public fields. Callers get an instance from either inflate
 * overload, which inflates the layout and passes the root to bind, or by calling bind on a view
 * that is already inflated. bind resolves every child by id before the private constructor runs,
 * so a finished binding never holds a null view. The first id that cannot be found ends the lookup
 * with a NullPointerException that names it.
 */
package app.binding;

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
import com.bl.aisphhcz.widget.ChineseNumberEditText;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;

/**
 * A view binding for the layout R.layout.activity_ai_script_detail.
 */
public final class ActivityAiScriptDetailBinding implements ViewBinding {
  /**
   * Reached through getRoot, whose covariant return type gives callers a RelativeLayout without a
   * cast, although ViewBinding declares the return type only as View.
   */
  @NonNull
  private final RelativeLayout root;

  /**
   * The field for the bg_iv view.
   */
  @NonNull
  public final ImageView bgImage;

  /**
   * The field for the ll_et1 view.
   */
  @NonNull
  public final LinearLayout etContainer;

  /**
   * The field for the m_create_tv view.
   */
  @NonNull
  public final TextView createText;

  /**
   * The field for the m_delete_ll view.
   */
  @NonNull
  public final LinearLayout deleteContainer;

  /**
   * The field for the m_input_et view.
   */
  @NonNull
  public final ChineseNumberEditText inputEdit;

  /**
   * The field for the m_input_et1 view.
   */
  @NonNull
  public final ChineseNumberEditText inputEdit1;

  /**
   * The field for the m_size_tv view.
   */
  @NonNull
  public final TextView sizeText;

  /**
   * The field for the tv_title view.
   */
  @NonNull
  public final TextView titleText;

  /**
   * The field for the tv_title1 view.
   */
  @NonNull
  public final TextView titleText1;

  /**
   * Only bind calls this, and only after every lookup succeeded, so each argument is non-null.
   * Field names differ from the layout ids: for example, ll_et1 is stored in etContainer and
   * m_input_et1 in inputEdit1.
   */
  private ActivityAiScriptDetailBinding(@NonNull RelativeLayout rootView, @NonNull ImageView bgIv,
      @NonNull LinearLayout llEt1, @NonNull TextView mCreateTv,
      @NonNull LinearLayout mDeleteLl, @NonNull ChineseNumberEditText mInputEt,
      @NonNull ChineseNumberEditText mInputEt1, @NonNull TextView mSizeTv,
      @NonNull TextView tvTitle, @NonNull TextView tvTitle1) {
    this.root = rootView;
    this.bgImage = bgIv;
    this.etContainer = llEt1;
    this.createText = mCreateTv;
    this.deleteContainer = mDeleteLl;
    this.inputEdit = mInputEt;
    this.inputEdit1 = mInputEt1;
    this.sizeText = mSizeTv;
    this.titleText = tvTitle;
    this.titleText1 = tvTitle1;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  /**
   * With no parent, the inflater has no container from which to build LayoutParams for the root,
   * so the root's layout_ attributes are not applied until the view is added to a container.
   */
  @NonNull
  public static ActivityAiScriptDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAiScriptDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. Passing parent still lets the inflater build LayoutParams
    // from it, and attaching is left to addView below so that the call returns the layout root
    // rather than the parent.
    View root = inflater.inflate(R.layout.activity_ai_script_detail, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAiScriptDetailBinding bind(@NonNull View rootView) {
    // Always holds the id of the lookup in progress, so after a break it identifies the view that
    // was not found.
    int id;
    // A break out of this labeled block skips the return and falls through to the throw. Lookups
    // run in the order written, so if several views are missing, only the first one, starting from
    // bg_iv, is reported.
    missingId: {
      id = R.id.bg_iv;
      ImageView bgIv = ViewBindings.findChildViewById(rootView, id);
      if (bgIv == null) {
        break missingId;
      }

      id = R.id.ll_et1;
      LinearLayout llEt1 = ViewBindings.findChildViewById(rootView, id);
      if (llEt1 == null) {
        break missingId;
      }

      id = R.id.m_create_tv;
      TextView mCreateTv = ViewBindings.findChildViewById(rootView, id);
      if (mCreateTv == null) {
        break missingId;
      }

      id = R.id.m_delete_ll;
      LinearLayout mDeleteLl = ViewBindings.findChildViewById(rootView, id);
      if (mDeleteLl == null) {
        break missingId;
      }

      id = R.id.m_input_et;
      ChineseNumberEditText mInputEt = ViewBindings.findChildViewById(rootView, id);
      if (mInputEt == null) {
        break missingId;
      }

      id = R.id.m_input_et1;
      ChineseNumberEditText mInputEt1 = ViewBindings.findChildViewById(rootView, id);
      if (mInputEt1 == null) {
        break missingId;
      }

      id = R.id.m_size_tv;
      TextView mSizeTv = ViewBindings.findChildViewById(rootView, id);
      if (mSizeTv == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_title1;
      TextView tvTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle1 == null) {
        break missingId;
      }

      // The cast requires the root of rootView to be a RelativeLayout; any other root type fails
      // here with a ClassCastException instead of the missing-view error.
      return new ActivityAiScriptDetailBinding((RelativeLayout) rootView, bgIv, llEt1, mCreateTv,
          mDeleteLl, mInputEt, mInputEt1, mSizeTv, tvTitle, tvTitle1);
    }
    // getResourceName turns the numeric id into its package:type/entry form. If only the last
    // lookup fails, the message therefore ends in id/tv_title1.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
