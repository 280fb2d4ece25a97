/*
 * Binds an input row layout: a LinearLayout root with an EditText, two TextViews, an ImageView and
 * a plain View. Both inflate overloads build the tree from R.layout.layout_input and delegate to
 * bind. bind resolves five ids in order and throws, naming the first one absent, so every field of
 * a returned binding is non-null.
 */
package app.binding;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bl.painting.R;

public final class LayoutInputBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText inputEt;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final TextView sizeTv;

  @NonNull
  public final ImageView starIv;

  /**
   * Typed only as View, so any widget with the space id satisfies the lookup.
   */
  @NonNull
  public final View space;

  private LayoutInputBinding(@NonNull LinearLayout rootView,
      @NonNull EditText mInputEt, @NonNull TextView mNameTv,
      @NonNull TextView mSizeTv, @NonNull ImageView mStarIv,
      @NonNull View space) {
    this.rootView = rootView;
    this.inputEt = mInputEt;
    this.nameTv = mNameTv;
    this.sizeTv = mSizeTv;
    this.starIv = mStarIv;
    this.space = space;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutInputBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; the view is added below only when attachToParent
    // is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutInputBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    missingId: {
      id = R.id.m_input_et;
      EditText inputEt = ViewBindings.findChildViewById(rootView, id);
      if (inputEt == null) {
        break missingId;
      }

      id = R.id.m_name_tv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.m_size_tv;
      TextView sizeTv = ViewBindings.findChildViewById(rootView, id);
      if (sizeTv == null) {
        break missingId;
      }

      id = R.id.m_star_iv;
      ImageView starIv = ViewBindings.findChildViewById(rootView, id);
      if (starIv == null) {
        break missingId;
      }

      id = R.id.space;
      // Because this lookup accepts any View, only a missing id can fail at this step, never a
      // type mismatch.
      View space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout, otherwise ClassCastException is
      // thrown.
      return new LayoutInputBinding((LinearLayout) rootView, inputEt, nameTv, sizeTv, starIv,
          space);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // id holds the lookup that failed; if, say, only m_star_iv is absent, the first three lookups
    // succeed and the message names m_star_iv.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
