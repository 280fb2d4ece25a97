/*
 * Holds typed references to the activity_year_end_topic layout: a ConstraintLayout root with a
 * title include and seven image views. Both inflate overloads inflate detached, attach by hand
 * only when asked, and delegate to bind. bind checks the include first and then the seven images
 * in alphabetical order of their ids. It constructs the binding only when all eight lookups
 * succeed. The first failed lookup's id is turned into its resource name and thrown in a
 * NullPointerException.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bl.painting.R;

public final class ActivityYearEndTopicBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CommonTitle4Binding includeTitle;

  @NonNull
  public final ImageView yearEndCytxIv;

  @NonNull
  public final ImageView yearEndNdhgIv;

  @NonNull
  public final ImageView yearEndSpjbIv;

  /**
   * Unlike the other image fields, this one and its id year_end_xnbz carry no Iv suffix, so search
   * for that exact name.
   */
  @NonNull
  public final ImageView yearEndXnbz;

  @NonNull
  public final ImageView yearEndXnzfIv;

  @NonNull
  public final ImageView yearEndXnzjIv;

  @NonNull
  public final ImageView yearEndZfhbIv;

  /**
   * All seven image parameters are ImageViews in a row, so the compiler cannot catch a reordering;
   * the argument order in bind must match this list one for one.
   */
  private ActivityYearEndTopicBinding(@NonNull ConstraintLayout rootView,
      @NonNull CommonTitle4Binding includeTitle, @NonNull ImageView yearEndCytxIv,
      @NonNull ImageView yearEndNdhgIv, @NonNull ImageView yearEndSpjbIv,
      @NonNull ImageView yearEndXnbz, @NonNull ImageView yearEndXnzfIv,
      @NonNull ImageView yearEndXnzjIv, @NonNull ImageView yearEndZfhbIv) {
    this.rootView = rootView;
    this.includeTitle = includeTitle;
    this.yearEndCytxIv = yearEndCytxIv;
    this.yearEndNdhgIv = yearEndNdhgIv;
    this.yearEndSpjbIv = yearEndSpjbIv;
    this.yearEndXnbz = yearEndXnbz;
    this.yearEndXnzfIv = yearEndXnzfIv;
    this.yearEndXnzjIv = yearEndXnzjIv;
    this.yearEndZfhbIv = yearEndZfhbIv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same ConstraintLayout object that bind received, not a new view.
    return rootView;
  }

  @NonNull
  public static ActivityYearEndTopicBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes have no parent to resolve against and are
    // not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityYearEndTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false; the parent only supplies LayoutParams, and attaching happens
    // in the branch below.
    View root = inflater.inflate(R.layout.activity_year_end_topic, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityYearEndTopicBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id for the error below.
    int id;
    // include_title sorts first, so it is checked first; if it is absent, none of the image
    // lookups run and the error names include_title.
    missingId: {
      id = R.id.include_title;
      View includeTitle = ViewBindings.findChildViewById(rootView, id);
      if (includeTitle == null) {
        break missingId;
      }
      // Wraps the include's root in CommonTitle4Binding, the same title type
      // ActivityEditeTextBinding uses.
      CommonTitle4Binding includeTitleBinding = CommonTitle4Binding.bind(includeTitle);

      // Each step sets id before searching, so on a failure id holds the view that was not found
      // rather than the last one that was.
      id = R.id.year_end_cytx_iv;
      ImageView yearEndCytxIv = ViewBindings.findChildViewById(rootView, id);
      if (yearEndCytxIv == null) {
        break missingId;
      }

      id = R.id.year_end_ndhg_iv;
      ImageView yearEndNdhgIv = ViewBindings.findChildViewById(rootView, id);
      if (yearEndNdhgIv == null) {
        break missingId;
      }

      id = R.id.year_end_spjb_iv;
      ImageView yearEndSpjbIv = ViewBindings.findChildViewById(rootView, id);
      if (yearEndSpjbIv == null) {
        break missingId;
      }

      id = R.id.year_end_xnbz;
      ImageView yearEndXnbz = ViewBindings.findChildViewById(rootView, id);
      if (yearEndXnbz == null) {
        break missingId;
      }

      id = R.id.year_end_xnzf_iv;
      ImageView yearEndXnzfIv = ViewBindings.findChildViewById(rootView, id);
      if (yearEndXnzfIv == null) {
        break missingId;
      }

      id = R.id.year_end_xnzj_iv;
      ImageView yearEndXnzjIv = ViewBindings.findChildViewById(rootView, id);
      if (yearEndXnzjIv == null) {
        break missingId;
      }

      id = R.id.year_end_zfhb_iv;
      ImageView yearEndZfhbIv = ViewBindings.findChildViewById(rootView, id);
      if (yearEndZfhbIv == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other root type throws ClassCastException here,
      // after all eight views were found.
      return new ActivityYearEndTopicBinding((ConstraintLayout) rootView, includeTitleBinding, yearEndCytxIv,
          yearEndNdhgIv, yearEndSpjbIv, yearEndXnbz, yearEndXnzfIv, yearEndXnzjIv, yearEndZfhbIv);
    }
    // The message carries the full package:id/name of the first view that could not be found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
