/*
 * Binds a layout made of a background image, two linear containers, a list and an edit label, so
 * callers get typed references instead of looking up ids. inflate creates the tree and hands its
 * root to bind. bind checks each child id in order and either builds the binding through the
 * private constructor or throws, naming the first id it could not find.
 */
package app.binding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bl.painting.R;

public final class ActivityStoryboardMemesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bgIv;

  /**
   * Both this and llMenu are typed LinearLayout, so the views behind ll and ll_menu must be
   * LinearLayouts or bind fails with a ClassCastException.
   */
  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final LinearLayout llMenu;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tvEdit;

  /**
   * Called only from bind once all five children are found, so every stored field is non-null.
   */
  private ActivityStoryboardMemesBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView bgIv, @NonNull LinearLayout ll, @NonNull LinearLayout llMenu,
      @NonNull RecyclerView rv, @NonNull TextView tvEdit) {
    this.rootView = rootView;
    this.bgIv = bgIv;
    this.ll = ll;
    this.llMenu = llMenu;
    this.rv = rv;
    this.tvEdit = tvEdit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStoryboardMemesBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStoryboardMemesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout parameters, since attaching is fixed to false here and
    // handled by the check below.
    View root = inflater.inflate(R.layout.activity_storyboard_memes, parent, false);
    // Calls addView on parent directly, so passing true with a null parent throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStoryboardMemesBinding bind(@NonNull View rootView) {
    // Set before every lookup and read only after a failed one, to name the missing view.
    int id;
    // Leaving this block early means the view with the current id was not found.
    missingId: {
      // Order matters for the error message. For example, if both ll_menu and rv are missing, the
      // search stops at ll_menu and only ll_menu is reported.
      id = R.id.bg_iv;
      ImageView bgIv = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (bgIv == null) {
        break missingId;
      }

      id = R.id.ll;
      LinearLayout ll = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (ll == null) {
        break missingId;
      }

      id = R.id.ll_menu;
      LinearLayout llMenu = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llMenu == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.tv_edit;
      TextView tvEdit = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvEdit == null) {
        break missingId;
      }

      // Runs only when nothing was missing; the root must itself be a ConstraintLayout for the
      // cast to succeed.
      return new ActivityStoryboardMemesBinding((ConstraintLayout) rootView, bgIv, ll, llMenu, rv,
          tvEdit);
    }
    // Converts the last id tried into its package:id/entry name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
