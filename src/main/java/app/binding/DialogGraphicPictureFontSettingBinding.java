/*
 * Holds typed references to the views of the dialog_graphic_picture_font_setting layout, so
 * callers need no lookups by id. Either inflate builds the view tree and passes its root to bind,
 * or a caller hands an already inflated root straight to bind. bind looks up all eighteen child
 * views and constructs the holder only when every one of them is present. All references are final
 * and set once in the private constructor, and getRoot returns the ConstraintLayout that was
 * bound.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bl.painting.R;

public final class DialogGraphicPictureFontSettingBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. bind casts the root to this type, so a layout whose
   * root is some other view type fails there with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView colorRv;

  @NonNull
  public final SeekBar fontIntervalSb;

  @NonNull
  public final TextView fontIntervalTv;

  @NonNull
  public final RecyclerView fontRv;

  @NonNull
  public final SeekBar fontSizeSb;

  @NonNull
  public final TextView fontSizeTv;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final SeekBar leftMarginSb;

  @NonNull
  public final TextView leftMarginTv;

  @NonNull
  public final SeekBar lineIntervalSb;

  @NonNull
  public final TextView lineIntervalTv;

  @NonNull
  public final LinearLayout marginLl;

  @NonNull
  public final LinearLayout permutationLl;

  @NonNull
  public final SeekBar rightMarginSb;

  @NonNull
  public final TextView rightMarginTv;

  @NonNull
  public final RecyclerView titleRv;

  @NonNull
  public final SeekBar topMarginSb;

  @NonNull
  public final TextView topMarginTv;

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is returned
   * detached for the caller to place.
   */
  @NonNull
  public static DialogGraphicPictureFontSettingBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGraphicPictureFontSettingBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing false stops the inflater from attaching the root while a non-null parent still
    // supplies layout params. Attaching by hand below means bind always receives the layout's own
    // root, not the parent that an attaching inflate would return.
    View root = inflater.inflate(R.layout.dialog_graphic_picture_font_setting, parent, false);
    // When attachToParent is true, parent must be non-null; otherwise addView is called on null
    // and throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Private, so instances come only from bind, after every view has been checked for null.
   */
  private DialogGraphicPictureFontSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView colorRv, @NonNull SeekBar fontIntervalSb,
      @NonNull TextView fontIntervalTv, @NonNull RecyclerView fontRv,
      @NonNull SeekBar fontSizeSb, @NonNull TextView fontSizeTv,
      @NonNull ImageView ivClose, @NonNull SeekBar leftMarginSb,
      @NonNull TextView leftMarginTv, @NonNull SeekBar lineIntervalSb,
      @NonNull TextView lineIntervalTv, @NonNull LinearLayout marginLl,
      @NonNull LinearLayout permutationLl, @NonNull SeekBar rightMarginSb,
      @NonNull TextView rightMarginTv, @NonNull RecyclerView titleRv,
      @NonNull SeekBar topMarginSb, @NonNull TextView topMarginTv) {
    this.rootView = rootView;
    this.colorRv = colorRv;
    this.fontIntervalSb = fontIntervalSb;
    this.fontIntervalTv = fontIntervalTv;
    this.fontRv = fontRv;
    this.fontSizeSb = fontSizeSb;
    this.fontSizeTv = fontSizeTv;
    this.ivClose = ivClose;
    this.leftMarginSb = leftMarginSb;
    this.leftMarginTv = leftMarginTv;
    this.lineIntervalSb = lineIntervalSb;
    this.lineIntervalTv = lineIntervalTv;
    this.marginLl = marginLl;
    this.permutationLl = permutationLl;
    this.rightMarginSb = rightMarginSb;
    this.rightMarginTv = rightMarginTv;
    this.titleRv = titleRv;
    this.topMarginSb = topMarginSb;
    this.topMarginTv = topMarginTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The rootView may come from inflate or from any caller-inflated instance of the same layout;
   * the check order below also decides which id is reported when several are missing.
   */
  @NonNull
  public static DialogGraphicPictureFontSettingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the failing
    // resource id, so a single variable is enough to build the error message after the block.
    missingId: {
      id = R.id.color_rv;
      // The lookup searches the descendants of rootView, not rootView itself, and returns null
      // when none of them carries the id.
      RecyclerView colorRv = ViewBindings.findChildViewById(rootView, id);
      if (colorRv == null) {
        break missingId;
      }

      id = R.id.font_interval_sb;
      SeekBar fontIntervalSb = ViewBindings.findChildViewById(rootView, id);
      if (fontIntervalSb == null) {
        break missingId;
      }

      id = R.id.font_interval_tv;
      TextView fontIntervalTv = ViewBindings.findChildViewById(rootView, id);
      if (fontIntervalTv == null) {
        break missingId;
      }

      id = R.id.font_rv;
      RecyclerView fontRv = ViewBindings.findChildViewById(rootView, id);
      if (fontRv == null) {
        break missingId;
      }

      id = R.id.font_size_sb;
      SeekBar fontSizeSb = ViewBindings.findChildViewById(rootView, id);
      if (fontSizeSb == null) {
        break missingId;
      }

      id = R.id.font_size_tv;
      TextView fontSizeTv = ViewBindings.findChildViewById(rootView, id);
      if (fontSizeTv == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.left_margin_sb;
      SeekBar leftMarginSb = ViewBindings.findChildViewById(rootView, id);
      if (leftMarginSb == null) {
        break missingId;
      }

      id = R.id.left_margin_tv;
      TextView leftMarginTv = ViewBindings.findChildViewById(rootView, id);
      if (leftMarginTv == null) {
        break missingId;
      }

      id = R.id.line_interval_sb;
      SeekBar lineIntervalSb = ViewBindings.findChildViewById(rootView, id);
      if (lineIntervalSb == null) {
        break missingId;
      }

      id = R.id.line_interval_tv;
      TextView lineIntervalTv = ViewBindings.findChildViewById(rootView, id);
      if (lineIntervalTv == null) {
        break missingId;
      }

      id = R.id.margin_ll;
      LinearLayout marginLl = ViewBindings.findChildViewById(rootView, id);
      if (marginLl == null) {
        break missingId;
      }

      id = R.id.permutation_ll;
      LinearLayout permutationLl = ViewBindings.findChildViewById(rootView, id);
      if (permutationLl == null) {
        break missingId;
      }

      id = R.id.right_margin_sb;
      SeekBar rightMarginSb = ViewBindings.findChildViewById(rootView, id);
      if (rightMarginSb == null) {
        break missingId;
      }

      id = R.id.right_margin_tv;
      TextView rightMarginTv = ViewBindings.findChildViewById(rootView, id);
      if (rightMarginTv == null) {
        break missingId;
      }

      id = R.id.title_rv;
      RecyclerView titleRv = ViewBindings.findChildViewById(rootView, id);
      if (titleRv == null) {
        break missingId;
      }

      id = R.id.top_margin_sb;
      SeekBar topMarginSb = ViewBindings.findChildViewById(rootView, id);
      if (topMarginSb == null) {
        break missingId;
      }

      id = R.id.top_margin_tv;
      TextView topMarginTv = ViewBindings.findChildViewById(rootView, id);
      if (topMarginTv == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups succeeded. Arguments must follow the constructor's
      // parameter order, and the types alone do not enforce it: swapping fontIntervalSb and
      // fontSizeSb, both SeekBar, would still compile.
      return new DialogGraphicPictureFontSettingBinding((ConstraintLayout) rootView, colorRv,
          fontIntervalSb, fontIntervalTv, fontRv, fontSizeSb, fontSizeTv, ivClose, leftMarginSb,
          leftMarginTv, lineIntervalSb, lineIntervalTv, marginLl, permutationLl, rightMarginSb,
          rightMarginTv, titleRv, topMarginSb, topMarginTv);
    }
    // Converts the numeric id into its full resource name so the message names the missing view; a
    // layout without font_rv, for example, yields a message ending in id/font_rv.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers never get a partially filled binding; a single absent view makes the whole bind
    // fail.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
