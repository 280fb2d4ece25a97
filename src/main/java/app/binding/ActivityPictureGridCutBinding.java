/*
 * Binds the activity_picture_grid_cut layout to a holder of ten typed child views plus its
 * RelativeLayout root. A caller either inflates the layout through one of the inflate overloads,
 * which hand the new tree to bind, or passes an already inflated tree straight to bind. bind
 * resolves each child id in turn, from bg_iv through tv_upload, and builds the holder only when
 * all of them resolve; otherwise it throws, naming the first missing id. The two RecyclerView
 * fields are returned as found, with no adapter or layout manager set here.
 */
package app.binding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bl.painting.R;

public final class ActivityPictureGridCutBinding implements ViewBinding {
  /**
   * Returned by getRoot with the narrower RelativeLayout type instead of plain View.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView bgIv;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final LinearLayout llGridStyle;

  @NonNull
  public final LinearLayout menuLl;

  @NonNull
  public final RelativeLayout rl;

  @NonNull
  public final RecyclerView rvGrid;

  @NonNull
  public final RecyclerView rvPicMode;

  @NonNull
  public final TextView tvChange;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvUpload;

  /**
   * Private so that the only way to get an instance is through bind, which has already checked
   * every argument for null.
   */
  private ActivityPictureGridCutBinding(@NonNull RelativeLayout rootView, @NonNull ImageView bgIv,
      @NonNull ImageView iv, @NonNull LinearLayout llGridStyle, @NonNull LinearLayout menuLl,
      @NonNull RelativeLayout rl, @NonNull RecyclerView rvGrid, @NonNull RecyclerView rvPicMode,
      @NonNull TextView tvChange, @NonNull TextView tvSave, @NonNull TextView tvUpload) {
    this.rootView = rootView;
    this.bgIv = bgIv;
    this.iv = iv;
    this.llGridStyle = llGridStyle;
    this.menuLl = menuLl;
    this.rl = rl;
    this.rvGrid = rvGrid;
    this.rvPicMode = rvPicMode;
    this.tvChange = tvChange;
    this.tvSave = tvSave;
    this.tvUpload = tvUpload;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPictureGridCutBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form for a tree that is not yet in any container; no layout params come from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPictureGridCutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is false here even when the caller asked to attach, because attaching is done
    // by the addView call. Because of that, a true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_picture_grid_cut, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPictureGridCutBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so the code after the block knows which view was missing.
    int id;
    // Lookups run in the order listed, and the block is left at the first null. Reordering them
    // changes which id the error reports when several are missing.
    missingId: {
      id = R.id.bg_iv;
      ImageView bgIv = ViewBindings.findChildViewById(rootView, id);
      if (bgIv == null) {
        break missingId;
      }

      id = R.id.iv;
      ImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.ll_grid_style;
      LinearLayout llGridStyle = ViewBindings.findChildViewById(rootView, id);
      if (llGridStyle == null) {
        break missingId;
      }

      id = R.id.menu_ll;
      LinearLayout menuLl = ViewBindings.findChildViewById(rootView, id);
      if (menuLl == null) {
        break missingId;
      }

      id = R.id.rl;
      RelativeLayout rl = ViewBindings.findChildViewById(rootView, id);
      if (rl == null) {
        break missingId;
      }

      id = R.id.rv_grid;
      RecyclerView rvGrid = ViewBindings.findChildViewById(rootView, id);
      if (rvGrid == null) {
        break missingId;
      }

      id = R.id.rv_pic_mode;
      RecyclerView rvPicMode = ViewBindings.findChildViewById(rootView, id);
      if (rvPicMode == null) {
        break missingId;
      }

      id = R.id.tv_change;
      TextView tvChange = ViewBindings.findChildViewById(rootView, id);
      if (tvChange == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tv_upload;
      TextView tvUpload = ViewBindings.findChildViewById(rootView, id);
      if (tvUpload == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded. The cast requires the inflated root to be a
      // RelativeLayout.
      return new ActivityPictureGridCutBinding((RelativeLayout) rootView, bgIv, iv, llGridStyle, menuLl, rl,
          rvGrid, rvPicMode, tvChange, tvSave, tvUpload);
    }
    // Turns the numeric id into its resource name for a readable message. For example, a missing
    // rv_grid yields "Missing required view with ID: " followed by the full name ending in
    // id/rv_grid.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
