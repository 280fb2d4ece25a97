/*
 * Holds typed references to the views of the activity_video_stitching layout, whose root is a
 * LinearLayout. Both inflate overloads inflate the layout without attaching it, add the root to
 * the parent only on request, and pass it to bind. bind looks up five required children in a fixed
 * order and builds the binding only when all are present. The first absent child ends the walk and
 * becomes a NullPointerException naming its resource.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bl.painting.R;
import com.bl.baseutils.widget.GradientView;

public final class ActivityVideoStitchingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView addVideoTv;

  /**
   * Because the field is typed as GradientView, the view with id export_tv must be that class or a
   * subclass; otherwise the generic lookup in bind fails with ClassCastException on assignment.
   */
  @NonNull
  public final GradientView exportTv;

  /**
   * This layout's title is bound with CommonTitle2Binding, not CommonTitle4Binding.
   */
  @NonNull
  public final CommonTitle2Binding includeTitle;

  @NonNull
  public final TextView mEmptyTv;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * addVideoTv and mEmptyTv are both TextViews, so swapping those two arguments would compile yet
   * bind each field to the other view.
   */
  private ActivityVideoStitchingBinding(@NonNull LinearLayout rootView,
      @NonNull TextView addVideoTv, @NonNull GradientView exportTv,
      @NonNull CommonTitle2Binding includeTitle, @NonNull TextView mEmptyTv,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.addVideoTv = addVideoTv;
    this.exportTv = exportTv;
    this.includeTitle = includeTitle;
    this.mEmptyTv = mEmptyTv;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoStitchingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoStitchingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create fitting LayoutParams for the root;
    // attaching is left to the check below.
    View root = inflater.inflate(R.layout.activity_video_stitching, parent, false);
    // When attachToParent is true the parent must not be null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoStitchingBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id for the error below.
    int id;
    // Lookup order follows the id names alphabetically, from add_video_tv to recycler_view; with
    // export_tv and recycler_view both absent, the error names export_tv.
    missingId: {
      id = R.id.add_video_tv;
      TextView addVideoTv = ViewBindings.findChildViewById(rootView, id);
      if (addVideoTv == null) {
        break missingId;
      }

      id = R.id.export_tv;
      GradientView exportTv = ViewBindings.findChildViewById(rootView, id);
      if (exportTv == null) {
        break missingId;
      }

      id = R.id.include_title;
      View includeTitle = ViewBindings.findChildViewById(rootView, id);
      if (includeTitle == null) {
        break missingId;
      }
      // Reached only after the include itself was found, so CommonTitle2Binding.bind is never
      // given null here.
      CommonTitle2Binding includeTitleBinding = CommonTitle2Binding.bind(includeTitle);

      id = R.id.m_empty_tv;
      TextView mEmptyTv = ViewBindings.findChildViewById(rootView, id);
      if (mEmptyTv == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other root type throws ClassCastException at this
      // cast.
      return new ActivityVideoStitchingBinding((LinearLayout) rootView, addVideoTv, exportTv,
          includeTitleBinding, mEmptyTv, recyclerView);
    }
    // The id that stopped the walk is turned into its package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
