/*
 * Wraps the dialog_table layout: a LinearLayout root with nine required children. These include a
 * ChineseNumberEditText, a GridViewForScrollView and a spacer kept as a plain View. Either inflate
 * method builds the tree and passes it to bind. bind checks each id in turn and only then calls
 * the private constructor, so a finished binding never has a null field. getRoot returns the same
 * root typed as a LinearLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bl.painting.R;
import com.bl.aisphhcz.widget.ChineseNumberEditText;
import com.bl.baseutils.widget.GridViewForScrollView;

public final class DialogTableBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final ConstraintLayout customLayout;

  @NonNull
  public final ChineseNumberEditText inputEdit;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView sizeText;

  @NonNull
  public final ImageView starImage;

  @NonNull
  public final GridViewForScrollView tableGrid;

  @NonNull
  public final TextView okText;

  /**
   * Typed as plain View, so any view class at id space satisfies the lookup.
   */
  @NonNull
  public final View spaceView;

  @NonNull
  public static DialogTableBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns this layout's root rather than the parent.
    // Attaching, when requested, is done by the explicit addView below.
    View root = inflater.inflate(R.layout.dialog_table, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTableBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block with its id so it can be reported.
    int id;
    missingId: {
      // Checked in a fixed order starting with close_iv. If close_iv and custom_cl are found but
      // m_input_et is not, id holds R.id.m_input_et at the break and the message names it. The
      // later ids are not searched.
      id = R.id.close_iv;
      ImageView closeImage = ViewBindings.findChildViewById(rootView, id);
      if (closeImage == null) {
        break missingId;
      }

      id = R.id.custom_cl;
      ConstraintLayout customLayout = ViewBindings.findChildViewById(rootView, id);
      if (customLayout == null) {
        break missingId;
      }

      id = R.id.m_input_et;
      // The assignment casts to ChineseNumberEditText. A different view type at this id would
      // throw ClassCastException, not the missing-view error.
      ChineseNumberEditText inputEdit = ViewBindings.findChildViewById(rootView, id);
      if (inputEdit == null) {
        break missingId;
      }

      id = R.id.m_name_tv;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.m_size_tv;
      TextView sizeText = ViewBindings.findChildViewById(rootView, id);
      if (sizeText == null) {
        break missingId;
      }

      id = R.id.m_star_iv;
      ImageView starImage = ViewBindings.findChildViewById(rootView, id);
      if (starImage == null) {
        break missingId;
      }

      id = R.id.m_table_gv;
      GridViewForScrollView tableGrid = ViewBindings.findChildViewById(rootView, id);
      if (tableGrid == null) {
        break missingId;
      }

      id = R.id.ok_tv;
      TextView okText = ViewBindings.findChildViewById(rootView, id);
      if (okText == null) {
        break missingId;
      }

      // Since spaceView is a plain View, this check tests only that a view with this id exists.
      id = R.id.space;
      View spaceView = ViewBindings.findChildViewById(rootView, id);
      if (spaceView == null) {
        break missingId;
      }

      // Reached only after all nine lookups pass. The cast requires the root to be a LinearLayout,
      // and the arguments must match the constructor's parameter order.
      return new DialogTableBinding((LinearLayout) rootView, closeImage, customLayout, inputEdit,
          nameText, sizeText, starImage, tableGrid, okText, spaceView);
    }
    // id still holds the failing lookup's id. It is turned into a resource name so the message
    // identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Private, so bind is the only source of instances, which keeps each field non-null.
   */
  private DialogTableBinding(@NonNull LinearLayout rootView, @NonNull ImageView closeImage,
      @NonNull ConstraintLayout customLayout, @NonNull ChineseNumberEditText inputEdit,
      @NonNull TextView nameText, @NonNull TextView sizeText, @NonNull ImageView starImage,
      @NonNull GridViewForScrollView tableGrid, @NonNull TextView okText,
      @NonNull View spaceView) {
    this.root = rootView;
    this.closeImage = closeImage;
    this.customLayout = customLayout;
    this.inputEdit = inputEdit;
    this.nameText = nameText;
    this.sizeText = sizeText;
    this.starImage = starImage;
    this.tableGrid = tableGrid;
    this.okText = okText;
    this.spaceView = spaceView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the root stored at construction.
    return root;
  }
}
