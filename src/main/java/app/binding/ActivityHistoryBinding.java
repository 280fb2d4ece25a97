/*
 * Binds the history layout, exposing its LinearLayout root and the one ListView found under
 * R.id.m_history_lv as historyLv. inflate builds the tree from R.layout.activity_history and
 * passes it to bind, which throws when the list is absent instead of returning a binding with a
 * null field.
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
import android.widget.ListView;

import com.bl.painting.R;

public final class ActivityHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView historyLv;

  private ActivityHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull ListView mHistoryLv) {
    this.rootView = rootView;
    this.historyLv = mHistoryLv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attaching off, so root stays the layout's own root for bind. When
    // attachToParent is true, parent must be non-null, since it is added to afterwards.
    View root = inflater.inflate(R.layout.activity_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHistoryBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.m_history_lv;
      ListView historyLv = (ListView) ViewBindings.findChildViewById(rootView, id);
      if (historyLv == null) {
        break missingId;
      }

      // Casting rootView fails with ClassCastException if the tree's root is not a LinearLayout.
      return new ActivityHistoryBinding((LinearLayout) rootView, historyLv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
