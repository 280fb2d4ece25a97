/*
 * Wraps the inflated dialog_loading layout, whose root is a RelativeLayout, and exposes its image
 * view and info text as final public fields. The inflate overloads inflate the layout and call
 * bind, which looks up both children and throws a NullPointerException naming the first one that
 * is missing.
 */
package app.binding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bl.painting.R;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;

/**
 * A view binding for the layout R.layout.dialog_loading.
 */
public final class DialogLoadingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  /**
   * The field for the imageView view.
   */
  @NonNull
  public final ImageView imageView;

  /**
   * The field for the txt_info view.
   */
  @NonNull
  public final TextView infoText;

  /**
   * Only bind calls this, with both views already found. The id txt_info is stored as infoText.
   */
  private DialogLoadingBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imageView,
      @NonNull TextView txtInfo) {
    this.root = rootView;
    this.imageView = imageView;
    this.infoText = txtInfo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the layout root is returned. Attaching to parent is handled by
    // addView when requested, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLoadingBinding bind(@NonNull View rootView) {
    int id;
    // A break skips the return and falls to the throw, with id still holding the id of the failed
    // lookup.
    missingId: {
      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.txt_info;
      TextView txtInfo = ViewBindings.findChildViewById(rootView, id);
      if (txtInfo == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast fails with a ClassCastException.
      return new DialogLoadingBinding((RelativeLayout) rootView, imageView, txtInfo);
    }
    // Converts the failing id, imageView or txt_info, into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
