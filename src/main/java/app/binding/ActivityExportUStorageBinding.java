/*
 * Holds typed references to the views of the export-to-storage activity layout: a LinearLayout
 * root, a close image button, a scan button and a step2 text view. Either inflate overload builds
 * the layout and hands its root to bind. bind looks up each child by id and throws if one is
 * absent, so every public field is non-null once an instance exists.
 */
package app.binding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bl.painting.R;

public final class ActivityExportUStorageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final ImageButton closeBtn;

  @NonNull
  public final LinearLayout rootLl;

  @NonNull
  public final Button scanBtn;

  @NonNull
  public final TextView step2Tv;

  private ActivityExportUStorageBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton close, @NonNull LinearLayout mRootLl,
      @NonNull Button scan, @NonNull TextView step2) {
    this.root = rootView;
    this.closeBtn = close;
    this.rootLl = mRootLl;
    this.scanBtn = scan;
    this.step2Tv = step2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityExportUStorageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not added
    // to any view tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExportUStorageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout's own root rather than parent, which bind
    // needs; attaching is then done by hand, and needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.activity_export_u_storage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityExportUStorageBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup so that, on any break, it still holds the id that failed
    // and the message below names that view.
    missingId: {
      id = R.id.close;
      ImageButton close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      // The root layout doubles as the rootLl view.
      LinearLayout rootLl = (LinearLayout) rootView;

      id = R.id.scan;
      Button scan = ViewBindings.findChildViewById(rootView, id);
      if (scan == null) {
        break missingId;
      }

      id = R.id.step2;
      TextView step2 = ViewBindings.findChildViewById(rootView, id);
      if (step2 == null) {
        break missingId;
      }

      return new ActivityExportUStorageBinding((LinearLayout) rootView, close, rootLl, scan, step2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
