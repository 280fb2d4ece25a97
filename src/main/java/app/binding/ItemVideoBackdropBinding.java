/*
 * Binds a video backdrop item layout: a ConstraintLayout root holding a selection image, a cover
 * image and a label text. inflate creates the tree and calls bind, which looks up the three
 * children in order and throws at the first one absent.
 */
package app.binding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bl.painting.R;
import com.bl.baseutils.widget.RoundImageView;

public final class ItemVideoBackdropBinding implements ViewBinding {
  @NonNull
  public final RoundImageView bgSelectIv;

  @NonNull
  public final RoundImageView coverIv;

  @NonNull
  public final TextView labelTv;

  /**
   * Called only by bind after all three lookups succeed.
   */
  private ItemVideoBackdropBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundImageView bgSelectIv, @NonNull RoundImageView coverIv,
      @NonNull TextView labelTv) {
    this.root = rootView;
    this.bgSelectIv = bgSelectIv;
    this.coverIv = coverIv;
    this.labelTv = labelTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public static ItemVideoBackdropBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVideoBackdropBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with parent for LayoutParams but attaches only by the explicit addView, so parent
    // must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_video_backdrop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVideoBackdropBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks here with id naming the view that was not found.
    missingId: {
      id = R.id.bg_select_iv;
      RoundImageView bgSelectIv = ViewBindings.findChildViewById(rootView, id);
      if (bgSelectIv == null) {
        break missingId;
      }

      // coverIv is filled from the view with id iv, so a failure here names iv in the message.
      id = R.id.iv;
      RoundImageView coverIv = ViewBindings.findChildViewById(rootView, id);
      if (coverIv == null) {
        break missingId;
      }

      // labelTv comes from the view with id tv; a missing one makes the message name tv.
      id = R.id.tv;
      TextView labelTv = ViewBindings.findChildViewById(rootView, id);
      if (labelTv == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root and throws otherwise.
      return new ItemVideoBackdropBinding((ConstraintLayout) rootView, bgSelectIv, coverIv,
          labelTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
