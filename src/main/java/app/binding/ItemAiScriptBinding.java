/*
 * Gives typed access to the image and text views of the item_ai_script layout. inflate builds the
 * tree and passes its root to bind, which finds both children by id and throws with the missing
 * id's resource name if either is absent.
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
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.bl.painting.R;

public final class ItemAiScriptBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootLayout;

  /**
   * Filled from R.id.iv, so the field name does not follow the id.
   */
  @NonNull
  public final ImageView iconIv;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public static ItemAiScriptBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAiScriptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind receives this layout's root, not parent; parent, if given,
    // only supplies layout parameters.
    View root = inflater.inflate(R.layout.item_ai_script, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  private ItemAiScriptBinding(@NonNull LinearLayoutCompat rootLayout,
      @NonNull ImageView iv, @NonNull TextView tv) {
    this.rootLayout = rootLayout;
    this.iconIv = iv;
    this.titleTv = tv;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ItemAiScriptBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be reported by name below.
    int id;
    // The image view is checked first, so if both are missing the message names iv.
    missingId: {
      id = R.id.iv;
      ImageView iconIv = ViewBindings.findChildViewById(rootView, id);
      if (iconIv == null) {
        break missingId;
      }

      id = R.id.tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayoutCompat; both children were checked
      // above, so neither argument is null.
      return new ItemAiScriptBinding((LinearLayoutCompat) rootView, iconIv, titleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
