/*
 * Gives typed, final references to the root LinearLayout and eight child views of the
 * activity_feedback layout. inflate builds the tree detached, attaches it only on request, and
 * hands it to bind. bind checks each required id in turn and either builds the binding through the
 * private constructor or throws a NullPointerException that names the first missing id.
 */
package app.binding;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bl.painting.R;
import com.bl.baseutils.widget.GridViewForScrollView;

/**
 * Instances are immutable once built, and the private constructor means bind is the only way to
 * create one.
 */
public final class ActivityFeedbackBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final TextView firstTag;

  @NonNull
  public final TextView commitText;

  @NonNull
  public final EditText feedbackEdit;

  @NonNull
  public final EditText mobileEdit;

  @NonNull
  public final GridViewForScrollView picGrid;

  @NonNull
  public final ImageView picImage;

  @NonNull
  public final TextView secondTag;

  @NonNull
  public final TextView thirdTag;

  /**
   * Leaves the root detached and without parent layout parameters; the caller must attach
   * binding.getRoot() itself.
   */
  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, parent only supplies layout parameters and is never attached here, so the
    // addView below cannot add the view twice.
    View root = inflater.inflate(R.layout.activity_feedback, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  private ActivityFeedbackBinding(@NonNull LinearLayout rootView,
      @NonNull TextView firstTag, @NonNull TextView commitText,
      @NonNull EditText feedbackEdit,
      @NonNull EditText mobileEdit,
      @NonNull GridViewForScrollView picGrid, @NonNull ImageView picImage,
      @NonNull TextView secondTag, @NonNull TextView thirdTag) {
    this.root = rootView;
    this.firstTag = firstTag;
    this.commitText = commitText;
    this.feedbackEdit = feedbackEdit;
    this.mobileEdit = mobileEdit;
    this.picGrid = picGrid;
    this.picImage = picImage;
    this.secondTag = secondTag;
    this.thirdTag = thirdTag;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  /**
   * Checks run in a fixed order: first_tag, m_commit_tv, m_feedback_et, m_mobile_et, m_pic_gv,
   * m_pic_iv, second_tag, third_tag. rootView must be a LinearLayout for the cast at construction
   * to succeed.
   */
  @NonNull
  public static ActivityFeedbackBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds that view's id for the error.
    int id;
    // Only code that passes all eight checks reaches the return at the end of this block; every
    // break skips straight to the error path below it.
    missingId: {
      id = R.id.first_tag;
      TextView firstTag = ViewBindings.findChildViewById(rootView, id);
      if (firstTag == null) {
        break missingId;
      }

      id = R.id.m_commit_tv;
      TextView commitText = ViewBindings.findChildViewById(rootView, id);
      if (commitText == null) {
        break missingId;
      }

      id = R.id.m_feedback_et;
      EditText feedbackEdit = ViewBindings.findChildViewById(rootView, id);
      if (feedbackEdit == null) {
        break missingId;
      }

      id = R.id.m_mobile_et;
      EditText mobileEdit = ViewBindings.findChildViewById(rootView, id);
      if (mobileEdit == null) {
        break missingId;
      }

      id = R.id.m_pic_gv;
      GridViewForScrollView picGrid = ViewBindings.findChildViewById(rootView, id);
      if (picGrid == null) {
        break missingId;
      }

      id = R.id.m_pic_iv;
      ImageView picImage = ViewBindings.findChildViewById(rootView, id);
      if (picImage == null) {
        break missingId;
      }

      id = R.id.second_tag;
      TextView secondTag = ViewBindings.findChildViewById(rootView, id);
      if (secondTag == null) {
        break missingId;
      }

      id = R.id.third_tag;
      TextView thirdTag = ViewBindings.findChildViewById(rootView, id);
      if (thirdTag == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a LinearLayout, even when
      // every child was found.
      return new ActivityFeedbackBinding((LinearLayout) rootView, firstTag, commitText,
          feedbackEdit, mobileEdit, picGrid, picImage, secondTag, thirdTag);
    }
    // Labels and variables live in separate Java namespaces, so this local can reuse the block's
    // label name missingId.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
