/*
 * Binds the smssdk_error_toast_layout layout, an ImageView and a TextView under a FrameLayout
 * root, which callers reach through imgToast, tvToast and getRoot. inflate builds the layout and
 * passes it to bind. bind finds both children by id and builds the binding, or throws naming the
 * first one missing.
 */
package app.binding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bl.painting.R;

public final class SmssdkErrorToastLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Found by the id img_toast, while tvToast uses the id tvToast. The two ids follow different
   * naming, so a rename in the layout must match each one as written.
   */
  @NonNull
  public final ImageView imgToast;

  @NonNull
  public final TextView tvToast;

  @NonNull
  public static SmssdkErrorToastLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SmssdkErrorToastLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets false, so parent only supplies layout params. The root is added by hand
    // when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.smssdk_error_toast_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SmssdkErrorToastLayoutBinding bind(@NonNull View rootView) {
    // Every required child is looked up in turn; the first missing one is reported by name.
    int id;
    // img_toast is checked before tvToast, so if both are missing the exception names img_toast.
    missingId: {
      id = R.id.img_toast;
      ImageView imgToast = ViewBindings.findChildViewById(rootView, id);
      if (imgToast == null) {
        break missingId;
      }

      id = R.id.tvToast;
      TextView tvToast = ViewBindings.findChildViewById(rootView, id);
      if (tvToast == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException.
      return new SmssdkErrorToastLayoutBinding((FrameLayout) rootView, imgToast, tvToast);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  private SmssdkErrorToastLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView imgToast, @NonNull TextView tvToast) {
    this.rootView = rootView;
    this.imgToast = imgToast;
    this.tvToast = tvToast;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }
}
