/*
 * Holds typed references to the required child views of the activity_original layout, whose root
 * is a RelativeLayout. The inflate overloads create the view tree without attaching it, add it to
 * a parent if asked, and then call bind. bind checks fifteen child ids one after another and
 * builds the holder only if every one is found. Otherwise it throws NullPointerException naming
 * the first missing id, so a single missing view stops the whole binding. The fields are final
 * view references with no other shared state; what the views show is left to callers.
 */
package app.binding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bl.painting.R;
import com.bl.aisphhcz.widget.ChineseNumberEditText;
import com.bl.aisphhcz.widget.CustomSeekBar;

public final class ActivityOriginalBinding implements ViewBinding {
  /**
   * Exposed through getRoot; bind casts rootView to RelativeLayout, so the layout must use one as
   * its top element.
   */
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final TextView advancedSetupText;

  @NonNull
  public final LinearLayout copyExtractionLayout;

  @NonNull
  public final TextView aiOriginalText;

  @NonNull
  public final LinearLayout deleteLayout;

  @NonNull
  public final RecyclerView exampleRecyclerView;

  /**
   * Declared as FrameLayout even though its id m_hign_original_ll ends in _ll; the declared type
   * decides the cast, so a view of another class there throws ClassCastException in bind.
   */
  @NonNull
  public final FrameLayout highOriginalLayout;

  @NonNull
  public final TextView highOriginalText;

  /**
   * Typed as ChineseNumberEditText, so the view with id m_input_et must be that class or a
   * subclass for bind to succeed.
   */
  @NonNull
  public final ChineseNumberEditText inputEditText;

  @NonNull
  public final TextView sizeText;

  @NonNull
  public final ImageView extraDeleteImage;

  /**
   * This field and extraFunctionRecyclerView2 are two separate lists, bound from
   * original_extra_function and original_extra_function2.
   */
  @NonNull
  public final RecyclerView extraFunctionRecyclerView;

  @NonNull
  public final RecyclerView extraFunctionRecyclerView2;

  @NonNull
  public final LinearLayout photoFetchLayout;

  @NonNull
  public final CustomSeekBar rewriteIntensitySeekBar;

  @NonNull
  public final TextView showRewriteIntensityText;

