package app.binding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bl.painting.R;

/**
 * Binding for the item_text layout, whose root must be a LinearLayout holding a content_tv
 * TextView.
 */
public final class ItemTextBinding implements ViewBinding {
  @Annotations.NonNull
  private final LinearLayout rootView;

  @Annotations.NonNull
  public final TextView contentText;

  @Annotations.NonNull
  public static ItemTextBinding inflate(@Annotations.NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @Annotations.NonNull
  public static ItemTextBinding inflate(@Annotations.NonNull LayoutInflater inflater, @Annotations.Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach set to false so the root itself is returned. When attachToParent is
    // true, parent must be non-null.
    View root = inflater.inflate(R.layout.item_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Annotations.NonNull
  public static ItemTextBinding bind(@Annotations.NonNull View rootView) {
    // Only one required view, so a failed lookup throws directly without a labeled block.
    int id = R.id.content_tv;
    TextView contentText = ViewBindings.findChildViewById(rootView, id);
    if (contentText == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // Throws ClassCastException if the root is not a LinearLayout.
    return new ItemTextBinding((LinearLayout) rootView, contentText);
  }

  private ItemTextBinding(@Annotations.NonNull LinearLayout rootView,
      @Annotations.NonNull TextView contentText) {
    this.rootView = rootView;
    this.contentText = contentText;
  }

  @Override
  @Annotations.NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
