/*
 * Binds the views of the activity_select_bgm layout: a FrameLayout, an ImageView and a
 * RelativeLayout with m_bgm ids, a SeekBar and a TextView, all under a LinearLayout root. inflate
 * builds the layout and passes it to bind. bind returns a binding only after finding every child
 * by id; otherwise it throws with the name of the first missing id.
 */
package app.binding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.bl.painting.R;

public final class ActivitySelectBgmBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout contentFl;

  /**
   * Holds the view with id m_bgm_iv, and bgmRl holds m_bgm_rl. The fields drop the m_ prefix that
   * both ids carry.
   */
  @NonNull
  public final ImageView bgmIv;

  @NonNull
  public final RelativeLayout bgmRl;

  /**
   * Holds sb_speed, the only SeekBar here; tvSpeed holds the TextView with id tv_speed.
   */
  @NonNull
  public final SeekBar sbSpeed;

  @NonNull
  public final TextView tvSpeed;

  @NonNull
  public static ActivitySelectBgmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectBgmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params to the inflater; the root is added by hand when
    // attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_select_bgm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectBgmBinding bind(@NonNull View rootView) {
    // Every required child is looked up in turn; the first missing one is reported by name.
    int id;
    // A break keeps id at the failed lookup, so the message names the first missing view in this
    // order. For example, if both content_fl and tv_speed are absent, content_fl is reported.
    missingId: {
      id = R.id.content_fl;
      FrameLayout contentFl = ViewBindings.findChildViewById(rootView, id);
      if (contentFl == null) {
        break missingId;
      }

      id = R.id.m_bgm_iv;
      ImageView bgmIv = ViewBindings.findChildViewById(rootView, id);
      if (bgmIv == null) {
        break missingId;
      }

      id = R.id.m_bgm_rl;
      RelativeLayout bgmRl = ViewBindings.findChildViewById(rootView, id);
      if (bgmRl == null) {
        break missingId;
      }

      id = R.id.sb_speed;
      SeekBar sbSpeed = ViewBindings.findChildViewById(rootView, id);
      if (sbSpeed == null) {
        break missingId;
      }

      id = R.id.tv_speed;
      TextView tvSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeed == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed. Arguments follow the
      // constructor's parameter order.
      return new ActivitySelectBgmBinding((LinearLayout) rootView, contentFl, bgmIv, bgmRl, sbSpeed,
          tvSpeed);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  private ActivitySelectBgmBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout contentFl, @NonNull ImageView bgmIv,
      @NonNull RelativeLayout bgmRl, @NonNull SeekBar sbSpeed,
      @NonNull TextView tvSpeed) {
    this.rootView = rootView;
    this.contentFl = contentFl;
    this.bgmIv = bgmIv;
    this.bgmRl = bgmRl;
    this.sbSpeed = sbSpeed;
    this.tvSpeed = tvSpeed;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
