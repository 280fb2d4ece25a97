/*
 * Binds the item_chat_exp layout, whose root is a LinearLayoutCompat holding one required TextView
 * found by id. inflate creates the tree, bind checks for the view, and the private constructor
 * stores both in final fields.
 */
package app.binding;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.bl.painting.R;

public final class ItemChatExpBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final TextView tv;

  @NonNull
  public static ItemChatExpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatExpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the new root rather than the parent, which bind needs; the parent, if
    // given, only supplies layout parameters before the optional addView.
    View root = inflater.inflate(R.layout.item_chat_exp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  private ItemChatExpBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull TextView tv) {
    this.rootView = rootView;
    this.tv = tv;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatExpBinding bind(@NonNull View rootView) {
    // id holds the view id that was looked up last, so it names the missing view
    int id;
    // With a single lookup, reaching the throw always means tv was missing, and the message
    // carries its resource name.
    missingId: {
      id = R.id.tv;
      TextView tv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tv == null) {
        break missingId;
      }

      // Casting the root fails with ClassCastException if the layout's root is not a
      // LinearLayoutCompat.
      return new ItemChatExpBinding((LinearLayoutCompat) rootView, tv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
