/*
 * Inflates the activity_emoji_storyboard layout and keeps typed references to its twelve required
 * child views and its ConstraintLayout root. A caller either calls inflate, which builds the view
 * tree and passes it to bind, or calls bind on a tree it already has. bind looks up each child by
 * id in a fixed order. It returns a fully filled binding only when every lookup succeeds, and
 * otherwise throws naming the first missing id. All fields are final, so the binding keeps
 * pointing at the same view objects for its whole life.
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
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bl.painting.R;

public final class ActivityEmojiStoryboardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final TextView aiMatching;

  @NonNull
  public final ImageView bgIv;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final LinearLayout llMenu;

  @NonNull
  public final ImageView backIv;

  /**
   * This is a child found under the m_root_ll id, so it is a different view from the one getRoot
   * returns.
   */
  @NonNull
  public final ConstraintLayout rootLl;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final TextView makeDelTv;

  @NonNull
  public final TextView makeDownTv;

  @NonNull
  public final TextView makeUpTv;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView editTv;

  @NonNull
  public static ActivityEmojiStoryboardBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the inflated tree gets no parent-derived layout parameters and
    // stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEmojiStoryboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and attaching afterwards makes inflate return the layout root itself
    // rather than the parent, and bind needs that root to cast it.
    View root = inflater.inflate(R.layout.activity_emoji_storyboard, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEmojiStoryboardBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so after a failed lookup it still holds the id that was
    // missing for the exception message.
    int id;
    // A failed lookup breaks out of this labeled block and falls through to the throw, so reaching
    // the return means all twelve views were found. Because the lookups run in order, only the
    // first missing view is reported: if both bg_iv and tv_edit are absent, the message names
    // bg_iv.
    missingId: {
      id = R.id.ai_matching;
      TextView aiMatching = ViewBindings.findChildViewById(rootView, id);
      if (aiMatching == null) {
        break missingId;
      }

      id = R.id.bg_iv;
      ImageView bgIv = ViewBindings.findChildViewById(rootView, id);
      if (bgIv == null) {
        break missingId;
      }

      id = R.id.ll;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.ll_menu;
      LinearLayout llMenu = ViewBindings.findChildViewById(rootView, id);
      if (llMenu == null) {
        break missingId;
      }

      id = R.id.m_back_iv;
      ImageView backIv = ViewBindings.findChildViewById(rootView, id);
      if (backIv == null) {
        break missingId;
      }

      id = R.id.m_root_ll;
      ConstraintLayout rootLl = ViewBindings.findChildViewById(rootView, id);
      if (rootLl == null) {
        break missingId;
      }

      id = R.id.m_title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.make_del_tv;
      TextView makeDelTv = ViewBindings.findChildViewById(rootView, id);
      if (makeDelTv == null) {
        break missingId;
      }

      id = R.id.make_down_tv;
      TextView makeDownTv = ViewBindings.findChildViewById(rootView, id);
      if (makeDownTv == null) {
        break missingId;
      }

      id = R.id.make_up_tv;
      TextView makeUpTv = ViewBindings.findChildViewById(rootView, id);
      if (makeUpTv == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_edit;
      TextView editTv = ViewBindings.findChildViewById(rootView, id);
      if (editTv == null) {
        break missingId;
      }

      // If the layout's top element is not a ConstraintLayout, this cast throws
      // ClassCastException.
      return new ActivityEmojiStoryboardBinding((ConstraintLayout) rootView, aiMatching, bgIv, linearLayout,
          llMenu, backIv, rootLl, titleTv, makeDelTv, makeDownTv, makeUpTv, recyclerView, editTv);
    }
    // getResourceName turns the numeric id into its readable resource name for the message.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }

  private ActivityEmojiStoryboardBinding(@NonNull ConstraintLayout root,
      @NonNull TextView aiMatching, @NonNull ImageView bgIv,
      @NonNull LinearLayout linearLayout, @NonNull LinearLayout llMenu,
      @NonNull ImageView backIv, @NonNull ConstraintLayout rootLl,
      @NonNull TextView titleTv, @NonNull TextView makeDelTv,
      @NonNull TextView makeDownTv, @NonNull TextView makeUpTv,
      @NonNull RecyclerView recyclerView, @NonNull TextView editTv) {
    this.root = root;
    this.aiMatching = aiMatching;
    this.bgIv = bgIv;
    this.linearLayout = linearLayout;
    this.llMenu = llMenu;
    this.backIv = backIv;
    this.rootLl = rootLl;
    this.titleTv = titleTv;
    this.makeDelTv = makeDelTv;
    this.makeDownTv = makeDownTv;
    this.makeUpTv = makeUpTv;
    this.recyclerView = recyclerView;
    this.editTv = editTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }
}
