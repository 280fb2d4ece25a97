/*
 * Inflates the dialog_music_cut layout or binds an existing view tree, then keeps the
 * RelativeLayout root and ten required child views in final fields. The root is stored twice, as
 * the private root and as rootLayout. Both inflate overloads route through bind, the only caller
 * of the private constructor. bind looks up each child id in turn and throws a
 * NullPointerException that names the first one it cannot find.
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
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.bl.painting.R;
import com.bl.aisphhcz.widget.WaveCutView;

public final class DialogMusicCutBinding implements ViewBinding{

  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final SeekBar durBar;

  @NonNull
  public final ImageView imageView;

  /**
   * Holds the RelativeLayout found under the load id.
   */
  @NonNull
  public final RelativeLayout loadLayout;

  @NonNull
  public final FrameLayout bottomLayout;

  @NonNull
  public final WaveCutView cutView;

  @NonNull
  public final ImageView playView;

  /**
   * Same object as the private root that getRoot returns, since bind passes rootView for both.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final TextView okText;

  @NonNull
  public final TextView playDurText;

  @NonNull
  public final TextView totalDurText;

  @NonNull
  public final TextView infoText;

  @NonNull
  public static DialogMusicCutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes false to LayoutInflater so parent only supplies layout parameters, then adds the view
   * when attachToParent is true; parent must be non-null in that case or addView fails.
   */
  @NonNull
  public static DialogMusicCutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_music_cut, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMusicCutBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with the id of the missing view.
    int id;
    // The ten lookups run from dur_bar to txt_info in the order written; with both m_cut_view and
    // ok absent, the message names m_cut_view.
    missingId: {
      id = R.id.dur_bar;
      SeekBar durBar = (SeekBar) ViewBindings.findChildViewById(rootView, id);
      if (durBar == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.load;
      RelativeLayout load = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (load == null) {
        break missingId;
      }

      id = R.id.m_bottom_ll;
      FrameLayout mBottomLl = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (mBottomLl == null) {
        break missingId;
      }

      id = R.id.m_cut_view;
      WaveCutView mCutView = (WaveCutView) ViewBindings.findChildViewById(rootView, id);
      if (mCutView == null) {
        break missingId;
      }

      id = R.id.m_play_iv;
      ImageView mPlayIv = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (mPlayIv == null) {
        break missingId;
      }

      // The root view itself is the m_root_rl layout.
      RelativeLayout mRootRl = (RelativeLayout) rootView;

      // id is not reassigned for the root cast above, so a break from here on still reports a
      // child id, never the root's.
      id = R.id.ok;
      TextView ok = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (ok == null) {
        break missingId;
      }

      id = R.id.play_dur;
      TextView playDur = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (playDur == null) {
        break missingId;
      }

      id = R.id.total_dur;
      TextView totalDur = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (totalDur == null) {
        break missingId;
      }

      id = R.id.txt_info;
      TextView txtInfo = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtInfo == null) {
        break missingId;
      }

      // rootView goes in twice, as root and as mRootRl; a root that is not a RelativeLayout has
      // already failed at the earlier cast with ClassCastException.
      return new DialogMusicCutBinding((RelativeLayout) rootView, durBar, imageView, load,
          mBottomLl, mCutView, mPlayIv, mRootRl, ok, playDur, totalDur, txtInfo);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Parameters keep id-style names and are stored under other field names, for example load into
   * loadLayout, mCutView into cutView and txtInfo into infoText.
   */
  private DialogMusicCutBinding(@NonNull RelativeLayout rootView, @NonNull SeekBar durBar,
      @NonNull ImageView imageView, @NonNull RelativeLayout load, @NonNull FrameLayout mBottomLl,
      @NonNull WaveCutView mCutView, @NonNull ImageView mPlayIv, @NonNull RelativeLayout mRootRl,
      @NonNull TextView ok, @NonNull TextView playDur, @NonNull TextView totalDur,
      @NonNull TextView txtInfo) {
    this.root = rootView;
    this.durBar = durBar;
    this.imageView = imageView;
    this.loadLayout = load;
    this.bottomLayout = mBottomLl;
    this.cutView = mCutView;
    this.playView = mPlayIv;
    this.rootLayout = mRootRl;
    this.okText = ok;
    this.playDurText = playDur;
    this.totalDurText = totalDur;
    this.infoText = txtInfo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

}
