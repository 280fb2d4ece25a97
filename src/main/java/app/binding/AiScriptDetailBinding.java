package app.binding;

import O0O00ooo.Oo0_2;
import O0O00ooo.u30070u3007oO08_2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bl.painting.R;
import com.bl.aisphhcz.widget.ChineseNumberEditText;

import u3007o08u30078888.oo8O_2;
import u3007o08u30078888.u30070O880OO_2;

/**
 * A view binding for the layout R.layout.activity_ai_script_detail.
 */
public final class AiScriptDetailBinding implements Oo0_2 {
  @u30070O880OO_2
  private final RelativeLayout root;

  /**
   * The field for the bg_iv view.
   */
  @u30070O880OO_2
  public final ImageView bgImage;

  /**
   * The field for the ll_et1 view.
   */
  @u30070O880OO_2
  public final LinearLayout etContainer;

  /**
   * The field for the m_create_tv view.
   */
  @u30070O880OO_2
  public final TextView createText;

  /**
   * The field for the m_delete_ll view.
   */
  @u30070O880OO_2
  public final LinearLayout deleteContainer;

  /**
   * The field for the m_input_et view.
   */
  @u30070O880OO_2
  public final ChineseNumberEditText inputEdit;

  /**
   * The field for the m_input_et1 view.
   */
  @u30070O880OO_2
  public final ChineseNumberEditText inputEdit1;

  /**
   * The field for the m_size_tv view.
   */
  @u30070O880OO_2
  public final TextView sizeText;

  /**
   * The field for the tv_title view.
   */
  @u30070O880OO_2
  public final TextView titleText;

  /**
   * The field for the tv_title1 view.
   */
  @u30070O880OO_2
  public final TextView titleText1;

  /**
   * Only bind calls this constructor, so every field it sets holds a view that bind has already
   * checked for null.
   */
  private AiScriptDetailBinding(@u30070O880OO_2 RelativeLayout rootView, @u30070O880OO_2 ImageView bgIv,
      @u30070O880OO_2 LinearLayout llEt1, @u30070O880OO_2 TextView mCreateTv,
      @u30070O880OO_2 LinearLayout mDeleteLl, @u30070O880OO_2 ChineseNumberEditText mInputEt,
      @u30070O880OO_2 ChineseNumberEditText mInputEt1, @u30070O880OO_2 TextView mSizeTv,
      @u30070O880OO_2 TextView tvTitle, @u30070O880OO_2 TextView tvTitle1) {
    this.root = rootView;
    this.bgImage = bgIv;
    this.etContainer = llEt1;
    this.createText = mCreateTv;
    this.deleteContainer = mDeleteLl;
    this.inputEdit = mInputEt;
    this.inputEdit1 = mInputEt1;
    this.sizeText = mSizeTv;
    this.titleText = tvTitle;
    this.titleText1 = tvTitle1;
  }

  @Override
  @u30070O880OO_2
  public RelativeLayout getRoot() {
    return root;
  }

  @u30070O880OO_2
  public static AiScriptDetailBinding inflate(@u30070O880OO_2 LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @u30070O880OO_2
  public static AiScriptDetailBinding inflate(@u30070O880OO_2 LayoutInflater inflater,
      @oo8O_2 ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so that the root's layout params are built from it. Attaching is
    // always left false here and done by hand below, so the view that gets added is the same one
    // that is bound.
    View root = inflater.inflate(R.layout.activity_ai_script_detail, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @u30070O880OO_2
  public static AiScriptDetailBinding bind(@u30070O880OO_2 View rootView) {
    int id;
    missingId: {
      // id is set before each lookup so that, after a break, it holds the view that was not found.
      // Only the first missing id in this order is reported.
      id = R.id.bg_iv;
      ImageView bgIv = u30070u3007oO08_2.Oo0(rootView, id);
      if (bgIv == null) {
        break missingId;
      }

      id = R.id.ll_et1;
      LinearLayout llEt1 = u30070u3007oO08_2.Oo0(rootView, id);
      if (llEt1 == null) {
        break missingId;
      }

      id = R.id.m_create_tv;
      TextView mCreateTv = u30070u3007oO08_2.Oo0(rootView, id);
      if (mCreateTv == null) {
        break missingId;
      }

      id = R.id.m_delete_ll;
      LinearLayout mDeleteLl = u30070u3007oO08_2.Oo0(rootView, id);
      if (mDeleteLl == null) {
        break missingId;
      }

      id = R.id.m_input_et;
      ChineseNumberEditText mInputEt = u30070u3007oO08_2.Oo0(rootView, id);
      if (mInputEt == null) {
        break missingId;
      }

      id = R.id.m_input_et1;
      ChineseNumberEditText mInputEt1 = u30070u3007oO08_2.Oo0(rootView, id);
      if (mInputEt1 == null) {
        break missingId;
      }

      id = R.id.m_size_tv;
      TextView mSizeTv = u30070u3007oO08_2.Oo0(rootView, id);
      if (mSizeTv == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = u30070u3007oO08_2.Oo0(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_title1;
      TextView tvTitle1 = u30070u3007oO08_2.Oo0(rootView, id);
      if (tvTitle1 == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a RelativeLayout.
      return new AiScriptDetailBinding((RelativeLayout) rootView, bgIv, llEt1, mCreateTv,
          mDeleteLl, mInputEt, mInputEt1, mSizeTv, tvTitle, tvTitle1);
    }
    // This is reached only through a break. It turns the id into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
