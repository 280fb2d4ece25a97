/*
 * Binds the activity_expnd_records layout: inflate builds its tree and passes the root to bind,
 * which finds the two required children by id and stores them with the FrameLayout root in final
 * fields. The included title is bound in turn by CommonTitle4Binding.bind, so its own children are
 * looked up as well.
 */
package app.binding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bl.painting.R;

public final class ActivityExpndRecordsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final CommonTitle4Binding includeTitle;

  private ActivityExpndRecordsBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout contentFl, @NonNull CommonTitle4Binding includeTitle) {
    this.rootView = rootView;
    this.contentFrame = contentFl;
    this.includeTitle = includeTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityExpndRecordsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExpndRecordsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets a parent only supply layout parameters; addView
    // attaches separately, and it needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_expnd_records, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityExpndRecordsBinding bind(@NonNull View rootView) {
    int id;
    // id is written before each lookup, so breaking out of this block leaves the id of the first
    // missing view for the error message below.
    missingId: {
      id = R.id.content_fl;
      FrameLayout contentFrame = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (contentFrame == null) {
        break missingId;
      }

      id = R.id.include_title;
      View includeTitle = ViewBindings.findChildViewById(rootView, id);
      if (includeTitle == null) {
        break missingId;
      }
      CommonTitle4Binding binding_includeTitle = CommonTitle4Binding.bind(includeTitle);

      return new ActivityExpndRecordsBinding((FrameLayout) rootView, contentFrame,
          binding_includeTitle);
    }
    // Turns the failed id into its resource name, such as one ending in id/content_fl, for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
