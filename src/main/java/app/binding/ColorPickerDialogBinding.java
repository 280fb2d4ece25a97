/*
 * Binds the color_picker_dialog layout, whose root must be a RelativeLayout, to thirteen typed
 * final fields, including custom ColorPlateView and GradientView children. inflate builds the tree
 * and passes its root to bind. bind resolves each child id in turn and constructs the object only
 * once all of them are found, so no field is null. The first id that cannot be found is turned
 * into a resource name and thrown as a NullPointerException.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bl.painting.R;
import com.bl.aisphhcz.widget.colorpicker.ColorPlateView;
import com.bl.baseutils.widget.GradientView;

public final class ColorPickerDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView alphaCursor;

  @NonNull
  public final RelativeLayout bottom;

  @NonNull
  public final ColorPlateView colorPlate;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final ImageView hueCursor;

  @NonNull
  public final ImageView imgAlphaBottom;

  @NonNull
  public final ImageView imgHue;

  @NonNull
  public final ImageView closeIv;

  /**
   * Typed as GradientView despite its Tv suffix. The lookup result is assigned to a GradientView
   * variable in bind, so m_sure_tv must be a GradientView in the layout or that assignment throws
   * ClassCastException.
   */
  @NonNull
  public final GradientView sureTv;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final ImageView plateCursor;

  @NonNull
  public final View newColorView;

  @NonNull
  public final View overlayView;

  /**
   * Private, so instances come only from bind, which guarantees non-null arguments; parameters map
   * to fields by position.
   */
  private ColorPickerDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView alphaCursor, @NonNull RelativeLayout bottom,
      @NonNull ColorPlateView colorPlate, @NonNull RelativeLayout container,
      @NonNull ImageView hueCursor, @NonNull ImageView imgAlphaBottom,
      @NonNull ImageView imgHue, @NonNull ImageView mCloseIv,
      @NonNull GradientView mSureTv, @NonNull TextView mTitleTv,
      @NonNull ImageView plateCursor, @NonNull View viewNewColor,
      @NonNull View viewOverlay) {
    this.rootView = rootView;
    this.alphaCursor = alphaCursor;
    this.bottom = bottom;
    this.colorPlate = colorPlate;
    this.container = container;
    this.hueCursor = hueCursor;
    this.imgAlphaBottom = imgAlphaBottom;
    this.imgHue = imgHue;
    this.closeIv = mCloseIv;
    this.sureTv = mSureTv;
    this.titleTv = mTitleTv;
    this.plateCursor = plateCursor;
    this.newColorView = viewNewColor;
    this.overlayView = viewOverlay;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ColorPickerDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is inflated without container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ColorPickerDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. Attaching waits until after inflation so the
    // returned view is the dialog root that bind expects, not the parent.
    View root = inflater.inflate(R.layout.color_picker_dialog, parent, false);
    // Needs a non-null parent; with null, addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ColorPickerDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A null from any lookup jumps past the constructor call to the error path, with id naming the
    // missing view.
    missingId: {
      id = R.id.alpha_Cursor;
      // Order matters for reporting: with alpha_Cursor and view_overlay both absent, the exception
      // names alpha_Cursor because it is checked first.
      ImageView alphaCursor = ViewBindings.findChildViewById(rootView, id);
      if (alphaCursor == null) {
        break missingId;
      }

      id = R.id.bottom;
      RelativeLayout bottom = ViewBindings.findChildViewById(rootView, id);
      if (bottom == null) {
        break missingId;
      }

      id = R.id.color_plate;
      ColorPlateView colorPlate = ViewBindings.findChildViewById(rootView, id);
      if (colorPlate == null) {
        break missingId;
      }

      id = R.id.container;
      RelativeLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.hue_cursor;
      ImageView hueCursor = ViewBindings.findChildViewById(rootView, id);
      if (hueCursor == null) {
        break missingId;
      }

      id = R.id.img_alpha_bottom;
      ImageView imgAlphaBottom = ViewBindings.findChildViewById(rootView, id);
      if (imgAlphaBottom == null) {
        break missingId;
      }

      id = R.id.img_hue;
      ImageView imgHue = ViewBindings.findChildViewById(rootView, id);
      if (imgHue == null) {
        break missingId;
      }

      id = R.id.m_close_iv;
      ImageView closeIv = ViewBindings.findChildViewById(rootView, id);
      if (closeIv == null) {
        break missingId;
      }

      id = R.id.m_sure_tv;
      GradientView sureTv = ViewBindings.findChildViewById(rootView, id);
      if (sureTv == null) {
        break missingId;
      }

      id = R.id.m_title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.plate_cursor;
      ImageView plateCursor = ViewBindings.findChildViewById(rootView, id);
      if (plateCursor == null) {
        break missingId;
      }

      id = R.id.view_new_color;
      View newColorView = ViewBindings.findChildViewById(rootView, id);
      if (newColorView == null) {
        break missingId;
      }

      id = R.id.view_overlay;
      View overlayView = ViewBindings.findChildViewById(rootView, id);
      if (overlayView == null) {
        break missingId;
      }

      // Throws ClassCastException if the bound root is not a RelativeLayout.
      return new ColorPickerDialogBinding((RelativeLayout) rootView, alphaCursor, bottom,
          colorPlate, container, hueCursor, imgAlphaBottom, imgHue, closeIv, sureTv, titleTv,
          plateCursor, newColorView, overlayView);
    }
    // Turns the id of the failed lookup into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
