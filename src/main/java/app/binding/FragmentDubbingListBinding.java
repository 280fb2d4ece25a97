/*
 * Binds the fragment_dubbing_list layout: a ConstraintLayout root with a RecyclerView, an apply
 * TextView and a FrameLayout called video_full_container. inflate creates the tree and calls bind,
 * which requires all three children and otherwise throws NullPointerException naming the first one
 * missing.
 */
package app.binding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bl.painting.R;

public final class FragmentDubbingListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView apply;

  @NonNull
  public final FrameLayout videoFullContainer;

  @NonNull
  public static FragmentDubbingListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDubbingListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent without attaching lets it supply layout params for the root. The root is
    // added separately only when asked, and bind still checks its children either way.
    View root = inflater.inflate(R.layout.fragment_dubbing_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  private FragmentDubbingListBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull TextView apply,
      @NonNull FrameLayout videoFullContainer) {
    this.root = rootView;
    this.recyclerView = recyclerView;
    this.apply = apply;
    this.videoFullContainer = videoFullContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentDubbingListBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block replaces nested ifs: any null lookup jumps past the constructor to the
    // throw, carrying the current id. If tv_apply is missing, recycler_view has already been
    // found, but the message names tv_apply and video_full_container is never checked.
    missingId: {
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_apply;
      TextView apply = ViewBindings.findChildViewById(rootView, id);
      if (apply == null) {
        break missingId;
      }

      id = R.id.video_full_container;
      FrameLayout videoFullContainer = ViewBindings.findChildViewById(rootView, id);
      if (videoFullContainer == null) {
        break missingId;
      }

      // Casting the root to ConstraintLayout assumes the layout's top element has that type; any
      // other root type throws ClassCastException.
      return new FragmentDubbingListBinding((ConstraintLayout) rootView, recyclerView, apply,
          videoFullContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
