/*
 * Binds one audio list row: a linear root holding a round avatar, a title, an artist, a duration
 * and a choice area made of a container and an icon. inflate builds the row detached and attaches
 * it only when asked. bind finds seven child ids in a fixed order and stores them through the
 * private constructor. The overload that takes a parent lets the row get layout params from its
 * list parent; the one-argument form does not.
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
import android.widget.TextView;

import com.bl.painting.R;
import com.bl.baseutils.widget.CircleImageView;

public final class AdapterAudioBinding implements ViewBinding {
  /**
   * Returned by getRoot. rootLl is found by id among this view's descendants, so it is a separate
   * inner view, not this one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView artistTv;

  @NonNull
  public final ImageView choiceIv;

  @NonNull
  public final LinearLayout choiceLl;

  @NonNull
  public final TextView durationTv;

  @NonNull
  public final CircleImageView headIv;

  @NonNull
  public final LinearLayout rootLl;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public static AdapterAudioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_audio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterAudioBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run from artist to title. The first null breaks out with id set to that view, so the
    // message names only the first missing one.
    missingId: {
      id = R.id.m_artist_tv;
      TextView artistTv = ViewBindings.findChildViewById(rootView, id);
      if (artistTv == null) {
        break missingId;
      }

      id = R.id.m_choice_iv;
      ImageView choiceIv = ViewBindings.findChildViewById(rootView, id);
      if (choiceIv == null) {
        break missingId;
      }

      id = R.id.m_choice_ll;
      LinearLayout choiceLl = ViewBindings.findChildViewById(rootView, id);
      if (choiceLl == null) {
        break missingId;
      }

      id = R.id.m_duration_tv;
      TextView durationTv = ViewBindings.findChildViewById(rootView, id);
      if (durationTv == null) {
        break missingId;
      }

      id = R.id.m_head_iv;
      // The generic lookup casts to CircleImageView, so a plain ImageView with this id throws
      // ClassCastException.
      CircleImageView headIv = ViewBindings.findChildViewById(rootView, id);
      if (headIv == null) {
        break missingId;
      }

      id = R.id.m_root_ll;
      LinearLayout rootLl = ViewBindings.findChildViewById(rootView, id);
      if (rootLl == null) {
        break missingId;
      }

      id = R.id.m_title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // This point is reached only when all seven child lookups returned non-null. The root cast
      // expects a LinearLayout root.
      return new AdapterAudioBinding((LinearLayout) rootView, artistTv, choiceIv, choiceLl, durationTv,
          headIv, rootLl, titleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  private AdapterAudioBinding(@NonNull LinearLayout rootView,
      @NonNull TextView mArtistTv, @NonNull ImageView mChoiceIv,
      @NonNull LinearLayout mChoiceLl, @NonNull TextView mDurationTv,
      @NonNull CircleImageView mHeadIv, @NonNull LinearLayout mRootLl,
      @NonNull TextView mTitleTv) {
    this.rootView = rootView;
    this.artistTv = mArtistTv;
    this.choiceIv = mChoiceIv;
    this.choiceLl = mChoiceLl;
    this.durationTv = mDurationTv;
    this.headIv = mHeadIv;
    this.rootLl = mRootLl;
    this.titleTv = mTitleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
