/*
 * Wraps the inflated activity_record layout, whose root is a LinearLayout, and exposes nine of its
 * descendant views as final public fields, including a Chronometer and a WaveView. Instances come
 * from the inflate overloads, which inflate the layout and delegate to bind, or from bind on an
 * inflated view. bind checks the ids one after another and constructs the binding only if every
 * view exists. Otherwise it throws a NullPointerException carrying the resource name of the first
 * id that was not found.
 */
package app.binding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bl.painting.R;
import com.bl.baseutils.widget.WaveView;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;

/**
 * A view binding for the layout R.layout.activity_record.
 */
public final class ActivityRecordBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot typed as LinearLayout, narrower than the View that
   * ViewBinding declares.
   */
  @NonNull
  private final LinearLayout root;

  /**
   * The field for the bot_layout view.
   */
  @NonNull
  public final LinearLayout botLayout;

  /**
   * The field for the chronometer view.
   */
  @NonNull
  public final Chronometer chronometer;

  /**
   * The field for the m_tip_ll view.
   */
  @NonNull
  public final LinearLayout tipContainer;

  /**
   * The field for the no view.
   */
  @NonNull
  public final ImageView noImage;

  /**
   * The field for the play_anim view.
   */
  @NonNull
  public final ImageView playAnimImage;

  /**
   * The field for the play_btn view.
   */
  @NonNull
  public final TextView playButton;

  /**
   * The field for the record_btn view.
   */
  @NonNull
  public final ImageView recordButton;

  /**
   * The field for the wave_view view.
   */
  @NonNull
  public final WaveView waveView;

  /**
   * The field for the yes view.
   */
  @NonNull
  public final ImageView yesImage;

  /**
   * Called only by bind once all nine lookups are non-null. Several ids are renamed on the way in:
   * no becomes noImage, yes becomes yesImage, m_tip_ll becomes tipContainer, and play_btn, a
   * TextView, becomes playButton.
   */
  private ActivityRecordBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout botLayout,
      @NonNull Chronometer chronometer, @NonNull LinearLayout mTipLl, @NonNull ImageView no,
      @NonNull ImageView playAnim, @NonNull TextView playBtn, @NonNull ImageView recordBtn,
      @NonNull WaveView waveView, @NonNull ImageView yes) {
    this.root = rootView;
    this.botLayout = botLayout;
    this.chronometer = chronometer;
    this.tipContainer = mTipLl;
    this.noImage = no;
    this.playAnimImage = playAnim;
    this.playButton = playBtn;
    this.recordButton = recordBtn;
    this.waveView = waveView;
    this.yesImage = yes;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  /**
   * Leaves the root without a parent, so layout_ attributes on the root have no container from
   * which to build LayoutParams.
   */
  @NonNull
  public static ActivityRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching is requested, so the call returns the layout root.
    // The parent is still used to build LayoutParams.
    View root = inflater.inflate(R.layout.activity_record, parent, false);
    // parent must not be null when attachToParent is true, because addView is invoked on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRecordBinding bind(@NonNull View rootView) {
    // Set before each lookup so that the throw after the block can report exactly which lookup
    // failed.
    int id;
    // Every break leaves this labeled block, skips the return and reaches the throw. Lookups run
    // from bot_layout to yes, so only the earliest missing view in that order appears in the
    // error.
    missingId: {
      id = R.id.bot_layout;
      LinearLayout botLayout = ViewBindings.findChildViewById(rootView, id);
      if (botLayout == null) {
        break missingId;
      }

      id = R.id.chronometer;
      Chronometer chronometer = ViewBindings.findChildViewById(rootView, id);
      if (chronometer == null) {
        break missingId;
      }

      id = R.id.m_tip_ll;
      LinearLayout mTipLl = ViewBindings.findChildViewById(rootView, id);
      if (mTipLl == null) {
        break missingId;
      }

      id = R.id.no;
      ImageView no = ViewBindings.findChildViewById(rootView, id);
      if (no == null) {
        break missingId;
      }

      id = R.id.play_anim;
      ImageView playAnim = ViewBindings.findChildViewById(rootView, id);
      if (playAnim == null) {
        break missingId;
      }

      id = R.id.play_btn;
      TextView playBtn = ViewBindings.findChildViewById(rootView, id);
      if (playBtn == null) {
        break missingId;
      }

      id = R.id.record_btn;
      ImageView recordBtn = ViewBindings.findChildViewById(rootView, id);
      if (recordBtn == null) {
        break missingId;
      }

      id = R.id.wave_view;
      WaveView waveView = ViewBindings.findChildViewById(rootView, id);
      if (waveView == null) {
        break missingId;
      }

      id = R.id.yes;
      ImageView yes = ViewBindings.findChildViewById(rootView, id);
      if (yes == null) {
        break missingId;
      }

      // The cast needs the root to be a LinearLayout; any other root type fails with a
      // ClassCastException rather than the missing-view error.
      return new ActivityRecordBinding((LinearLayout) rootView, botLayout, chronometer, mTipLl, no,
          playAnim, playBtn, recordBtn, waveView, yes);
    }
    // getResourceName maps the failing numeric id to its package:type/entry name. If yes alone is
    // missing, for example, the message ends in id/yes.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
