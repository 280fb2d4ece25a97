package app.binding;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bl.painting.R;

/**
 * The type Creater 2 binding.
 */
public final class ActivityCreater2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * These fields are assigned once, and bind guarantees none is null.
   */
  @NonNull
  public final LinearLayout buildSetupLl;

  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final TextView mCreateTv;

  private ActivityCreater2Binding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout buildSetupLl, @NonNull LinearLayout layout,
      @NonNull TextView mCreateTv) {
    this.rootView = rootView;
    this.buildSetupLl = buildSetupLl;
    this.layout = layout;
    this.mCreateTv = mCreateTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflate creater 2 binding.
   *
   * @param inflater the inflater
   * @return the creater 2 binding
   */
  @NonNull
  public static ActivityCreater2Binding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root LinearLayout's layout_ attributes are not applied until it is
    // attached.
    return inflate(inflater, null, false);
  }

  /**
   * Inflate creater 2 binding.
   *
   * @param inflater the inflater
   * @param parent the parent
   * @param attachToParent the attach to parent
   * @return the creater 2 binding
   */
  @NonNull
  public static ActivityCreater2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached returns the layout root rather than the parent, which bind requires.
    // The parent still supplies layout params.
    View root = inflater.inflate(R.layout.activity_creater2, parent, false);
    if (attachToParent) {
      // Passing attachToParent true with a null parent throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind creater 2 binding.
   *
   * @param rootView the root view
   * @return the creater 2 binding
   */
  @NonNull
  public static ActivityCreater2Binding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // Ids are checked in field order, so only the first missing view is reported.
    missingId: {
      id = R.id.build_setup_ll;
      LinearLayout buildSetupLl = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (buildSetupLl == null) {
        break missingId;
      }

      id = R.id.layout;
      LinearLayout layout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.m_create_tv;
      TextView mCreateTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (mCreateTv == null) {
        break missingId;
      }

      // The layout root must be a LinearLayout, or this cast throws ClassCastException.
      return new ActivityCreater2Binding((LinearLayout) rootView, buildSetupLl, layout, mCreateTv);
    }
    // The message uses the package:id/entry name of the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
