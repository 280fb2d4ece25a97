/*
 * Inflates the AI copy-writing layout and keeps typed, final references to its views: the root, a
 * nested title binding, a RecyclerView and an ImageView. Both inflate overloads build the view
 * tree and pass it to bind. bind looks up each required child by ID, wraps the included title in
 * its own binding, and throws if any child is absent.
 */
package app.binding;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bl.painting.R;

public final class ActivityAiCopyWritingBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final CommonTitle4Binding includeTitle;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ImageView titleIv;

  @NonNull
  public static ActivityAiCopyWritingBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means the inflated root gets no layout params from a container until it is
    // added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAiCopyWritingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the parent only supplies layout params. Attaching is
    // done by hand below, so a true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_ai_copy_writing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  private ActivityAiCopyWritingBinding(@NonNull ConstraintLayout rootView,
      @NonNull CommonTitle4Binding includeTitle,
      @NonNull RecyclerView recyclerView, @NonNull ImageView titleIv) {
    this.root = rootView;
    this.includeTitle = includeTitle;
    this.recyclerView = recyclerView;
    this.titleIv = titleIv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityAiCopyWritingBinding bind(@NonNull View rootView) {
    int id;
// Any failed lookup breaks out of this labeled block. id still holds the ID that was just tried,
// so the exception after the block names the missing view rather than a later one.
missingId: {
      id = R.id.include_title;
      View includeTitle = ViewBindings.findChildViewById(rootView, id);
      if (includeTitle == null) {
        break missingId;
      }
      // The title is bound through its own binding, which runs its own required-view checks and
      // can throw for a view inside the title.
      CommonTitle4Binding binding_includeTitle = CommonTitle4Binding.bind(includeTitle);
      id = R.id.recycler_view;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.title_iv;
      ImageView titleIv = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (titleIv == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout in the layout file, or this cast throws
      // ClassCastException.
      return new ActivityAiCopyWritingBinding((ConstraintLayout) rootView, binding_includeTitle,
          recyclerView, titleIv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
