/*
 * Binds the fragment_online_tab layout, a RelativeLayout root holding a ListView, a bottom
 * LinearLayout and a TextView. inflate builds the tree and hands its root to bind, which finds the
 * three children by id and stores them with the root in final fields. A missing child ends binding
 * with a NullPointerException carrying that id's resource name.
 */
package app.binding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bl.painting.R;

public final class FragmentOnlineTabBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ListView anchorsList;

  @NonNull
  public final LinearLayout bottomLl;

  @NonNull
  public final TextView noMusicTv;

  private FragmentOnlineTabBinding(@NonNull RelativeLayout rootView, @NonNull ListView anchorsList,
      @NonNull LinearLayout mBottomLl, @NonNull TextView mNoMusicTv) {
    this.rootView = rootView;
    this.anchorsList = anchorsList;
    this.bottomLl = mBottomLl;
    this.noMusicTv = mNoMusicTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOnlineTabBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is created without container layout parameters and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOnlineTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so a parent only lends layout parameters; addView attaches when
    // attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_online_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOnlineTabBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each lookup writes id first, so if the list is found but the bottom layout is not, the
      // break leaves m_bottom_ll for the message.
      id = R.id.anchors_list;
      ListView anchorsList = (ListView) ViewBindings.findChildViewById(rootView, id);
      if (anchorsList == null) {
        break missingId;
      }

      id = R.id.m_bottom_ll;
      LinearLayout bottomLl = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (bottomLl == null) {
        break missingId;
      }

      id = R.id.m_no_music_tv;
      TextView noMusicTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (noMusicTv == null) {
        break missingId;
      }

      // Reached once all three children are found; the cast throws ClassCastException if the root
      // is not a RelativeLayout.
      return new FragmentOnlineTabBinding((RelativeLayout) rootView, anchorsList, bottomLl,
          noMusicTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
