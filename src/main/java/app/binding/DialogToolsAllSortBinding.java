/*
 * Binds the dialog_tools_all_sort layout, whose ConstraintLayout root contains two background
 * ImageViews, a close ImageView, a RecyclerView and a title TextView. The static inflate methods
 * build the view tree and route it through bind, the only caller of the private constructor, so
 * every binding carries five non-null children.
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
import androidx.recyclerview.widget.RecyclerView;

import com.bl.painting.R;

public final class DialogToolsAllSortBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ImageView background;

  @NonNull
  public final ImageView backgroundTwo;

  @NonNull
  public final ImageView close;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView title;

  @NonNull
  public static DialogToolsAllSortBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogToolsAllSortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false the inflater returns the inflated root itself rather than the
    // parent, which is why root can go straight to bind.
    View root = inflater.inflate(R.layout.dialog_tools_all_sort, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  private DialogToolsAllSortBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView background, @NonNull ImageView backgroundTwo, @NonNull ImageView close,
      @NonNull RecyclerView recyclerView, @NonNull TextView title) {
    this.root = rootView;
    this.background = background;
    this.backgroundTwo = backgroundTwo;
    this.close = close;
    this.recyclerView = recyclerView;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogToolsAllSortBinding bind(@NonNull View rootView) {
    int id;
    // ViewBindings.findChildViewById searches beneath rootView, not rootView itself, for bg_iv,
    // bg_iv2, close_iv, recycler_view and title_tv in that order.
    missingId: {
      id = R.id.bg_iv;
      ImageView background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.bg_iv2;
      ImageView backgroundTwo = ViewBindings.findChildViewById(rootView, id);
      if (backgroundTwo == null) {
        break missingId;
      }

      id = R.id.close_iv;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      // recycler_view and title_tv are IDs that other layouts use too; the lookup stays within
      // this root, so views from those layouts cannot be picked up here.
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new DialogToolsAllSortBinding((ConstraintLayout) rootView, background, backgroundTwo,
          close, recyclerView, title);
    }
    // This line is reached only through a break, so id names the first child not found, for
    // example close_iv when both background images exist but the close icon does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
