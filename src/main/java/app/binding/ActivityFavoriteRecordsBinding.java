/*
 * Wraps the favorite-records layout, a LinearLayout root holding one RecyclerView, in a typed
 * binding. inflate produces the tree and bind checks that records_list exists before building the
 * object.
 */
package app.binding;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.bl.painting.R;

public final class ActivityFavoriteRecordsBinding implements ViewBinding {

  @NonNull
  private final LinearLayout root;

  @NonNull
  public final RecyclerView recordsList;

  @NonNull
  public static ActivityFavoriteRecordsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFavoriteRecordsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; when attachToParent is true the root is added afterward, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_favorite_records, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  private ActivityFavoriteRecordsBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recordsList) {
    this.root = rootView;
    this.recordsList = recordsList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityFavoriteRecordsBinding bind(@NonNull View rootView) {
    int id;
// With a single required child, the labeled block has one exit: a missing records_list skips the
// constructor and reaches the throw.
missingId: {
      id = R.id.records_list;
      RecyclerView recordsList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recordsList == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so the layout's top element must be one.
      return new ActivityFavoriteRecordsBinding((LinearLayout) rootView, recordsList);
    }
    // id can only be records_list here, so the message names that ID in package:id/records_list
    // form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
