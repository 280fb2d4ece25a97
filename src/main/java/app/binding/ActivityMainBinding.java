/*
 * Binds the views of the activity_main layout, whose ConstraintLayout root holds a
 * NoSlideViewPager and groups of views named ai_painting, home, mine, tools and work. inflate
 * builds the layout, adds it to a parent if asked, and passes it to bind. bind finds all eighteen
 * children by id and hands them to the private constructor, which stores them in public final
 * fields. Several ids carry an m_ prefix that the fields drop, so bottomLl holds the view with id
 * m_bottom_ll and homeIv holds m_home_iv. The binding is only created once every child is present.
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

import com.bl.painting.R;
import com.bl.baseutils.widget.NoSlideViewPager;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView aiPaintingIv;

  @NonNull
  public final LinearLayout aiPaintingLl;

  @NonNull
  public final TextView aiPaintingTv;

  /**
   * Holds the view with id m_bottom_ll; the m_ is dropped in the field name, as for the home,
   * mine, root and work fields below.
   */
  @NonNull
  public final LinearLayout bottomLl;

  @NonNull
  public final ImageView homeIv;

  @NonNull
  public final LinearLayout homeLl;

  @NonNull
  public final TextView homeTv;

  @NonNull
  public final ImageView mineIv;

  @NonNull
  public final LinearLayout mineLl;

  @NonNull
  public final TextView mineTv;

  /**
   * Holds the LinearLayout with id m_root_ll. It is a child and is separate from the
   * ConstraintLayout that getRoot returns.
   */
  @NonNull
  public final LinearLayout rootLl;

  /**
   * Holds m_work_iv, and workTv holds m_work_tv. The LinearLayout of that group is worksLl, with
   * the id works_ll, which has an s and no m_ prefix.
   */
  @NonNull
  public final ImageView workIv;

  @NonNull
  public final TextView workTv;

  @NonNull
  public final ImageView toolsIv;

  @NonNull
  public final LinearLayout toolsLl;

  @NonNull
  public final TextView toolsTv;

  /**
   * NoSlideViewPager comes from the baseutils widget package rather than the Android framework, so
   * the view with id viewpager must be of that class for the binding to use it.
   */
  @NonNull
  public final NoSlideViewPager viewpager;

  @NonNull
  public final LinearLayout worksLl;

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets false, so parent only supplies layout params and the root is attached
    // below only when attachToParent is true. In that case parent must not be null.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Every required child is looked up in turn; the first missing one is reported by name.
    int id;
    // Each failed lookup breaks out with id still set to it, so the throw after this block reports
    // the first missing id in this order. For example, if both ai_painting_iv and works_ll are
    // absent, only ai_painting_iv is named.
    missingId: {
      id = R.id.ai_painting_iv;
      ImageView aiPaintingIv = ViewBindings.findChildViewById(rootView, id);
      if (aiPaintingIv == null) {
        break missingId;
      }

      id = R.id.ai_painting_ll;
      LinearLayout aiPaintingLl = ViewBindings.findChildViewById(rootView, id);
      if (aiPaintingLl == null) {
        break missingId;
      }

      id = R.id.ai_painting_tv;
      TextView aiPaintingTv = ViewBindings.findChildViewById(rootView, id);
      if (aiPaintingTv == null) {
        break missingId;
      }

      // From here the ids and local names carry an m_ prefix. The constructor stores these values
      // in fields without it, so mBottomLl ends up in bottomLl.
      id = R.id.m_bottom_ll;
      LinearLayout mBottomLl = ViewBindings.findChildViewById(rootView, id);
      if (mBottomLl == null) {
        break missingId;
      }

      id = R.id.m_home_iv;
      ImageView mHomeIv = ViewBindings.findChildViewById(rootView, id);
      if (mHomeIv == null) {
        break missingId;
      }

      id = R.id.m_home_ll;
      LinearLayout mHomeLl = ViewBindings.findChildViewById(rootView, id);
      if (mHomeLl == null) {
        break missingId;
      }

      id = R.id.m_home_tv;
      TextView mHomeTv = ViewBindings.findChildViewById(rootView, id);
      if (mHomeTv == null) {
        break missingId;
      }

      id = R.id.m_mine_iv;
      ImageView mMineIv = ViewBindings.findChildViewById(rootView, id);
      if (mMineIv == null) {
        break missingId;
      }

      id = R.id.m_mine_ll;
      LinearLayout mMineLl = ViewBindings.findChildViewById(rootView, id);
      if (mMineLl == null) {
        break missingId;
      }

      id = R.id.m_mine_tv;
      TextView mMineTv = ViewBindings.findChildViewById(rootView, id);
      if (mMineTv == null) {
        break missingId;
      }

      id = R.id.m_root_ll;
      LinearLayout mRootLl = ViewBindings.findChildViewById(rootView, id);
      if (mRootLl == null) {
        break missingId;
      }

      id = R.id.m_work_iv;
      ImageView mWorkIv = ViewBindings.findChildViewById(rootView, id);
      if (mWorkIv == null) {
        break missingId;
      }

      id = R.id.m_work_tv;
      TextView mWorkTv = ViewBindings.findChildViewById(rootView, id);
      if (mWorkTv == null) {
        break missingId;
      }

      id = R.id.tools_iv;
      ImageView toolsIv = ViewBindings.findChildViewById(rootView, id);
      if (toolsIv == null) {
        break missingId;
      }

      id = R.id.tools_ll;
      LinearLayout toolsLl = ViewBindings.findChildViewById(rootView, id);
      if (toolsLl == null) {
        break missingId;
      }

      id = R.id.tools_tv;
      TextView toolsTv = ViewBindings.findChildViewById(rootView, id);
      if (toolsTv == null) {
        break missingId;
      }

      id = R.id.viewpager;
      NoSlideViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      id = R.id.works_ll;
      LinearLayout worksLl = ViewBindings.findChildViewById(rootView, id);
      if (worksLl == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root. Arguments are positional and many share a type,
      // so this order must match the constructor's parameters exactly. Swapping two LinearLayouts
      // would still compile but bind the wrong views.
      return new ActivityMainBinding((ConstraintLayout) rootView, aiPaintingIv, aiPaintingLl,
          aiPaintingTv, mBottomLl, mHomeIv, mHomeLl, mHomeTv, mMineIv, mMineLl, mMineTv, mRootLl,
          mWorkIv, mWorkTv, toolsIv, toolsLl, toolsTv, viewpager, worksLl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Each parameter is copied to one field. The m-prefixed parameters go to the unprefixed fields,
   * so mRootLl becomes rootLl and mWorkTv becomes workTv.
   */
  private ActivityMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView aiPaintingIv,
      @NonNull LinearLayout aiPaintingLl, @NonNull TextView aiPaintingTv,
      @NonNull LinearLayout mBottomLl, @NonNull ImageView mHomeIv,
      @NonNull LinearLayout mHomeLl, @NonNull TextView mHomeTv,
      @NonNull ImageView mMineIv, @NonNull LinearLayout mMineLl,
      @NonNull TextView mMineTv, @NonNull LinearLayout mRootLl,
      @NonNull ImageView mWorkIv, @NonNull TextView mWorkTv,
      @NonNull ImageView toolsIv, @NonNull LinearLayout toolsLl,
      @NonNull TextView toolsTv, @NonNull NoSlideViewPager viewpager,
      @NonNull LinearLayout worksLl) {
    this.rootView = rootView;
    this.aiPaintingIv = aiPaintingIv;
    this.aiPaintingLl = aiPaintingLl;
    this.aiPaintingTv = aiPaintingTv;
    this.bottomLl = mBottomLl;
    this.homeIv = mHomeIv;
    this.homeLl = mHomeLl;
    this.homeTv = mHomeTv;
    this.mineIv = mMineIv;
    this.mineLl = mMineLl;
    this.mineTv = mMineTv;
    this.rootLl = mRootLl;
    this.workIv = mWorkIv;
    this.workTv = mWorkTv;
    this.toolsIv = toolsIv;
    this.toolsLl = toolsLl;
    this.toolsTv = toolsTv;
    this.viewpager = viewpager;
    this.worksLl = worksLl;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the ConstraintLayout passed to bind, not the child held in rootLl.
    return rootView;
  }
}
