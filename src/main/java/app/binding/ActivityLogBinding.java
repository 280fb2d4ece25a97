/*
 * Gives typed access to the views of the log screen layout. The inflate overloads build the view
 * tree from R.layout.activity_log and then call bind. bind checks that three LinearLayout children
 * exist and stores them, with the root, in one holder of final references. Whether a caller
 * inflates or binds a tree it already has, every path ends in bind, so a missing child fails the
 * same way each time.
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

import com.bl.painting.R;

public final class ActivityLogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout alLogLl;

  @NonNull
  public final LinearLayout clearLl;

  @NonNull
  public final LinearLayout logLl;

  /**
   * Private, so instances come only from bind, which has already checked each argument for null.
   */
  private ActivityLogBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout mAlLogLl, @NonNull LinearLayout mClearLl,
      @NonNull LinearLayout mLogLl) {
    this.rootView = rootView;
    this.alLogLl = mAlLogLl;
    this.clearLl = mClearLl;
    this.logLl = mLogLl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container until something adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the inflater build layout params for it
    // without adding the view. The view is added below only when attachToParent is true, and that
    // case needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_log, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLogBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    missingId: {
      id = R.id.m_al_log_ll;
      LinearLayout alLogLl = ViewBindings.findChildViewById(rootView, id);
      if (alLogLl == null) {
        break missingId;
      }

      id = R.id.m_clear_ll;
      LinearLayout clearLl = ViewBindings.findChildViewById(rootView, id);
      if (clearLl == null) {
        break missingId;
      }

      id = R.id.m_log_ll;
      LinearLayout logLl = ViewBindings.findChildViewById(rootView, id);
      if (logLl == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ActivityLogBinding((LinearLayout) rootView, alLogLl, clearLl, logLl);
    }
    // id still holds the id whose lookup failed, so the message gives that view's full resource
    // name in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
