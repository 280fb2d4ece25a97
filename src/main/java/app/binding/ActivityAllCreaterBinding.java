/*
 * Holds typed references to the views of the activity_all_creater layout so callers avoid repeated
 * id lookups. Either inflate overload builds the layout and hands its root to bind. bind finds the
 * fourteen child views by id, stops at the first one that is absent, and otherwise passes them all
 * to the private constructor. The root must be a LinearLayout, and getRoot returns that same root
 * object. Every field is final and assigned once, in the constructor.
 */
package app.binding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.bl.painting.R;
import com.bl.aisphhcz.widget.ChineseNumberEditText;

public final class ActivityAllCreaterBinding implements ViewBinding {
  /**
   * The layout root, kept private and reachable only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView exampleRv;

  @NonNull
  public final EditText contentEt;

  @NonNull
  public final TextView createTv;

  @NonNull
  public final LinearLayout deleteLl;

  @NonNull
  public final ChineseNumberEditText inputEt;

  @NonNull
  public final LinearLayout markLl;

  @NonNull
  public final TextView markTv;

  @NonNull
  public final LinearLayout numberLl;

  @NonNull
  public final TextView numberTv;

  @NonNull
  public final TextView sizeTv;

  @NonNull
  public final LinearLayout targetLl;

  @NonNull
  public final TextView targetTv;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final LinearLayout photoFetchLl;

  /**
   * Private, so bind is the only path to an instance, and bind calls it only after every lookup
   * returned a non-null view.
   */
  private ActivityAllCreaterBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView exampleRv,
      @NonNull EditText mContentEt, @NonNull TextView mCreateTv, @NonNull LinearLayout mDeleteLl,
      @NonNull ChineseNumberEditText mInputEt, @NonNull LinearLayout mMarkLl,
      @NonNull TextView mMarkTv, @NonNull LinearLayout mNumberLl, @NonNull TextView mNumberTv,
      @NonNull TextView mSizeTv, @NonNull LinearLayout mTargetLl, @NonNull TextView mTargetTv,
      @NonNull NestedScrollView nestedScrollview, @NonNull LinearLayout photoFetchLl) {
    this.rootView = rootView;
    this.exampleRv = exampleRv;
    this.contentEt = mContentEt;
    this.createTv = mCreateTv;
    this.deleteLl = mDeleteLl;
    this.inputEt = mInputEt;
    this.markLl = mMarkLl;
    this.markTv = mMarkTv;
    this.numberLl = mNumberLl;
    this.numberTv = mNumberTv;
    this.sizeTv = mSizeTv;
    this.targetLl = mTargetLl;
    this.targetTv = mTargetTv;
    this.nestedScrollView = nestedScrollview;
    this.photoFetchLl = photoFetchLl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAllCreaterBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAllCreaterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the parent only supplies layout params and inflate
    // returns the layout's own root rather than the parent. Attaching is done separately below,
    // which requires a non-null parent whenever attachToParent is true, or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_all_creater, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAllCreaterBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    // Each step assigns id before searching, so after a break it names exactly the view that
    // failed and later ids are never searched. Example: if m_mark_ll is absent, exampleRv through
    // inputEt are found, the block exits with id equal to R.id.m_mark_ll, and the exception names
    // that resource.
    missingId: {
      id = R.id.example_rv;
      RecyclerView exampleRv = ViewBindings.findChildViewById(rootView, id);
      if (exampleRv == null) {
        break missingId;
      }

      id = R.id.m_content_et;
      EditText contentEt = ViewBindings.findChildViewById(rootView, id);
      if (contentEt == null) {
        break missingId;
      }

      id = R.id.m_create_tv;
      TextView createTv = ViewBindings.findChildViewById(rootView, id);
      if (createTv == null) {
        break missingId;
      }

      id = R.id.m_delete_ll;
      LinearLayout deleteLl = ViewBindings.findChildViewById(rootView, id);
      if (deleteLl == null) {
        break missingId;
      }

      id = R.id.m_input_et;
      ChineseNumberEditText inputEt = ViewBindings.findChildViewById(rootView, id);
      if (inputEt == null) {
        break missingId;
      }

      id = R.id.m_mark_ll;
      LinearLayout markLl = ViewBindings.findChildViewById(rootView, id);
      if (markLl == null) {
        break missingId;
      }

      id = R.id.m_mark_tv;
      TextView markTv = ViewBindings.findChildViewById(rootView, id);
      if (markTv == null) {
        break missingId;
      }

      id = R.id.m_number_ll;
      LinearLayout numberLl = ViewBindings.findChildViewById(rootView, id);
      if (numberLl == null) {
        break missingId;
      }

      id = R.id.m_number_tv;
      TextView numberTv = ViewBindings.findChildViewById(rootView, id);
      if (numberTv == null) {
        break missingId;
      }

      id = R.id.m_size_tv;
      TextView sizeTv = ViewBindings.findChildViewById(rootView, id);
      if (sizeTv == null) {
        break missingId;
      }

      id = R.id.m_target_ll;
      LinearLayout targetLl = ViewBindings.findChildViewById(rootView, id);
      if (targetLl == null) {
        break missingId;
      }

      id = R.id.m_target_tv;
      TextView targetTv = ViewBindings.findChildViewById(rootView, id);
      if (targetTv == null) {
        break missingId;
      }

      id = R.id.nested_scrollview;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.photo_fetch_ll;
      LinearLayout photoFetchLl = ViewBindings.findChildViewById(rootView, id);
      if (photoFetchLl == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeeded; the cast throws ClassCastException if
      // bind was given a root that is not a LinearLayout.
      return new ActivityAllCreaterBinding((LinearLayout) rootView, exampleRv, contentEt, createTv,
          deleteLl, inputEt, markLl, markTv, numberLl, numberTv, sizeTv, targetLl, targetTv,
          nestedScrollView, photoFetchLl);
    }
    // getResourceName turns the numeric id into its full resource name so the message identifies
    // which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
