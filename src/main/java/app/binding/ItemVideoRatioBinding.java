/*
 * Binds a ratio item layout: an image, a relative container and a label under a linear root.
 * inflate hands the detached root to bind. bind looks up the three ids in order and either builds
 * the binding or throws, naming the first missing id.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bl.painting.R;

public final class ItemVideoRatioBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivRatio;

  @NonNull
  public final RelativeLayout rlRatio;

  @NonNull
  public final TextView tvRatio;

  @NonNull
  public static ItemVideoRatioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVideoRatioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and calling addView separately keeps the returned view as
    // the item root, which bind needs. A null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.item_video_ratio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVideoRatioBinding bind(@NonNull View rootView) {
    int id;
    // Example: if rl_ratio is absent, the image is found and the second lookup returns null. id
    // stays at R.id.rl_ratio, and tv_ratio is never searched.
    missingId: {
      id = R.id.iv_ratio;
      ImageView ivRatio = ViewBindings.findChildViewById(rootView, id);
      if (ivRatio == null) {
        break missingId;
      }

      id = R.id.rl_ratio;
      RelativeLayout rlRatio = ViewBindings.findChildViewById(rootView, id);
      if (rlRatio == null) {
        break missingId;
      }

      id = R.id.tv_ratio;
      TextView tvRatio = ViewBindings.findChildViewById(rootView, id);
      if (tvRatio == null) {
        break missingId;
      }

      return new ItemVideoRatioBinding((LinearLayout) rootView, ivRatio, rlRatio, tvRatio);
    }
    // getResourceName turns that id into its "package:id/name" form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  private ItemVideoRatioBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivRatio, @NonNull RelativeLayout rlRatio,
      @NonNull TextView tvRatio) {
    this.rootView = rootView;
    this.ivRatio = ivRatio;
    this.rlRatio = rlRatio;
    this.tvRatio = tvRatio;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
