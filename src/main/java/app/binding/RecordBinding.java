package app.binding;

import O0O00ooo.Oo0_2;
import O0O00ooo.u30070u3007oO08_2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bl.painting.R;
import com.bl.baseutils.widget.WaveView;

import u3007o08u30078888.oo8O_2;
import u3007o08u30078888.u30070O880OO_2;

/**
 * A view binding for the layout R.layout.activity_record.
 */
public final class RecordBinding implements Oo0_2 {
  @u30070O880OO_2
  private final LinearLayout root;

  /**
   * The field for the bot_layout view.
   */
  @u30070O880OO_2
  public final LinearLayout botLayout;

  /**
   * The field for the chronometer view.
   */
  @u30070O880OO_2
  public final Chronometer chronometer;

  /**
   * The field for the m_tip_ll view.
   */
  @u30070O880OO_2
  public final LinearLayout tipContainer;

  /**
   * The field for the no view.
   */
  @u30070O880OO_2
  public final ImageView noImage;

  /**
   * The field for the play_anim view.
   */
  @u30070O880OO_2
  public final ImageView playAnimImage;

  /**
   * The field for the play_btn view.
   */
  @u30070O880OO_2
  public final TextView playButton;

  /**
   * The field for the record_btn view.
   */
  @u30070O880OO_2
  public final ImageView recordButton;

  /**
   * The field for the wave_view view.
   */
  @u30070O880OO_2
  public final WaveView waveView;

  /**
   * The field for the yes view.
   */
  @u30070O880OO_2
  public final ImageView yesImage;

  /**
   * This is private, so bind is the only way in, and no field can be null once it runs.
   */
  private RecordBinding(@u30070O880OO_2 LinearLayout rootView, @u30070O880OO_2 LinearLayout botLayout,
      @u30070O880OO_2 Chronometer chronometer, @u30070O880OO_2 LinearLayout mTipLl, @u30070O880OO_2 ImageView no,
      @u30070O880OO_2 ImageView playAnim, @u30070O880OO_2 TextView playBtn, @u30070O880OO_2 ImageView recordBtn,
      @u30070O880OO_2 WaveView waveView, @u30070O880OO_2 ImageView yes) {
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
  @u30070O880OO_2
  public LinearLayout getRoot() {
    return root;
  }

  @u30070O880OO_2
  public static RecordBinding inflate(@u30070O880OO_2 LayoutInflater inflater) {
    // The root inflated this way has no parent to supply layout params, and it stays detached.
    return inflate(inflater, null, false);
  }

  @u30070O880OO_2
  public static RecordBinding inflate(@u30070O880OO_2 LayoutInflater inflater,
      @oo8O_2 ViewGroup parent, boolean attachToParent) {
    // False is passed so the inflater never attaches. The parent still shapes the root's layout
    // params, and the addView below does the attaching.
    View root = inflater.inflate(R.layout.activity_record, parent, false);
    if (attachToParent) {
      // Passing attachToParent as true together with a null parent throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @u30070O880OO_2
  public static RecordBinding bind(@u30070O880OO_2 View rootView) {
    int id;
    missingId: {
      // Lookups run in this fixed order and stop at the first null result. id always names the
      // view being looked up, so the exception below points at that view.
      id = R.id.bot_layout;
      LinearLayout botLayout = u30070u3007oO08_2.Oo0(rootView, id);
      if (botLayout == null) {
        break missingId;
      }

      id = R.id.chronometer;
      Chronometer chronometer = u30070u3007oO08_2.Oo0(rootView, id);
      if (chronometer == null) {
        break missingId;
      }

      id = R.id.m_tip_ll;
      LinearLayout mTipLl = u30070u3007oO08_2.Oo0(rootView, id);
      if (mTipLl == null) {
        break missingId;
      }

      id = R.id.no;
      ImageView no = u30070u3007oO08_2.Oo0(rootView, id);
      if (no == null) {
        break missingId;
      }

      id = R.id.play_anim;
      ImageView playAnim = u30070u3007oO08_2.Oo0(rootView, id);
      if (playAnim == null) {
        break missingId;
      }

      id = R.id.play_btn;
      TextView playBtn = u30070u3007oO08_2.Oo0(rootView, id);
      if (playBtn == null) {
        break missingId;
      }

      id = R.id.record_btn;
      ImageView recordBtn = u30070u3007oO08_2.Oo0(rootView, id);
      if (recordBtn == null) {
        break missingId;
      }

      id = R.id.wave_view;
      WaveView waveView = u30070u3007oO08_2.Oo0(rootView, id);
      if (waveView == null) {
        break missingId;
      }

      id = R.id.yes;
      ImageView yes = u30070u3007oO08_2.Oo0(rootView, id);
      if (yes == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new RecordBinding((LinearLayout) rootView, botLayout, chronometer, mTipLl, no,
          playAnim, playBtn, recordBtn, waveView, yes);
    }
    // getResourceName throws Resources.NotFoundException if id is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
