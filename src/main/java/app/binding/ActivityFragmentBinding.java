/*
 * Binds the fragment host layout: a FrameLayout root with a background image, a content container
 * and an included title bar. inflate creates the tree and passes it to bind, which resolves the
 * children in order and throws on the first one missing. The title is exposed as its own nested
 * binding rather than as a bare view.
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

import com.bl.painting.R;

public final class ActivityFragmentBinding implements ViewBinding {
  @NonNull
  public final ImageView bgIv;

  @NonNull
  public final FrameLayout contentFl;

  @NonNull
  public final CommonTitle4Binding includeTitle;

  private ActivityFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView bgIv, @NonNull FrameLayout contentFl,
      @NonNull CommonTitle4Binding includeTitle) {
    this.root = rootView;
    this.bgIv = bgIv;
    this.contentFl = contentFl;
    this.includeTitle = includeTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  private final FrameLayout root;

  @NonNull
  public static ActivityFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root parent-specific LayoutParams. It
    // is then added only when attachToParent is set, and in that case parent must not be null.
    View root = inflater.inflate(R.layout.activity_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFragmentBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks to the exception code with id still set to the id that was not found.
    missingId: {
      id = R.id.bg_iv;
      ImageView bgIv = ViewBindings.findChildViewById(rootView, id);
      if (bgIv == null) {
        break missingId;
      }

      id = R.id.content_fl;
      FrameLayout contentFl = ViewBindings.findChildViewById(rootView, id);
      if (contentFl == null) {
        break missingId;
      }

      id = R.id.include_title;
      View includeTitle = ViewBindings.findChildViewById(rootView, id);
      if (includeTitle == null) {
        break missingId;
      }
      // The view found under include_title is handed to CommonTitle4Binding.bind, so the title's
      // own children are resolved against that subtree.
      CommonTitle4Binding binding_includeTitle = CommonTitle4Binding.bind(includeTitle);

      // Requires the layout root to be a FrameLayout, or the cast throws.
      return new ActivityFragmentBinding((FrameLayout) rootView, bgIv, contentFl,
          binding_includeTitle);
    }
    // Resolves the failed id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
