/*
 * Binds the scrolling editor screen's layout to typed view fields, so callers get each view from a
 * field and do not look it up by id again. Either inflate overload inflates the layout and passes
 * the root to bind. bind can also wrap a view tree that was inflated elsewhere. bind finds every
 * required id in a fixed order, builds the nested title binding and hands all results to the
 * private constructor, which only stores them. If any view is missing, bind throws an exception
 * that names the first missing id, so a partly filled instance is never returned.
 */
package app.binding;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import com.bl.painting.R;

public final class ActivityScrollingTweersBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot; bind makes it the same object as rootContent.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout addTextLl;

  @NonNull
  public final TextView addTipTv;

  @NonNull
  public final TextView addVideoPresetTv;

  @NonNull
  public final TextView backgroundSettingTv;

  @NonNull
  public final FrameLayout bgCl;

  @NonNull
  public final ImageView bgIv;

  @NonNull
  public final ImageView bgIv2;

  @NonNull
  public final ImageView bgIv3;

  @NonNull
  public final LinearLayout bottomLl;

  @NonNull
  public final ConstraintLayout rootContent;

  @NonNull
  public final TextView editorialCopyTv;

  @NonNull
  public final TextView fontSettingTv;

  /**
   * A nested binding built from the include's root view, so the title's own views are reached
   * through it.
   */
  @NonNull
  public final CommonTitle4Binding includeTitle;

  @NonNull
  public final TextView inputEt;

  @NonNull
  public final TextView mTipTv;

  @NonNull
  public final NestedScrollView nestedScrollview;

  @NonNull
  public final TextView editTv;

  @NonNull
  public final LinearLayout previewLl;

  @NonNull
  public final FrameLayout videoPreviewFl;

  /**
   * With no parent the root gets no parent layout params and is not attached anywhere.
   */
  @NonNull
  public static ActivityScrollingTweersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScrollingTweersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated detached and attached afterwards. This way bind gets the
    // layout's own root and not the parent that an attaching inflate would return.
    View root = inflater.inflate(R.layout.activity_scrolling_tweers, parent, false);
    // When attachToParent is true, parent must be non-null, or addView is called on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScrollingTweersBinding bind(@NonNull View rootView) {
    // After a break this still holds the id that was just tried, and the error message is built
    // from it.
    int id;
    // Any null lookup breaks out of this labelled block, so only a complete set of views reaches
    // the constructor. Lookups stop at the first miss: if add_tip_tv is absent, id stays at
    // R.id.add_tip_tv and the message names only that view, even when later views are missing too.
    missingId: {
      id = R.id.add_text_ll;
      // findChildViewById is generic, so its result is cast to the declared type. A view with this
      // id but another class throws ClassCastException, not the missing-id error.
      ConstraintLayout addTextLl = ViewBindings.findChildViewById(rootView, id);
      if (addTextLl == null) {
        break missingId;
      }

      id = R.id.add_tip_tv;
      TextView addTipTv = ViewBindings.findChildViewById(rootView, id);
      if (addTipTv == null) {
        break missingId;
      }

      id = R.id.add_video_preset_tv;
      TextView addVideoPresetTv = ViewBindings.findChildViewById(rootView, id);
      if (addVideoPresetTv == null) {
        break missingId;
      }

      id = R.id.background_setting_tv;
      TextView backgroundSettingTv = ViewBindings.findChildViewById(rootView, id);
      if (backgroundSettingTv == null) {
        break missingId;
      }

      id = R.id.bg_cl;
      FrameLayout bgCl = ViewBindings.findChildViewById(rootView, id);
      if (bgCl == null) {
        break missingId;
      }

      id = R.id.bg_iv;
      ImageView bgIv = ViewBindings.findChildViewById(rootView, id);
      if (bgIv == null) {
        break missingId;
      }

      id = R.id.bg_iv2;
      ImageView bgIv2 = ViewBindings.findChildViewById(rootView, id);
      if (bgIv2 == null) {
        break missingId;
      }

      id = R.id.bg_iv3;
      ImageView bgIv3 = ViewBindings.findChildViewById(rootView, id);
      if (bgIv3 == null) {
        break missingId;
      }

      id = R.id.bottom_ll;
      LinearLayout bottomLl = ViewBindings.findChildViewById(rootView, id);
      if (bottomLl == null) {
        break missingId;
      }

      // The root is cast, not looked up, so rootContent and the private root are one object. A
      // root that is not a ConstraintLayout throws ClassCastException here, after the nine earlier
      // lookups have already succeeded.
      ConstraintLayout rootContent = (ConstraintLayout) rootView;

      id = R.id.editorial_copy_tv;
      TextView editorialCopyTv = ViewBindings.findChildViewById(rootView, id);
      if (editorialCopyTv == null) {
        break missingId;
      }

      id = R.id.font_setting_tv;
      TextView fontSettingTv = ViewBindings.findChildViewById(rootView, id);
      if (fontSettingTv == null) {
        break missingId;
      }

      id = R.id.include_title;
      View includeTitle = ViewBindings.findChildViewById(rootView, id);
      if (includeTitle == null) {
        break missingId;
      }
      // A view missing inside the included layout makes this nested bind throw its own exception.
      // It is not caught here and passes straight out of this method.
      CommonTitle4Binding binding_includeTitle = CommonTitle4Binding.bind(includeTitle);

      id = R.id.input_et;
      TextView inputEt = ViewBindings.findChildViewById(rootView, id);
      if (inputEt == null) {
        break missingId;
      }

      id = R.id.m_tip_tv;
      TextView mTipTv = ViewBindings.findChildViewById(rootView, id);
      if (mTipTv == null) {
        break missingId;
      }

      id = R.id.nested_scrollview;
      NestedScrollView nestedScrollview = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollview == null) {
        break missingId;
      }

      // These three ids are not in the app's R.java, so they are read from the R that aapt
      // generates for the same resources.
      id = com.bl.baseutils.R.id.edit_tv;
      TextView editTv = ViewBindings.findChildViewById(rootView, id);
      if (editTv == null) {
        break missingId;
      }

      id = com.bl.baseutils.R.id.preview_ll;
      LinearLayout previewLl = ViewBindings.findChildViewById(rootView, id);
      if (previewLl == null) {
        break missingId;
      }

      id = com.bl.baseutils.R.id.video_preview_fl;
      FrameLayout videoPreviewFl = ViewBindings.findChildViewById(rootView, id);
      if (videoPreviewFl == null) {
        break missingId;
      }

      // rootContent is passed twice: once as the private root behind getRoot and once for the
      // public rootContent field.
      return new ActivityScrollingTweersBinding(rootContent, addTextLl, addTipTv, addVideoPresetTv,
          backgroundSettingTv, bgCl, bgIv, bgIv2, bgIv3, bottomLl, rootContent, editorialCopyTv, fontSettingTv, binding_includeTitle, inputEt, mTipTv, nestedScrollview, editTv, previewLl, videoPreviewFl);
    }
    // getResourceName turns the numeric id into a readable "package:id/name" string for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  private ActivityScrollingTweersBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout addTextLl, @NonNull TextView addTipTv,
      @NonNull TextView addVideoPresetTv,
      @NonNull TextView backgroundSettingTv, @NonNull FrameLayout bgCl,
      @NonNull ImageView bgIv, @NonNull ImageView bgIv2,
      @NonNull ImageView bgIv3, @NonNull LinearLayout bottomLl,
      @NonNull ConstraintLayout cl,
      @NonNull TextView editorialCopyTv, @NonNull TextView fontSettingTv,
      @NonNull CommonTitle4Binding includeTitle, @NonNull TextView inputEt,
      @NonNull TextView mTipTv, @NonNull NestedScrollView nestedScrollview,
      @NonNull TextView editTv, @NonNull LinearLayout previewLl,
      @NonNull FrameLayout videoPreviewFl) {
    this.rootView = rootView;
    this.addTextLl = addTextLl;
    this.addTipTv = addTipTv;
    this.addVideoPresetTv = addVideoPresetTv;
    this.backgroundSettingTv = backgroundSettingTv;
    this.bgCl = bgCl;
    this.bgIv = bgIv;
    this.bgIv2 = bgIv2;
    this.bgIv3 = bgIv3;
    this.bottomLl = bottomLl;
    this.rootContent = cl;
    this.editorialCopyTv = editorialCopyTv;
    this.fontSettingTv = fontSettingTv;
    this.includeTitle = includeTitle;
    this.inputEt = inputEt;
    this.mTipTv = mTipTv;
    this.nestedScrollview = nestedScrollview;
    this.editTv = editTv;
    this.previewLl = previewLl;
    this.videoPreviewFl = videoPreviewFl;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
