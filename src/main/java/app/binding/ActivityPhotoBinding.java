/*
 * Binds the activity_photo layout: inflate builds the view tree and passes its root to bind, which
 * finds the cancel button and the two text views by id and either returns an instance holding all
 * of them or throws, so no field is ever null.
 */
package app.binding;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bl.painting.R;

public final class ActivityPhotoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button cancelBtn;

  @NonNull
  public final TextView choicePic;

  @NonNull
  public final TextView takePic;

  private ActivityPhotoBinding(@NonNull LinearLayout rootView,
      @NonNull Button cancelBtn, @NonNull TextView choicePic,
      @NonNull TextView takePic) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.choicePic = choicePic;
    this.takePic = takePic;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the parent only supplies layout params; attaching happens
    // next, and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPhotoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.cancel_btn;
      Button cancelBtn = (Button) ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.choice_pic;
      TextView choicePic = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (choicePic == null) {
        break missingId;
      }

      id = R.id.take_pic;
      TextView takePic = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (takePic == null) {
        break missingId;
      }

      // Casting the root means a layout whose root is not a LinearLayout fails here with a
      // ClassCastException.
      return new ActivityPhotoBinding((LinearLayout) rootView, cancelBtn, choicePic, takePic);
    }
    // Example: if cancel_btn is found but choice_pic is not, id still holds R.id.choice_pic, so
    // the message names that view's full resource name, of the form package:id/choice_pic.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
