/*
 * Holds typed references for the dialog_triple_cover layout: a ChineseNumberEditText, two
 * RecyclerViews for colors and fonts, and four TextViews, all beneath a RelativeLayout root.
 * Inflate delegates to bind, which resolves the seven children one after another and builds the
 * binding only when every lookup succeeds. A failed lookup throws with the resource name of that
 * ID, so callers never see a partly filled binding. Each result is cast to its declared widget
 * type, so an element with the matching ID but an unrelated class fails with ClassCastException.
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

import androidx.recyclerview.widget.RecyclerView;

import com.bl.painting.R;
import com.bl.aisphhcz.widget.ChineseNumberEditText;

public final class DialogTripleCoverBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final ChineseNumberEditText editText;

  @NonNull
  public final RecyclerView colorList;

  @NonNull
  public final RecyclerView fontList;

  @NonNull
  public final TextView colorLabel;

  @NonNull
  public final TextView completeText;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final TextView fontLabel;

  /**
   * Parameter order follows bind's lookup order; the fields are final, so the views cannot be
   * swapped after construction.
   */
  private DialogTripleCoverBinding(@NonNull RelativeLayout rootView,
      @NonNull ChineseNumberEditText et, @NonNull RecyclerView rvColor,
      @NonNull RecyclerView rvFont, @NonNull TextView tvColor,
      @NonNull TextView tvComplete, @NonNull TextView tvContent,
      @NonNull TextView tvFont) {
    this.root = rootView;
    this.editText = et;
    this.colorList = rvColor;
    this.fontList = rvFont;
    this.colorLabel = tvColor;
    this.completeText = tvComplete;
    this.contentText = tvContent;
    this.fontLabel = tvFont;
  }

  @NonNull
  @Override
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogTripleCoverBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): no parent, so no layout params are generated from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTripleCoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_triple_cover, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTripleCoverBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before each search; when a break jumps past the block it still holds the
    // ID that failed, e.g. a missing rv_font leaves id = R.id.rv_font even though et and rv_color
    // were found.
    missingId: {
      id = R.id.et;
      ChineseNumberEditText et = (ChineseNumberEditText) ViewBindings.findChildViewById(rootView, id);
      if (et == null) {
        break missingId;
      }

      id = R.id.rv_color;
      RecyclerView rvColor = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvColor == null) {
        break missingId;
      }

      id = R.id.rv_font;
      RecyclerView rvFont = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvFont == null) {
        break missingId;
      }

      id = R.id.tv_color;
      TextView tvColor = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvColor == null) {
        break missingId;
      }

      id = R.id.tv_complete;
      TextView tvComplete = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvComplete == null) {
        break missingId;
      }

      // tv_content is bound as an EditText in ItemStoryboardListBinding. Each lookup searches only its
      // own root, so the shared ID does not clash.
      id = R.id.tv_content;
      TextView tvContent = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_font;
      TextView tvFont = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvFont == null) {
        break missingId;
      }

      return new DialogTripleCoverBinding((RelativeLayout) rootView, et, rvColor, rvFont, tvColor,
          tvComplete, tvContent, tvFont);
    }
    // Reached only through a break; the successful path returns inside the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
