/*
 * Binds the layout_easy_window layout, a LinearLayout root that must contain the ImageView
 * refresh_iv. inflate builds the tree detached, attaches it only on request, and passes the root
 * to bind, which throws a NullPointerException naming refresh_iv if that view is absent.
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
import android.widget.LinearLayout;

import com.bl.painting.R;

/**
 * View Binding配置类，R文件中的id名必须与布局文件的id保持一致！
 *
 */
public final class LayoutEasyWindowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final ImageView refreshIcon;

  /**
   * The result has no parent, so the caller must place getRoot() itself.
   */
  @NonNull
  public static LayoutEasyWindowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEasyWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false stops the inflater from attaching the view; a non-null parent here only provides
    // layout parameters.
    View view = inflater.inflate(R.layout.layout_easy_window, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(view);
    }
    LayoutEasyWindowBinding binding = bind(view);
    return binding;
  }

  private LayoutEasyWindowBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView refreshIv) {
    this.rootLayout = rootView;
    this.refreshIcon = refreshIv;
  }

  /**
   * rootView must be a LinearLayout, or the cast throws ClassCastException once refresh_iv has
   * been found.
   */
  @NonNull
  public static LayoutEasyWindowBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.refresh_iv;
      ImageView refreshIv = ViewBindings.findChildViewById(rootView, id);
      if (refreshIv != null) {
        return new LayoutEasyWindowBinding((LinearLayout) rootView, refreshIv);
      }
      // Reached only when refresh_iv is missing, leaving id set for the error message built below.
      break missingId;
    }
    String resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }
}
