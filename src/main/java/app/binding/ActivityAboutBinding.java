/*
 * Gives typed references to thirteen child views of R.layout.activity_about and to its root. Both
 * inflate methods end in bind, which looks up each ID under the root and calls the private
 * constructor only once every lookup has succeeded. Any instance therefore holds non-null fields
 * that never change, and a layout lacking one of the IDs fails with a NullPointerException naming
 * that resource instead of yielding a partial binding.
 */
package app.binding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bl.painting.R;
import com.bl.baseutils.widget.MultiImageView;

public final class ActivityAboutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView icpTv;

  @NonNull
  public final MultiImageView logo;

  @NonNull
  public final LinearLayout mContactLl;

  @NonNull
  public final LinearLayout mEvaLl;

  @NonNull
  public final LinearLayout mFeedbackLl;

  @NonNull
  public final LinearLayout mLogLl;

  @NonNull
  public final LinearLayout mPersonalLl;

  @NonNull
  public final LinearLayout mPrivacyLl;

  @NonNull
  public final LinearLayout mPublicityLl;

  @NonNull
  public final LinearLayout mShareSdkLl;

  @NonNull
  public final LinearLayout mUserStatementLl;

  @NonNull
  public final LinearLayout mVersionLl;

  @NonNull
  public final TextView mVersionNumTv;

  /**
   * Arguments are positional, and ten of them besides the root are LinearLayouts, so exchanging
   * two of those compiles and silently binds the wrong row.
   */
  private ActivityAboutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView icpTv, @NonNull MultiImageView logo,
      @NonNull LinearLayout mContactLl, @NonNull LinearLayout mEvaLl,
      @NonNull LinearLayout mFeedbackLl, @NonNull LinearLayout mLogLl,
      @NonNull LinearLayout mPersonalLl, @NonNull LinearLayout mPrivacyLl,
      @NonNull LinearLayout mPublicityLl,
      @NonNull LinearLayout mShareSdkLl,
      @NonNull LinearLayout mUserStatementLl,
      @NonNull LinearLayout mVersionLl, @NonNull TextView mVersionNumTv) {
    this.rootView = rootView;
    this.icpTv = icpTv;
    this.logo = logo;
    this.mContactLl = mContactLl;
    this.mEvaLl = mEvaLl;
    this.mFeedbackLl = mFeedbackLl;
    this.mLogLl = mLogLl;
    this.mPersonalLl = mPersonalLl;
    this.mPrivacyLl = mPrivacyLl;
    this.mPublicityLl = mPublicityLl;
    this.mShareSdkLl = mShareSdkLl;
    this.mUserStatementLl = mUserStatementLl;
    this.mVersionLl = mVersionLl;
    this.mVersionNumTv = mVersionNumTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout_* attributes on the XML root are not applied and the view is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag stays false because with true the inflater would return the parent, and bind
    // would then search from the wrong root; the parent only supplies layout params.
    View root = inflater.inflate(R.layout.activity_about, parent, false);
    // attachToParent true with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so a missing ID throws while the root is already inside the parent.
    return bind(root);
  }

  @NonNull
  public static ActivityAboutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Checks run in this fixed order, so when several views are absent only the earliest is
    // reported, e.g. missing icp_tv and logo yields a message naming icp_tv.
    missingId: {
      id = R.id.icp_tv;
      TextView icpTv = ViewBindings.findChildViewById(rootView, id);
      if (icpTv == null) {
        break missingId;
      }

      id = R.id.logo;
      MultiImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.m_contact_ll;
      LinearLayout mContactLl = ViewBindings.findChildViewById(rootView, id);
      if (mContactLl == null) {
        break missingId;
      }

      id = R.id.m_eva_ll;
      LinearLayout mEvaLl = ViewBindings.findChildViewById(rootView, id);
      if (mEvaLl == null) {
        break missingId;
      }

      id = R.id.m_feedback_ll;
      LinearLayout mFeedbackLl = ViewBindings.findChildViewById(rootView, id);
      if (mFeedbackLl == null) {
        break missingId;
      }

      id = R.id.m_log_ll;
      LinearLayout mLogLl = ViewBindings.findChildViewById(rootView, id);
      if (mLogLl == null) {
        break missingId;
      }

      id = R.id.m_personal_ll;
      LinearLayout mPersonalLl = ViewBindings.findChildViewById(rootView, id);
      if (mPersonalLl == null) {
        break missingId;
      }

      id = R.id.m_privacy_ll;
      LinearLayout mPrivacyLl = ViewBindings.findChildViewById(rootView, id);
      if (mPrivacyLl == null) {
        break missingId;
      }

      id = R.id.m_publicity_ll;
      LinearLayout mPublicityLl = ViewBindings.findChildViewById(rootView, id);
      if (mPublicityLl == null) {
        break missingId;
      }

      id = R.id.m_share_sdk_ll;
      LinearLayout mShareSdkLl = ViewBindings.findChildViewById(rootView, id);
      if (mShareSdkLl == null) {
        break missingId;
      }

      id = R.id.m_user_statement_ll;
      LinearLayout mUserStatementLl = ViewBindings.findChildViewById(rootView, id);
      if (mUserStatementLl == null) {
        break missingId;
      }

      id = R.id.m_version_ll;
      LinearLayout mVersionLl = ViewBindings.findChildViewById(rootView, id);
      if (mVersionLl == null) {
        break missingId;
      }

      id = R.id.m_version_num_tv;
      TextView mVersionNumTv = ViewBindings.findChildViewById(rootView, id);
      if (mVersionNumTv == null) {
        break missingId;
      }

      // The root cast happens only after all children are found, so a root that is not a
      // LinearLayout throws ClassCastException rather than the missing-view error.
      return new ActivityAboutBinding((LinearLayout) rootView, icpTv, logo, mContactLl, mEvaLl, mFeedbackLl,
          mLogLl, mPersonalLl, mPrivacyLl, mPublicityLl, mShareSdkLl, mUserStatementLl, mVersionLl,
          mVersionNumTv);
    }
    // Reached only through a break; getResourceName yields the package:id/entry form, which points
    // straight at the ID in the layout XML.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
