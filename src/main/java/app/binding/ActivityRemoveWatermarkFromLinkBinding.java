/*
 * Wraps the inflated activity_remove_watermark_from_link layout so callers get its root
 * ConstraintLayout, the background image and the content frame as typed fields without repeated
 * lookups. Either inflate overload builds the view tree and hands it to bind, which resolves both
 * children by ID and builds the instance; bind can also be called directly on a tree inflated
 * elsewhere. A missing child stops construction with an exception naming that ID, so a binding
 * never holds a null view.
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

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bl.painting.R;

public final class ActivityRemoveWatermarkFromLinkBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ImageView background;

  @NonNull
  public final FrameLayout content;

  private ActivityRemoveWatermarkFromLinkBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView bgIv, @NonNull FrameLayout contentFl) {
    this.root = rootView;
    this.background = bgIv;
    this.content = contentFl;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityRemoveWatermarkFromLinkBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRemoveWatermarkFromLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled by hand after inflating instead of being passed to the inflater,
    // so the inflated root, not the parent, is what reaches bind.
    View root = inflater.inflate(R.layout.activity_remove_watermark_from_link, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRemoveWatermarkFromLinkBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, so a break leaves id holding the first ID
    // not found; bg_iv is checked before content_fl.
    missingId: {
      id = R.id.bg_iv;
      ImageView bgIv = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (bgIv == null) {
        break missingId;
      }

      id = R.id.content_fl;
      FrameLayout contentFl = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (contentFl == null) {
        break missingId;
      }

      return new ActivityRemoveWatermarkFromLinkBinding((ConstraintLayout) rootView, bgIv, contentFl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
