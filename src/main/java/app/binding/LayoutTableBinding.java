/*
 * Binds the layout_table layout: bind finds seven child views by id under a LinearLayout root,
 * including a ChineseNumberEditText and a GridViewForScrollView, and stores them in final fields
 * for callers to read. The inflate overloads create the tree and delegate to bind. bind throws as
 * soon as one id is absent, so a returned binding never holds null views.
 */
package app.binding;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bl.painting.R;
import com.bl.aisphhcz.widget.ChineseNumberEditText;
import com.bl.baseutils.widget.GridViewForScrollView;

public final class LayoutTableBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Field names drop the m_ prefix of their ids, so m_input_et becomes inputEt, while custom_cl
   * and space keep their names; the constructor assigns its m-prefixed parameters to these
   * unprefixed fields.
   */
  @NonNull
  public final ConstraintLayout customCl;

  @NonNull
  public final ChineseNumberEditText inputEt;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final TextView sizeTv;

  @NonNull
  public final ImageView starIv;

  @NonNull
  public final GridViewForScrollView tableGv;

  /**
   * Typed as plain View, so bind accepts any view class under the space id.
   */
  @NonNull
  public final View space;

  @NonNull
  public static LayoutTableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the new root as the return value for bind; a non-null parent is required when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.layout_table, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  private LayoutTableBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout customCl,
      @NonNull ChineseNumberEditText mInputEt, @NonNull TextView mNameTv,
      @NonNull TextView mSizeTv, @NonNull ImageView mStarIv,
      @NonNull GridViewForScrollView mTableGv, @NonNull View space) {
    this.rootView = rootView;
    this.customCl = customCl;
    this.inputEt = mInputEt;
    this.nameTv = mNameTv;
    this.sizeTv = mSizeTv;
    this.starIv = mStarIv;
    this.tableGv = mTableGv;
    this.space = space;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTableBinding bind(@NonNull View rootView) {
    // id holds the view id that was looked up last, so it names the missing view
    int id;
    // Seven lookups run in constructor order. If m_size_tv is missing, for example, custom_cl,
    // m_input_et and m_name_tv are found first, id is left at R.id.m_size_tv, and that name goes
    // into the exception.
    missingId: {
      id = R.id.custom_cl;
      ConstraintLayout customCl = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (customCl == null) {
        break missingId;
      }

      id = R.id.m_input_et;
      // A view with this id that is not a ChineseNumberEditText fails the cast with
      // ClassCastException before the null check is reached.
      ChineseNumberEditText inputEt =
          (ChineseNumberEditText) ViewBindings.findChildViewById(rootView, id);
      if (inputEt == null) {
        break missingId;
      }

      id = R.id.m_name_tv;
      TextView nameTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.m_size_tv;
      TextView sizeTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (sizeTv == null) {
        break missingId;
      }

      id = R.id.m_star_iv;
      ImageView starIv = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (starIv == null) {
        break missingId;
      }

      id = R.id.m_table_gv;
      GridViewForScrollView tableGv =
          (GridViewForScrollView) ViewBindings.findChildViewById(rootView, id);
      if (tableGv == null) {
        break missingId;
      }

      id = R.id.space;
      // No cast here, so this lookup fails only when the id is absent.
      View space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      return new LayoutTableBinding((LinearLayout) rootView, customCl, inputEt, nameTv, sizeTv,
          starIv, tableGv, space);
    }
    // Builds the message from the id left by the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
