/*
 * Binds the views of the feedback screen's layout to typed fields. Callers either inflate the
 * layout here or pass an already inflated root; either way bind looks up each required child by id
 * and throws a NullPointerException naming the first one that is missing. So a binding object
 * exists only with every field set. The included title view is wrapped in its own binding.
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
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bl.painting.R;
import com.bl.baseutils.widget.GridViewForScrollView;

/**
 * View Binding配置类，R文件中的id名必须与布局文件的id保持一致！
 *
 */
public final class ActivityFeedback2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView contentImage;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final TextView firstTag;

  @NonNull
  public final CommonTitle3Binding includeTitle;

  @NonNull
  public final TextView commitButton;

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
   * Inflates with no parent, so the root gets no layout params from a container and is never
   * attached.
   */
  @NonNull
  public static ActivityFeedback2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeedback2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated detached, with parent only supplying layout params. Attaching
    // is a separate addView afterwards, because inflating with attachToRoot true would return the
    // parent, not the layout root that bind needs.
    View view = inflater.inflate(R.layout.activity_feedback2, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    ActivityFeedback2Binding binding = bind(view);
    return binding;
  }

  /**
   * Private, so instances come only from bind after every view has been found. The arguments map
   * one to one, in order, onto the fields.
   */
  private ActivityFeedback2Binding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView contentIv, @NonNull TextView descriptionTv,
      @NonNull TextView firstTag, @NonNull CommonTitle3Binding includeTitle,
      @NonNull TextView mCommitTv, @NonNull EditText mFeedbackEt,
      @NonNull EditText mMobileEt, @NonNull GridViewForScrollView mPicGv,
      @NonNull ImageView mPicIv, @NonNull TextView secondTag,
      @NonNull TextView thirdTag) {
    this.rootLayout = rootView;
    this.contentImage = contentIv;
    this.descriptionText = descriptionTv;
    this.firstTag = firstTag;
    this.includeTitle = includeTitle;
    this.commitButton = mCommitTv;
    this.feedbackEdit = mFeedbackEt;
    this.mobileEdit = mMobileEt;
    this.picGrid = mPicGv;
    this.picImage = mPicIv;
    this.secondTag = secondTag;
    this.thirdTag = thirdTag;
  }

  @NonNull
  public static ActivityFeedback2Binding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing
    int id;
    // Each lookup is nested inside the previous one's success. The first null ends the chain and
    // leaves id on that view, while full success returns from the innermost branch.
    missingId: {
      id = R.id.content_iv;
      ImageView contentIv = ViewBindings.findChildViewById(rootView, id);
      if (contentIv != null) {
        id = R.id.description_tv;
        TextView descriptionTv = ViewBindings.findChildViewById(rootView, id);
        if (descriptionTv != null) {
          id = R.id.first_tag;
          TextView firstTag = ViewBindings.findChildViewById(rootView, id);
          if (firstTag != null) {
            id = R.id.include_title;
            View includeTitle = ViewBindings.findChildViewById(rootView, id);
            if (includeTitle != null) {
              // The included title is bound as soon as its view is found. If a later view turns
              // out to be missing, this binding is simply dropped.
              CommonTitle3Binding binding_includeTitle = CommonTitle3Binding.bind(includeTitle);
              id = R.id.m_commit_tv;
              TextView mCommitTv = ViewBindings.findChildViewById(rootView, id);
              if (mCommitTv != null) {
                id = R.id.m_feedback_et;
                EditText mFeedbackEt = ViewBindings.findChildViewById(rootView, id);
                if (mFeedbackEt != null) {
                  id = R.id.m_mobile_et;
                  EditText mMobileEt = ViewBindings.findChildViewById(rootView, id);
                  if (mMobileEt != null) {
                    id = R.id.m_pic_gv;
                    GridViewForScrollView mPicGv = ViewBindings.findChildViewById(rootView, id);
                    if (mPicGv != null) {
                      id = R.id.m_pic_iv;
                      ImageView mPicIv = ViewBindings.findChildViewById(rootView, id);
                      if (mPicIv != null) {
                        id = R.id.second_tag;
                        TextView secondTag = ViewBindings.findChildViewById(rootView, id);
                        if (secondTag != null) {
                          id = R.id.third_tag;
                          TextView thirdTag = ViewBindings.findChildViewById(rootView, id);
                          if (thirdTag != null) {
                            // The root is cast to ConstraintLayout; a root of any other type
                            // throws ClassCastException here.
                            return new ActivityFeedback2Binding((ConstraintLayout) rootView, contentIv,
                                descriptionTv, firstTag, binding_includeTitle, mCommitTv, mFeedbackEt,
                                mMobileEt, mPicGv, mPicIv, secondTag, thirdTag);
                          }
                        }
                      }
                    }
                  }
                }
              }
            }
          }
        }
      }
      // Reached only when one of the lookups returned null.
      break missingId;
    }
    // getResourceName turns the numeric id into its resource name for the message, e.g. naming
    // m_commit_tv when the commit button is absent from the layout.
    String resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // This is the same view that bind received as its root.
    return rootLayout;
  }
}
