/*
 * Binds the views of the activity_set layout to typed final fields, so callers can reach them
 * without their own lookups. Either inflate overload builds the view tree and hands it to bind.
 * bind finds each required child by id in a fixed order. It then builds the instance through the
 * private constructor, or throws naming the first id it could not find. Fields are set once, so a
 * binding stays tied to the one tree it was built from.
 */
package app.binding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bl.painting.R;
import com.bl.baseutils.widget.GradientView;

public final class ActivitySetBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it as a LinearLayout, the type bind
   * casts the root to.
   */
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final LinearLayout clearLayout;

  @NonNull
  public final GradientView outLoginView;

  @NonNull
  public final LinearLayout resetLayout;

  @NonNull
  public final LinearLayout unregisterLayout;

  @NonNull
  public final RelativeLayout unregisterContainer;

  @NonNull
  public final LinearLayout withdrawPrivacyLayout;

  @NonNull
  public static ActivitySetBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from parent
    // without attaching. Attaching by hand below keeps the inflated root, not the parent, as the
    // view that bind receives.
    View root = inflater.inflate(R.layout.activity_set, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  private ActivitySetBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout clearLayout, @NonNull GradientView outLoginView,
      @NonNull LinearLayout resetLayout,
      @NonNull LinearLayout unregisterLayout,
      @NonNull RelativeLayout unregisterContainer,
      @NonNull LinearLayout withdrawPrivacyLayout) {
    this.root = rootView;
    this.clearLayout = clearLayout;
    this.outLoginView = outLoginView;
    this.resetLayout = resetLayout;
    this.unregisterLayout = unregisterLayout;
    this.unregisterContainer = unregisterContainer;
    this.withdrawPrivacyLayout = withdrawPrivacyLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivitySetBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    // A null lookup breaks out of this block to the throw below, and the return inside runs only
    // when all six views are found. Lookups run in field order, so with m_clear_ll present and
    // m_out_login_tv absent, the message names m_out_login_tv and later ids are never checked.
    missingId: {
      id = R.id.m_clear_ll;
      LinearLayout clearLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (clearLayout == null) {
        break missingId;
      }

      id = R.id.m_out_login_tv;
      GradientView outLoginView = (GradientView) ViewBindings.findChildViewById(rootView, id);
      if (outLoginView == null) {
        break missingId;
      }

      id = R.id.m_reset_ll;
      LinearLayout resetLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (resetLayout == null) {
        break missingId;
      }

      id = R.id.m_unregister_ll;
      LinearLayout unregisterLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (unregisterLayout == null) {
        break missingId;
      }

      id = R.id.unregister_layout;
      RelativeLayout unregisterContainer = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (unregisterContainer == null) {
        break missingId;
      }

      id = R.id.withdraw_privacy_ll;
      LinearLayout withdrawPrivacyLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (withdrawPrivacyLayout == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type fails here
      // with a ClassCastException instead of the missing-view error.
      return new ActivitySetBinding((LinearLayout) rootView, clearLayout, outLoginView,
          resetLayout, unregisterLayout, unregisterContainer, withdrawPrivacyLayout);
    }
    // getResourceName gives the full package:type/entry form, so a missing m_reset_ll is reported
    // as "Missing required view with ID: <package>:id/m_reset_ll".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
