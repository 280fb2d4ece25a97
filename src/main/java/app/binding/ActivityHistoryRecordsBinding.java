/*
 * Binds the views of the history-records layout to typed fields so callers reach the list without
 * repeated lookups. Either inflate overload builds the view tree and hands it to bind. bind can
 * also be called directly on a view inflated elsewhere: it looks up the one required child, casts
 * the root to a LinearLayout and returns a new holder whose fields never change.
 */
package app.binding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bl.painting.R;
import com.bl.aisphhcz.widget.SlideRecyclerView;

public final class ActivityHistoryRecordsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  /**
   * Filled from the view with id advanced_original_records_list, so the field name does not match
   * that id.
   */
  @NonNull
  public final SlideRecyclerView recordsList;

  @NonNull
  public static ActivityHistoryRecordsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHistoryRecordsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false still applies the parent's layout params and leaves the adding
    // to the next step; when attachToParent is true, parent must be non-null because addView is
    // called on it.
    View root = inflater.inflate(R.layout.activity_history_records, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  private ActivityHistoryRecordsBinding(@NonNull LinearLayout rootView,
      @NonNull SlideRecyclerView advancedOriginalRecordsList) {
    this.root = rootView;
    this.recordsList = advancedOriginalRecordsList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityHistoryRecordsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.advanced_original_records_list;
      SlideRecyclerView advancedOriginalRecordsList = (SlideRecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (advancedOriginalRecordsList == null) {
        break missingId;
      }

      return new ActivityHistoryRecordsBinding((LinearLayout) rootView,
          advancedOriginalRecordsList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
