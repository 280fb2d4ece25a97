/*
 * Binds an item layout that holds a background image, a constraint-layout content area, a text
 * view and a rotating watermark text view. The constructor is private, so the static inflate
 * overloads and bind are the only ways to create a holder. bind resolves the four child ids in
 * order and casts the root to LinearLayout. It returns the filled holder, or throws naming the
 * first missing id.
 */
package app.binding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bl.painting.R;
import com.bl.aisphhcz.widget.RotateTextView;

public final class ItemGraphicPictureBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final ImageView bgIv;

  @NonNull
  public final ConstraintLayout contentLayout;

  /**
   * Comes from the id text_tv; contentLayout above comes from content_cl, and watermarkText below
   * from watermark_rtv.
   */
  @NonNull
  public final TextView textView;

  @NonNull
  public final RotateTextView watermarkText;

  @NonNull
  public static ItemGraphicPictureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGraphicPictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a null parent, as the one-argument overload passes, the layout_ attributes on the
    // layout's root get no layout params from any parent.
    View root = inflater.inflate(R.layout.item_graphic_picture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  private ItemGraphicPictureBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView bgIv, @NonNull ConstraintLayout contentCl,
      @NonNull TextView textTv, @NonNull RotateTextView watermarkRtv) {
    this.root = rootView;
    this.bgIv = bgIv;
    this.contentLayout = contentCl;
    this.textView = textTv;
    this.watermarkText = watermarkRtv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemGraphicPictureBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.bg_iv;
      ImageView bgIv = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (bgIv == null) {
        break missingId;
      }

      id = R.id.content_cl;
      ConstraintLayout contentCl = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (contentCl == null) {
        break missingId;
      }

      id = R.id.text_tv;
      TextView textTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textTv == null) {
        break missingId;
      }

      id = R.id.watermark_rtv;
      // The cast assumes the view with this id is a RotateTextView; a view of any other type
      // throws a ClassCastException here, before the null check.
      RotateTextView watermarkRtv = (RotateTextView) ViewBindings.findChildViewById(rootView, id);
      if (watermarkRtv == null) {
        break missingId;
      }

      // The root itself is never looked up, only cast, so a layout whose root is not a
      // LinearLayout fails at this step even when all four children were found.
      return new ItemGraphicPictureBinding((LinearLayout) rootView, bgIv, contentCl, textTv,
          watermarkRtv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
