/*
 * Binds the views of the activity_ai_draw_info layout to typed fields, so callers can reach them
 * without repeated lookups. Each inflate overload creates the layout and hands its root to bind.
 * bind finds six required child views by id and stops at the first one that is absent; otherwise
 * it passes them, with the root, to the private constructor. bind can also be called directly on a
 * view tree that is already inflated.
 */
package app.binding;

import com.bl.painting.R;
import com.bl.baseutils.widget.GradientView;
import com.bl.baseutils.widget.RoundImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class ActivityAiDrawInfoBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the root to RelativeLayout, so a layout whose top element is
   * another view type fails with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView callWordTitleTv;

  @NonNull
  public final TextView callWordTv;

  @NonNull
  public final GradientView copyGv;

  @NonNull
  public final GradientView downloadGv;

  @NonNull
  public final RoundImageView imageView;

  @NonNull
  public final GradientView submitGv;

  /**
   * Private, so every instance comes from bind, which supplies each argument only after checking
   * that it is non-null.
   */
  private ActivityAiDrawInfoBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView callWordTitleTv, @NonNull TextView callWordTv, @NonNull GradientView copyGv,
      @NonNull GradientView downloadGv, @NonNull RoundImageView imageView,
      @NonNull GradientView submitGv) {
    this.rootView = rootView;
    this.callWordTitleTv = callWordTitleTv;
    this.callWordTv = callWordTv;
    this.copyGv = copyGv;
    this.downloadGv = downloadGv;
    this.imageView = imageView;
    this.submitGv = submitGv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAiDrawInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater cannot build layout params for the root, so layout_
    // attributes on the root element are ignored.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAiDrawInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root gets layout params from it, but attaching is done by
    // addView below; attaching inside inflate would make it return the parent instead of the
    // inflated root.
    View root = inflater.inflate(R.layout.activity_ai_draw_info, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAiDrawInfoBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump past the constructor call, and id is set
    // before each lookup, so after a break it still holds the missing view's id.
    missingId: {
      // Example: if call_word_tv is absent, the break at its check leaves id equal to
      // R.id.call_word_tv, the exception names that resource, and the later ids are never looked
      // up.
      id = R.id.call_word_title_tv;
      TextView callWordTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (callWordTitleTv == null) {
        break missingId;
      }

      id = R.id.call_word_tv;
      TextView callWordTv = ViewBindings.findChildViewById(rootView, id);
      if (callWordTv == null) {
        break missingId;
      }

      id = R.id.copy_gv;
      GradientView copyGv = ViewBindings.findChildViewById(rootView, id);
      if (copyGv == null) {
        break missingId;
      }

      id = R.id.download_gv;
      GradientView downloadGv = ViewBindings.findChildViewById(rootView, id);
      if (downloadGv == null) {
        break missingId;
      }

      id = R.id.imageView;
      RoundImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.submit_gv;
      GradientView submitGv = ViewBindings.findChildViewById(rootView, id);
      if (submitGv == null) {
        break missingId;
      }

      return new ActivityAiDrawInfoBinding((RelativeLayout) rootView, callWordTitleTv, callWordTv,
          copyGv, downloadGv, imageView, submitGv);
    }
    // Turns the numeric id into its resource name, so the message says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
