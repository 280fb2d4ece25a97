/*
 * Wraps the view tree built from the activity_result_show layout so callers reach each required
 * child through a typed final field. Either inflate overload creates the tree and hands its root
 * to bind. bind looks up every child id in a fixed order and only then calls the private
 * constructor, so an instance always holds all twenty views and none of them is null. A layout
 * missing any of those ids makes bind throw rather than return a partial object.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.bl.painting.R;
import com.bl.aisphhcz.widget.StreamEditText;

public final class ActivityResultShowBinding implements ViewBinding {
  /**
   * Top of the bound tree: bind casts the view it was given to LinearLayout, so this is that same
   * object, and getRoot returns it unchanged.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final TextView copyTv;

  @NonNull
  public final TextView exportTv;

  @NonNull
  public final ImageView backIv;

  @NonNull
  public final LinearLayout copyLayout;

  @NonNull
  public final LinearLayout levelLayout;

  @NonNull
  public final LinearLayout originalLayout;

  @NonNull
  public final TextView originalTv;

  @NonNull
  public final LinearLayout originalityLayout;

  @NonNull
  public final TextView originalityTv;

  @NonNull
  public final StreamEditText resultTv;

  @NonNull
  public final TextView rightTv;

  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final LinearLayout tipLayout;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final View partLine;

  @NonNull
  public final LinearLayout resultLayout;

  @NonNull
  public final TextView saveTv;

  @NonNull
  public final TextView sizeTv;

  /**
   * Only bind calls this, and only after checking that every argument is non-null. Parameters map
   * to fields by position, so the argument order must match the call in bind.
   */
  private ActivityResultShowBinding(@NonNull LinearLayout rootView,
      @NonNull LottieAnimationView animationView, @NonNull TextView copyTv,
      @NonNull TextView exportTv, @NonNull ImageView mBackIv,
      @NonNull LinearLayout mCopy, @NonNull LinearLayout mLevelLl,
      @NonNull LinearLayout mOriginalLl, @NonNull TextView mOriginalTv,
      @NonNull LinearLayout mOriginalityLl,
      @NonNull TextView mOriginalityTv, @NonNull StreamEditText mResultTv,
      @NonNull TextView mRightTv, @NonNull LinearLayout mRootLl,
      @NonNull LinearLayout mTipLl, @NonNull TextView mTitleTv,
      @NonNull NestedScrollView nestedScrollview, @NonNull View partline,
      @NonNull LinearLayout resultLl, @NonNull TextView saveTv,
      @NonNull TextView sizeTv) {
    this.rootView = rootView;
    this.animationView = animationView;
    this.copyTv = copyTv;
    this.exportTv = exportTv;
    this.backIv = mBackIv;
    this.copyLayout = mCopy;
    this.levelLayout = mLevelLl;
    this.originalLayout = mOriginalLl;
    this.originalTv = mOriginalTv;
    this.originalityLayout = mOriginalityLl;
    this.originalityTv = mOriginalityTv;
    this.resultTv = mResultTv;
    this.rightTv = mRightTv;
    this.rootLayout = mRootLl;
    this.tipLayout = mTipLl;
    this.titleTv = mTitleTv;
    this.scrollView = nestedScrollview;
    this.partLine = partline;
    this.resultLayout = resultLl;
    this.saveTv = saveTv;
    this.sizeTv = sizeTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityResultShowBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached for the caller to place, for example with setContentView(binding.getRoot()).
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityResultShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params suited to that container, while false
    // stops it from attaching here. Attaching afterwards means bind always receives this layout's
    // own root rather than the parent.
    View root = inflater.inflate(R.layout.activity_result_show, parent, false);
    // A null parent with attachToParent true fails with a NullPointerException at addView, because
    // nothing here checks that combination.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityResultShowBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The labeled block is a single failure exit: any lookup that returns null breaks out with id
    // still holding that view's id, and only a full pass reaches the return inside.
    missingId: {
      id = R.id.animation_view;
      // Lookups run in the listed order, so when several ids are absent the first one checked is
      // reported. If both copy_tv and size_tv are missing, the message names copy_tv.
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.copy_tv;
      TextView copyTv = ViewBindings.findChildViewById(rootView, id);
      if (copyTv == null) {
        break missingId;
      }

      id = R.id.export_tv;
      TextView exportTv = ViewBindings.findChildViewById(rootView, id);
      if (exportTv == null) {
        break missingId;
      }

      id = R.id.m_back_iv;
      ImageView backIv = ViewBindings.findChildViewById(rootView, id);
      if (backIv == null) {
        break missingId;
      }

      id = R.id.m_copy;
      LinearLayout copyLayout = ViewBindings.findChildViewById(rootView, id);
      if (copyLayout == null) {
        break missingId;
      }

      id = R.id.m_level_ll;
      LinearLayout levelLayout = ViewBindings.findChildViewById(rootView, id);
      if (levelLayout == null) {
        break missingId;
      }

      id = R.id.m_original_ll;
      LinearLayout originalLayout = ViewBindings.findChildViewById(rootView, id);
      if (originalLayout == null) {
        break missingId;
      }

      id = R.id.m_original_tv;
      TextView originalTv = ViewBindings.findChildViewById(rootView, id);
      if (originalTv == null) {
        break missingId;
      }

      id = R.id.m_originality_ll;
      LinearLayout originalityLayout = ViewBindings.findChildViewById(rootView, id);
      if (originalityLayout == null) {
        break missingId;
      }

      id = R.id.m_originality_tv;
      TextView originalityTv = ViewBindings.findChildViewById(rootView, id);
      if (originalityTv == null) {
        break missingId;
      }

      id = R.id.m_result_tv;
      StreamEditText resultTv = ViewBindings.findChildViewById(rootView, id);
      if (resultTv == null) {
        break missingId;
      }

      id = R.id.m_right_tv;
      TextView rightTv = ViewBindings.findChildViewById(rootView, id);
      if (rightTv == null) {
        break missingId;
      }

      id = R.id.m_root_ll;
      LinearLayout rootLayout = ViewBindings.findChildViewById(rootView, id);
      if (rootLayout == null) {
        break missingId;
      }

      id = R.id.m_tip_ll;
      LinearLayout tipLayout = ViewBindings.findChildViewById(rootView, id);
      if (tipLayout == null) {
        break missingId;
      }

      id = R.id.m_title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.nested_scrollview;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.partline;
      View partLine = ViewBindings.findChildViewById(rootView, id);
      if (partLine == null) {
        break missingId;
      }

      id = R.id.result_ll;
      LinearLayout resultLayout = ViewBindings.findChildViewById(rootView, id);
      if (resultLayout == null) {
        break missingId;
      }

      id = R.id.save_tv;
      TextView saveTv = ViewBindings.findChildViewById(rootView, id);
      if (saveTv == null) {
        break missingId;
      }

      id = R.id.size_tv;
      TextView sizeTv = ViewBindings.findChildViewById(rootView, id);
      if (sizeTv == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a LinearLayout; any other root type throws
      // ClassCastException here even after all twenty lookups succeed.
      return new ActivityResultShowBinding((LinearLayout) rootView, animationView, copyTv, exportTv,
          backIv, copyLayout, levelLayout, originalLayout, originalTv, originalityLayout,
          originalityTv, resultTv, rightTv, rootLayout, tipLayout, titleTv, scrollView, partLine,
          resultLayout, saveTv, sizeTv);
    }
    // Converts the numeric id left by the failed lookup into its full resource name in
    // package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Nothing here catches this, so a layout that drops any listed id fails when bind or inflate
    // runs, not later when a field is used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
