/*
 * Maps the adapter_original_extra_function layout onto typed fields. inflate builds the view tree
 * and passes it to bind. bind looks up the three required children by id, then either wraps them
 * with the root in a new instance or throws with the name of the first id it could not find.
 */
package app.binding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bl.painting.R;

public final class AdapterOriginalExtraFunctionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout itemCl;

  @NonNull
  public final TextView originalFunctionBtn;

  @NonNull
  public final ImageView titleIv;

  /**
   * Private, so instances come only from bind, which has already checked each argument for null.
   */
  private AdapterOriginalExtraFunctionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout itemCl, @NonNull TextView originalFunctionBtn,
      @NonNull ImageView titleIv) {
    this.rootView = rootView;
    this.itemCl = itemCl;
    this.originalFunctionBtn = originalFunctionBtn;
    this.titleIv = titleIv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterOriginalExtraFunctionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterOriginalExtraFunctionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach, so parent only supplies layout params and addView does
    // the attaching. attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.adapter_original_extra_function, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterOriginalExtraFunctionBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the error below can name the missing view.
    int id;
    missingId: {
      id = R.id.item_cl;
      ConstraintLayout itemCl = ViewBindings.findChildViewById(rootView, id);
      if (itemCl == null) {
        break missingId;
      }

      id = R.id.original_function_btn;
      TextView originalFunctionBtn = ViewBindings.findChildViewById(rootView, id);
      if (originalFunctionBtn == null) {
        break missingId;
      }

      id = R.id.title_iv;
      ImageView titleIv = ViewBindings.findChildViewById(rootView, id);
      if (titleIv == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new AdapterOriginalExtraFunctionBinding((ConstraintLayout) rootView, itemCl,
          originalFunctionBtn, titleIv);
    }
    // Reached only through a break. id then holds the first id not found: with item_cl present but
    // original_function_btn absent, the message names original_function_btn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
