package app.binding;

import O0O00ooo.Oo0_2;
import O0O00ooo.u30070u3007oO08_2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bl.painting.R;

import u3007o08u30078888.oo8O_2;
import u3007o08u30078888.u30070O880OO_2;

/**
 * A view binding for the layout R.layout.activity_check_words.
 */
public final class CheckWordsBinding implements Oo0_2 {
  @u30070O880OO_2
  private final RelativeLayout root;

  /**
   * The field for the bg_iv view.
   */
  @u30070O880OO_2
  public final ImageView bgImage;

  /**
   * The field for the m_check_tv view.
   */
  @u30070O880OO_2
  public final TextView checkText;

  /**
   * The field for the m_delete_ll view.
   */
  @u30070O880OO_2
  public final LinearLayout deleteContainer;

  /**
   * The field for the m_input_et view.
   */
  @u30070O880OO_2
  public final EditText inputEdit;

  /**
   * The field for the m_size_tv view.
   */
  @u30070O880OO_2
  public final TextView sizeText;

  /**
   * Only bind calls this, so every field is non-null after construction.
   */
  private CheckWordsBinding(@u30070O880OO_2 RelativeLayout rootView, @u30070O880OO_2 ImageView bgIv,
      @u30070O880OO_2 TextView mCheckTv, @u30070O880OO_2 LinearLayout mDeleteLl, @u30070O880OO_2 EditText mInputEt,
      @u30070O880OO_2 TextView mSizeTv) {
    this.root = rootView;
    this.bgImage = bgIv;
    this.checkText = mCheckTv;
    this.deleteContainer = mDeleteLl;
    this.inputEdit = mInputEt;
    this.sizeText = mSizeTv;
  }

  @Override
  @u30070O880OO_2
  public RelativeLayout getRoot() {
    return root;
  }

  @u30070O880OO_2
  public static CheckWordsBinding inflate(@u30070O880OO_2 LayoutInflater inflater) {
    // With no parent, the root gets no container layout params and is left unattached.
    return inflate(inflater, null, false);
  }

  @u30070O880OO_2
  public static CheckWordsBinding inflate(@u30070O880OO_2 LayoutInflater inflater,
      @oo8O_2 ViewGroup parent, boolean attachToParent) {
    // Attaching is always left to the code below. Passing the parent still lets the inflater build
    // layout params for the root.
    View root = inflater.inflate(R.layout.activity_check_words, parent, false);
    if (attachToParent) {
      // parent must not be null when attachToParent is true, or this throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @u30070O880OO_2
  public static CheckWordsBinding bind(@u30070O880OO_2 View rootView) {
    int id;
    missingId: {
      // id is set before each lookup. On a break it still holds the missing view's id, so only the
      // first missing view in this order is named.
      id = R.id.bg_iv;
      ImageView bgIv = u30070u3007oO08_2.Oo0(rootView, id);
      if (bgIv == null) {
        break missingId;
      }

      id = R.id.m_check_tv;
      TextView mCheckTv = u30070u3007oO08_2.Oo0(rootView, id);
      if (mCheckTv == null) {
        break missingId;
      }

      id = R.id.m_delete_ll;
      LinearLayout mDeleteLl = u30070u3007oO08_2.Oo0(rootView, id);
      if (mDeleteLl == null) {
        break missingId;
      }

      id = R.id.m_input_et;
      EditText mInputEt = u30070u3007oO08_2.Oo0(rootView, id);
      if (mInputEt == null) {
        break missingId;
      }

      id = R.id.m_size_tv;
      TextView mSizeTv = u30070u3007oO08_2.Oo0(rootView, id);
      if (mSizeTv == null) {
        break missingId;
      }

      // This throws ClassCastException if the root is not a RelativeLayout.
      return new CheckWordsBinding((RelativeLayout) rootView, bgIv, mCheckTv, mDeleteLl, mInputEt,
          mSizeTv);
    }
    // Reached only through a break. getResourceName throws Resources.NotFoundException for an
    // unknown id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
