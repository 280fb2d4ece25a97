/*
 * Binds the activity_article_segmentation layout to typed fields, so callers reach its views
 * without doing their own lookups. Callers either call inflate, which inflates the layout and
 * passes the root to bind, or call bind on a root they already have. bind looks up each required
 * child by id in a fixed order and builds the binding only when every one is found. The first id
 * that is missing ends the search with an exception naming that id. Once built, each field keeps
 * the view found for it.
 */
package app.binding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bl.painting.R;
import com.bl.aisphhcz.widget.ChineseNumberEditText;

/**
 * Holds one final reference for each required child view. The constructor is private, so bind is
 * the only way to create an instance, and none of these fields is ever null.
 */
public final class ActivityArticleSegmentationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView delTv;

  @NonNull
  public final RecyclerView exampleRv;

  @NonNull
  public final TextView exampleTv;

  /**
   * Holds the nested binding that bind builds from the include_title view, not the raw view
   * itself.
   */
  @NonNull
  public final CommonTitle4Binding includeTitle;

  @NonNull
  public final ConstraintLayout inputCl;

  @NonNull
  public final ChineseNumberEditText inputEt;

  @NonNull
  public final TextView textNumTv;

  @NonNull
  public final LinearLayout textSizeLl;

  @NonNull
  public final EditText textSizeTv;

  @NonNull
  public final TextView tvApply;

  private ActivityArticleSegmentationBinding(@NonNull ConstraintLayout rootView, @NonNull TextView delTv,
      @NonNull RecyclerView exampleRv, @NonNull TextView exampleTv,
      @NonNull CommonTitle4Binding includeTitle, @NonNull ConstraintLayout inputCl,
      @NonNull ChineseNumberEditText inputEt, @NonNull TextView textNumTv,
      @NonNull LinearLayout textSizeLl, @NonNull EditText textSizeTv, @NonNull TextView tvApply) {
    this.rootView = rootView;
    this.delTv = delTv;
    this.exampleRv = exampleRv;
    this.exampleTv = exampleTv;
    this.includeTitle = includeTitle;
    this.inputCl = inputCl;
    this.inputEt = inputEt;
    this.textNumTv = textNumTv;
    this.textSizeLl = textSizeLl;
    this.textSizeTv = textSizeTv;
    this.tvApply = tvApply;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same view that was passed to bind, which bind has already cast to
    // ConstraintLayout.
    return rootView;
  }

  @NonNull
  public static ActivityArticleSegmentationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityArticleSegmentationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching. With true, inflate would return the parent instead of the
    // layout root, and bind would search the wrong view. Attachment is done by addView below
    // instead.
    View root = inflater.inflate(R.layout.activity_article_segmentation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityArticleSegmentationBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it still holds the id that was not found.
    int id;
    // Breaking out of this labeled block skips the constructor and falls through to the throw
    // below. Finishing every lookup returns from inside the block.
    missingId: {
      id = R.id.del_tv;
      TextView delTv = ViewBindings.findChildViewById(rootView, id);
      if (delTv == null) {
        break missingId;
      }

      id = R.id.example_rv;
      RecyclerView exampleRv = ViewBindings.findChildViewById(rootView, id);
      if (exampleRv == null) {
        break missingId;
      }

      id = R.id.example_tv;
      TextView exampleTv = ViewBindings.findChildViewById(rootView, id);
      if (exampleTv == null) {
        break missingId;
      }

      id = R.id.include_title;
      View includeTitle = ViewBindings.findChildViewById(rootView, id);
      if (includeTitle == null) {
        break missingId;
      }
      // The include is found as a plain View and then wrapped by CommonTitle4Binding.bind, so the
      // field holds that nested binding.
      CommonTitle4Binding binding_includeTitle = CommonTitle4Binding.bind(includeTitle);

      id = R.id.input_cl;
      ConstraintLayout inputCl = ViewBindings.findChildViewById(rootView, id);
      if (inputCl == null) {
        break missingId;
      }

      id = R.id.input_et;
      ChineseNumberEditText inputEt = ViewBindings.findChildViewById(rootView, id);
      if (inputEt == null) {
        break missingId;
      }

      id = R.id.text_num_tv;
      TextView textNumTv = ViewBindings.findChildViewById(rootView, id);
      if (textNumTv == null) {
        break missingId;
      }

      id = R.id.text_size_ll;
      LinearLayout textSizeLl = ViewBindings.findChildViewById(rootView, id);
      if (textSizeLl == null) {
        break missingId;
      }

      id = R.id.text_size_tv;
      EditText textSizeTv = ViewBindings.findChildViewById(rootView, id);
      if (textSizeTv == null) {
        break missingId;
      }

      id = R.id.tv_apply;
      TextView tvApply = ViewBindings.findChildViewById(rootView, id);
      if (tvApply == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout. Any other root type fails here
      // with ClassCastException, after all the lookups have passed.
      return new ActivityArticleSegmentationBinding((ConstraintLayout) rootView, delTv, exampleRv,
          exampleTv, binding_includeTitle, inputCl, inputEt, textNumTv, textSizeLl, textSizeTv,
          tvApply);
    }
    // Example: if input_et is missing, the five lookups before it succeed, id holds R.id.input_et,
    // and the message ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
