/*
 * Binds the views of the fragment_private_assistant layout to typed fields: a content
 * LinearLayout, a SlidingTabLayout, a search EditText, a RecyclerView and a ViewPager. Either
 * inflate overload builds the view tree and hands it to bind. bind can also be called on a tree
 * inflated elsewhere. It resolves each required child by ID and throws instead of returning a
 * partly filled binding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.bl.painting.R;
import com.flyco.tablayout.SlidingTabLayout;

public final class FragmentPrivateAssistantBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout contentLl;

  /**
   * Holds the same object as rootView, because bind passes the root for both arguments, so rootLl
   * and getRoot() refer to one view.
   */
  @NonNull
  public final LinearLayout rootLl;

  @NonNull
  public final SlidingTabLayout slideTab;

  @NonNull
  public final EditText searchEt;

  @NonNull
  public final RecyclerView searchSortRv;

  @NonNull
  public final ViewPager viewPager;

  private FragmentPrivateAssistantBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout contentLl, @NonNull LinearLayout mRootLl,
      @NonNull SlidingTabLayout mSlideTab, @NonNull EditText searchEt,
      @NonNull RecyclerView searchSortRv, @NonNull ViewPager viewpager) {
    this.rootView = rootView;
    this.contentLl = contentLl;
    this.rootLl = mRootLl;
    this.slideTab = mSlideTab;
    this.searchEt = searchEt;
    this.searchSortRv = searchSortRv;
    this.viewPager = viewpager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPrivateAssistantBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPrivateAssistantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, so the inflater itself never attaches the view. A given parent
    // only shapes the root's layout params, and attaching happens at most once, below.
    View view = inflater.inflate(R.layout.fragment_private_assistant, parent, false);
    if (attachToParent) {
      // A non-null parent is required whenever attachToParent is true; otherwise this call throws
      // NullPointerException.
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static FragmentPrivateAssistantBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still set to the ID being sought, so the
    // code after the block can name exactly that view.
    missingId: {
      id = R.id.content_ll;
      LinearLayout contentLl = ViewBindings.findChildViewById(rootView, id);
      if (contentLl == null) {
        break missingId;
      }

      // The root layout itself doubles as the root LinearLayout child.
      LinearLayout mRootLl = (LinearLayout) rootView;

      id = R.id.m_slide_tab;
      SlidingTabLayout mSlideTab = ViewBindings.findChildViewById(rootView, id);
      if (mSlideTab == null) {
        break missingId;
      }

      id = R.id.search_et;
      EditText searchEt = ViewBindings.findChildViewById(rootView, id);
      if (searchEt == null) {
        break missingId;
      }

      id = R.id.search_sort_rv;
      RecyclerView searchSortRv = ViewBindings.findChildViewById(rootView, id);
      if (searchSortRv == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      return new FragmentPrivateAssistantBinding(mRootLl, contentLl,
          mRootLl, mSlideTab, searchEt, searchSortRv, viewpager);
    }
    // For example, if content_ll and m_slide_tab are found but search_et is not, id holds
    // R.id.search_et and the message ends with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
