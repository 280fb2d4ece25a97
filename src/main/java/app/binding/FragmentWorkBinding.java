/*
 * Binds the views of the fragment_work layout to typed fields: a background image, a draggable
 * image, a refresh container, two text views and a RecyclerView. Both inflate overloads route the
 * new root through bind, which checks six ids in a fixed order. bind throws NullPointerException
 * naming the first missing view and otherwise builds the binding on a RelativeLayout root.
 */
package app.binding;

import com.bl.painting.R;
import com.bl.aisphhcz.widget.DraggableImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

public final class FragmentWorkBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView bgIv;

  /**
   * bind only requires that a DraggableImageView with id refresh_iv exists; it does not configure
   * the view.
   */
  @NonNull
  public final DraggableImageView refreshIv;

  /**
   * Bound by id like the other fields; bind does not set up refreshing, so any listener has to be
   * attached through this field.
   */
  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final RecyclerView workRv;

  /**
   * textTitle and tvTip are both TextView and sit next to each other, so their order must match
   * the bind call, or the two fields would be swapped without a compile error.
   */
  private FragmentWorkBinding(@NonNull RelativeLayout rootView, @NonNull ImageView bgIv,
      @NonNull DraggableImageView refreshIv, @NonNull SmartRefreshLayout smartRefreshLayout,
      @NonNull TextView textTitle, @NonNull TextView tvTip, @NonNull RecyclerView workRv) {
    this.rootView = rootView;
    this.bgIv = bgIv;
    this.refreshIv = refreshIv;
    this.smartRefreshLayout = smartRefreshLayout;
    this.textTitle = textTitle;
    this.tvTip = tvTip;
    this.workRv = workRv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWorkBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are ignored, and the caller is responsible for
    // adding getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWorkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is given the parent only to build layout params; attaching it there would make
    // inflate return the parent rather than the layout root.
    View root = inflater.inflate(R.layout.fragment_work, parent, false);
    // parent may be null only when attachToParent is false, since addView is called on it
    // otherwise.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWorkBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so a break carries the failing id out of the
    // block.
    missingId: {
      id = R.id.bg_iv;
      ImageView bgIv = ViewBindings.findChildViewById(rootView, id);
      if (bgIv == null) {
        break missingId;
      }

      id = R.id.refresh_iv;
      DraggableImageView refreshIv = ViewBindings.findChildViewById(rootView, id);
      if (refreshIv == null) {
        break missingId;
      }

      // Example: if bg_iv and refresh_iv resolve but smartRefreshLayout does not, the break here
      // reports smartRefreshLayout, and text_title, tv_tip and work_rv are never searched.
      id = R.id.smartRefreshLayout;
      SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      id = R.id.text_title;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.work_rv;
      RecyclerView workRv = ViewBindings.findChildViewById(rootView, id);
      if (workRv == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root; otherwise it throws ClassCastException after all
      // six views were found.
      return new FragmentWorkBinding((RelativeLayout) rootView, bgIv, refreshIv, smartRefreshLayout,
          textTitle, tvTip, workRv);
    }
    // Reached only by a break, so the message always names exactly one missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
