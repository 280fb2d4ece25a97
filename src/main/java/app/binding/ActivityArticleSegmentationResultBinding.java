/*
 * Wraps the article segmentation result layout, whose root is a ConstraintLayout, and holds typed
 * references to its title include and its RecyclerView. Callers either inflate the layout through
 * one of the inflate overloads or pass an existing view to bind. Both routes end in bind, which
 * looks up each child by id and builds the instance through the private constructor. A missing
 * child stops binding with a NullPointerException that names the absent id.
 */
package app.binding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bl.painting.R;

public final class ActivityArticleSegmentationResultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final CommonTitle4Binding includeTitle;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public static ActivityArticleSegmentationResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityArticleSegmentationResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params from it, and attaching is done in
    // the next step. When attachToParent is true the parent must be non-null, or addView throws.
    View root = inflater.inflate(R.layout.activity_article_segmentation_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  private ActivityArticleSegmentationResultBinding(@NonNull ConstraintLayout root,
      @NonNull CommonTitle4Binding includeTitle,
      @NonNull RecyclerView recyclerView) {
    this.root = root;
    this.includeTitle = includeTitle;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityArticleSegmentationResultBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.include_title;
      View includeTitle = ViewBindings.findChildViewById(rootView, id);
      if (includeTitle == null) {
        break missingId;
      }
      // The included title is wrapped in its own binding here, so the RecyclerView lookup runs
      // only after that call returns.
      CommonTitle4Binding binding_includeTitle = CommonTitle4Binding.bind(includeTitle);

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new ActivityArticleSegmentationResultBinding((ConstraintLayout) rootView, binding_includeTitle, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
