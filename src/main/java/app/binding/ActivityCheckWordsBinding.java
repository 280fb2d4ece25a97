/*
 * Wraps the inflated activity_check_words layout, whose root is a RelativeLayout, and exposes five
 * of its child views as final public fields. Both inflate overloads inflate the layout and pass
 * the root to bind, and callers may also call bind directly on an inflated view. bind looks up
 * each id in turn and builds the binding only when all five are found; otherwise it throws a
 * NullPointerException that names the first missing id.
 */
package app.binding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bl.painting.R;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;

/**
 * A view binding for the layout R.layout.activity_check_words.
 */
public final class ActivityCheckWordsBinding implements ViewBinding {
  /**
   * Exposed as a RelativeLayout through getRoot's covariant return type; ViewBinding declares the
   * return type only as View.
   */
  @NonNull
  private final RelativeLayout root;

  /**
   * The field for the bg_iv view.
   */
  @NonNull
  public final ImageView bgImage;

  /**
   * The field for the m_check_tv view.
   */
  @NonNull
  public final TextView checkText;

  /**
   * The field for the m_delete_ll view.
   */
  @NonNull
  public final LinearLayout deleteContainer;

  /**
   * The field for the m_input_et view.
   */
  @NonNull
  public final EditText inputEdit;

  /**
   * The field for the m_size_tv view.
   */
  @NonNull
  public final TextView sizeText;

  /**
   * Reached only from bind with non-null views. The layout id m_check_tv maps to checkText and
   * m_input_et to inputEdit, which here is a plain EditText.
   */
  private ActivityCheckWordsBinding(@NonNull RelativeLayout rootView, @NonNull ImageView bgIv,
      @NonNull TextView mCheckTv, @NonNull LinearLayout mDeleteLl, @NonNull EditText mInputEt,
      @NonNull TextView mSizeTv) {
    this.root = rootView;
    this.bgImage = bgIv;
    this.checkText = mCheckTv;
    this.deleteContainer = mDeleteLl;
    this.inputEdit = mInputEt;
    this.sizeText = mSizeTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityCheckWordsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCheckWordsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets LayoutParams be built from the container while
    // the returned view stays the layout root.
    View root = inflater.inflate(R.layout.activity_check_words, parent, false);
    // Needs a non-null parent whenever attachToParent is true, since addView is called on it with
    // no null check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCheckWordsBinding bind(@NonNull View rootView) {
    // Updated before each lookup so that, after a break, it still holds the id that failed.
    int id;
    // Any break jumps past the return to the throw. Because the search stops at the first miss, a
    // layout missing both m_check_tv and m_size_tv reports only m_check_tv.
    missingId: {
      id = R.id.bg_iv;
      ImageView bgIv = ViewBindings.findChildViewById(rootView, id);
      if (bgIv == null) {
        break missingId;
      }

      id = R.id.m_check_tv;
      TextView mCheckTv = ViewBindings.findChildViewById(rootView, id);
      if (mCheckTv == null) {
        break missingId;
      }

      id = R.id.m_delete_ll;
      LinearLayout mDeleteLl = ViewBindings.findChildViewById(rootView, id);
      if (mDeleteLl == null) {
        break missingId;
      }

      id = R.id.m_input_et;
      EditText mInputEt = ViewBindings.findChildViewById(rootView, id);
      if (mInputEt == null) {
        break missingId;
      }

      id = R.id.m_size_tv;
      TextView mSizeTv = ViewBindings.findChildViewById(rootView, id);
      if (mSizeTv == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout fails on this cast with a ClassCastException.
      return new ActivityCheckWordsBinding((RelativeLayout) rootView, bgIv, mCheckTv, mDeleteLl, mInputEt,
          mSizeTv);
    }
    // Turns the failing numeric id into its readable resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
