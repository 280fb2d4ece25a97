/*
 * Binds the views of the activity_graphic_picture layout into one object with a field per view, so
 * callers reach them without their own lookups. inflate builds the view tree from the layout
 * resource and hands its root to bind. bind looks up each required child by id, wraps the included
 * title through CommonTitle4Binding.bind, and passes all results to the private constructor. A
 * binding therefore exists only when every lookup succeeded; otherwise bind throws a
 * NullPointerException naming the first id it could not find.
 */
package app.binding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.bl.painting.R;

public final class ActivityGraphicPictureBinding implements ViewBinding {
  @NonNull
  public final LinearLayout addTextLl;

  @NonNull
  public final TextView addWatermarkTv;

  @NonNull
  public final TextView backgroundSettingTv;

  @NonNull
  public final ImageView bgIv;

  @NonNull
  public final LinearLayout bottomLl;

  /**
   * Holds the same ConstraintLayout object as rootView, since bind assigns the root itself here
   * rather than looking up a child.
   */
  @NonNull
  public final ConstraintLayout cl;

  @NonNull
  public final TextView editorialCopyTv;

  @NonNull
  public final TextView fontSettingTv;

  /**
   * A nested binding built from the included title view, so the title's own views are reached
   * through this object.
   */
  @NonNull
  public final CommonTitle4Binding includeTitle;

  @NonNull
  public final RecyclerView indicatorRv;

  @NonNull
  public final TextView measureTv;

  @NonNull
  public final View measureView;

  @NonNull
  public final NestedScrollView nestedScrollview;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Returned by getRoot; bind casts the passed root to ConstraintLayout, so a layout with another
   * root type fails there with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  private ActivityGraphicPictureBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout addTextLl, @NonNull TextView addWatermarkTv,
      @NonNull TextView backgroundSettingTv, @NonNull ImageView bgIv,
      @NonNull LinearLayout bottomLl, @NonNull ConstraintLayout cl,
      @NonNull TextView editorialCopyTv, @NonNull TextView fontSettingTv,
      @NonNull CommonTitle4Binding includeTitle, @NonNull RecyclerView indicatorRv,
      @NonNull TextView measureTv, @NonNull View measureView,
      @NonNull NestedScrollView nestedScrollview, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.addTextLl = addTextLl;
    this.addWatermarkTv = addWatermarkTv;
    this.backgroundSettingTv = backgroundSettingTv;
    this.bgIv = bgIv;
    this.bottomLl = bottomLl;
    this.cl = cl;
    this.editorialCopyTv = editorialCopyTv;
    this.fontSettingTv = fontSettingTv;
    this.includeTitle = includeTitle;
    this.indicatorRv = indicatorRv;
    this.measureTv = measureTv;
    this.measureView = measureView;
    this.nestedScrollview = nestedScrollview;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGraphicPictureBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGraphicPictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach; parent only supplies layout params here, and attaching
    // happens on the next lines. With attachToParent true, parent must be non-null because addView
    // is called on it.
    View root = inflater.inflate(R.layout.activity_graphic_picture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so if a view is missing the root stays added to parent while the
    // exception propagates.
    return bind(root);
  }

  @NonNull
  public static ActivityGraphicPictureBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; its id is reported below.
    int id;
    missingId: {
      // Views are checked in this fixed order, so when several are missing only the first in the
      // sequence is named; if both bg_iv and recycler_view were absent, the message would name
      // bg_iv.
      id = R.id.add_text_ll;
      LinearLayout addTextLl = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (addTextLl == null) {
        break missingId;
      }

      id = R.id.add_watermark_tv;
      TextView addWatermarkTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (addWatermarkTv == null) {
        break missingId;
      }

      id = R.id.background_setting_tv;
      TextView backgroundSettingTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (backgroundSettingTv == null) {
        break missingId;
      }

      id = R.id.bg_iv;
      ImageView bgIv = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (bgIv == null) {
        break missingId;
      }

      id = R.id.bottom_ll;
      LinearLayout bottomLl = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (bottomLl == null) {
        break missingId;
      }

      // The root itself serves as cl, so there is no lookup or null check, and id keeps the
      // previous value.
      ConstraintLayout cl = (ConstraintLayout) rootView;

      id = R.id.editorial_copy_tv;
      TextView editorialCopyTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (editorialCopyTv == null) {
        break missingId;
      }

      id = R.id.font_setting_tv;
      TextView fontSettingTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (fontSettingTv == null) {
        break missingId;
      }

      id = R.id.include_title;
      // The include is found as a plain View and then bound; any exception thrown inside
      // CommonTitle4Binding.bind propagates as is and is not reported through id.
      View titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }
      CommonTitle4Binding includeTitle = CommonTitle4Binding.bind(titleView);

      id = R.id.indicator_rv;
      RecyclerView indicatorRv = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (indicatorRv == null) {
        break missingId;
      }

      id = R.id.measure_tv;
      TextView measureTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (measureTv == null) {
        break missingId;
      }

      id = R.id.measure_view;
      View measureView = ViewBindings.findChildViewById(rootView, id);
      if (measureView == null) {
        break missingId;
      }

      id = R.id.nested_scrollview;
      NestedScrollView nestedScrollview =
          (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollview == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new ActivityGraphicPictureBinding((ConstraintLayout) rootView, addTextLl,
          addWatermarkTv, backgroundSettingTv, bgIv, bottomLl, cl, editorialCopyTv, fontSettingTv,
          includeTitle, indicatorRv, measureTv, measureView, nestedScrollview, recyclerView);
    }
    // getResourceName turns the int id into a name of the form package:type/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
