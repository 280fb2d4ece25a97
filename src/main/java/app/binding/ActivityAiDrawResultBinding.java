/*
 * Holds typed references to the views of the activity_ai_draw_result layout: a LinearLayout root,
 * a TextView, an ImageView and a GradientView. Both inflate overloads end in bind, which looks up
 * each child by ID. It either builds the binding through the private constructor or throws naming
 * the first view it could not find. getRoot returns the root so callers can set it as content or
 * add it elsewhere.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bl.painting.R;
import com.bl.baseutils.widget.GradientView;

public final class ActivityAiDrawResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView callWordTv;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final GradientView submitGv;

  @NonNull
  public static ActivityAiDrawResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAiDrawResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets the parent supply layout params without attaching the
    // view; attaching is then done by hand, so parent must be non-null whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.activity_ai_draw_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAiDrawResultBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be reported by name.
    int id;
    // Every failed lookup breaks out of this block to the shared error path below, and the return
    // inside runs only when all three views are found. The lookup order decides which ID is
    // reported when several are absent.
    missingId: {
      id = R.id.call_word_tv;
      TextView callWordTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (callWordTv == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.submit_gv;
      GradientView submitGv = (GradientView) ViewBindings.findChildViewById(rootView, id);
      if (submitGv == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root given to bind is not a LinearLayout.
      return new ActivityAiDrawResultBinding((LinearLayout) rootView, callWordTv, imageView,
          submitGv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  private ActivityAiDrawResultBinding(@NonNull LinearLayout rootView, @NonNull TextView callWordTv,
      @NonNull ImageView imageView, @NonNull GradientView submitGv) {
    this.rootView = rootView;
    this.callWordTv = callWordTv;
    this.imageView = imageView;
    this.submitGv = submitGv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