  /**
   * Private; only bind calls it, passing each view in the order it was found. Several parameters
   * carry the layout ids' m prefix, while the fields drop it.
   */
  private ActivityOriginalBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView advancedSetupTv,
      @NonNull LinearLayout copyExtractionLl,
      @NonNull TextView mAiOriginalTv, @NonNull LinearLayout mDeleteLl,
      @NonNull RecyclerView mExampleRv, @NonNull FrameLayout mHignOriginalLl,
      @NonNull TextView mHignOriginalTv,
      @NonNull ChineseNumberEditText mInputEt, @NonNull TextView mSizeTv,
      @NonNull ImageView originalExtraDel,
      @NonNull RecyclerView originalExtraFunction,
      @NonNull RecyclerView originalExtraFunction2,
      @NonNull LinearLayout photoFetchLl,
      @NonNull CustomSeekBar rewriteIntensitySeekBar,
      @NonNull TextView showRewriteIntensity) {
    this.root = rootView;
    this.advancedSetupText = advancedSetupTv;
    this.copyExtractionLayout = copyExtractionLl;
    this.aiOriginalText = mAiOriginalTv;
    this.deleteLayout = mDeleteLl;
    this.exampleRecyclerView = mExampleRv;
    this.highOriginalLayout = mHignOriginalLl;
    this.highOriginalText = mHignOriginalTv;
    this.inputEditText = mInputEt;
    this.sizeText = mSizeTv;
    this.extraDeleteImage = originalExtraDel;
    this.extraFunctionRecyclerView = originalExtraFunction;
    this.extraFunctionRecyclerView2 = originalExtraFunction2;
    this.photoFetchLayout = photoFetchLl;
    this.rewriteIntensitySeekBar = rewriteIntensitySeekBar;
    this.showRewriteIntensityText = showRewriteIntensity;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityOriginalBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOriginalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater, so inflate returns the layout root even when a
    // parent is given.
    View root = inflater.inflate(R.layout.activity_original, parent, false);
    // The parent must be non-null when attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Every lookup uses the same shared id variable, so after a break it names the view that failed
   * and not one that was found earlier.
   */
  @NonNull
  public static ActivityOriginalBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds that view's ID for the error message.
    int id;
    missingId: {
      id = R.id.advanced_setup_tv;
      TextView advancedSetupTv = ViewBindings.findChildViewById(rootView, id);
      if (advancedSetupTv == null) {
        break missingId;
      }

      id = R.id.copy_extraction_ll;
      LinearLayout copyExtractionLl = ViewBindings.findChildViewById(rootView, id);
      if (copyExtractionLl == null) {
        break missingId;
      }

      id = R.id.m_ai_original_tv;
      TextView mAiOriginalTv = ViewBindings.findChildViewById(rootView, id);
      if (mAiOriginalTv == null) {
        break missingId;
      }

      id = R.id.m_delete_ll;
      LinearLayout mDeleteLl = ViewBindings.findChildViewById(rootView, id);
      if (mDeleteLl == null) {
        break missingId;
      }

      id = R.id.m_example_rv;
      RecyclerView mExampleRv = ViewBindings.findChildViewById(rootView, id);
      if (mExampleRv == null) {
        break missingId;
      }

      // The result is assigned to a FrameLayout local, so a view with this id that is not a
      // FrameLayout throws ClassCastException here instead of returning null.
      id = R.id.m_hign_original_ll;
      FrameLayout mHignOriginalLl = ViewBindings.findChildViewById(rootView, id);
      if (mHignOriginalLl == null) {
        break missingId;
      }

      id = R.id.m_hign_original_tv;
      TextView mHignOriginalTv = ViewBindings.findChildViewById(rootView, id);
      if (mHignOriginalTv == null) {
        break missingId;
      }

      id = R.id.m_input_et;
      ChineseNumberEditText mInputEt = ViewBindings.findChildViewById(rootView, id);
      if (mInputEt == null) {
        break missingId;
      }

      id = R.id.m_size_tv;
      TextView mSizeTv = ViewBindings.findChildViewById(rootView, id);
      if (mSizeTv == null) {
        break missingId;
      }

      id = R.id.original_extra_del;
      ImageView originalExtraDel = ViewBindings.findChildViewById(rootView, id);
      if (originalExtraDel == null) {
        break missingId;
      }

      id = R.id.original_extra_function;
      RecyclerView originalExtraFunction = ViewBindings.findChildViewById(rootView, id);
      if (originalExtraFunction == null) {
        break missingId;
      }

      id = R.id.original_extra_function2;
      RecyclerView originalExtraFunction2 = ViewBindings.findChildViewById(rootView, id);
      if (originalExtraFunction2 == null) {
        break missingId;
      }

      id = R.id.photo_fetch_ll;
      LinearLayout photoFetchLl = ViewBindings.findChildViewById(rootView, id);
      if (photoFetchLl == null) {
        break missingId;
      }

      id = R.id.rewrite_intensity_seek_bar;
      CustomSeekBar rewriteIntensitySeekBar = ViewBindings.findChildViewById(rootView, id);
      if (rewriteIntensitySeekBar == null) {
        break missingId;
      }

      id = R.id.show_rewrite_intensity;
      TextView showRewriteIntensity = ViewBindings.findChildViewById(rootView, id);
      if (showRewriteIntensity == null) {
        break missingId;
      }

      // Reached only when all fifteen views are present; the RelativeLayout cast throws if the
      // root is a different kind of view.
      return new ActivityOriginalBinding((RelativeLayout) rootView, advancedSetupTv, copyExtractionLl,
          mAiOriginalTv, mDeleteLl, mExampleRv, mHignOriginalLl, mHignOriginalTv, mInputEt, mSizeTv,
          originalExtraDel, originalExtraFunction, originalExtraFunction2, photoFetchLl,
          rewriteIntensitySeekBar, showRewriteIntensity);
    }
    // Only reached through a break; the numeric id is turned into its resource name, so the
    // message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
