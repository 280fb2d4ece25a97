/*
 * Wraps the advanced setup layout, so callers get its root LinearLayout and twelve child views as
 * typed final fields instead of looking each one up. Callers either inflate, which builds the tree
 * from R.layout.activity_advanced_setup and hands it to bind, or call bind directly on a tree they
 * already hold. bind resolves every id before the constructor runs, so a built instance never
 * holds a null field. A tree lacking any of the views makes bind throw instead of returning a
 * binding.
 */
package app.binding;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bl.painting.R;

public final class ActivityAdvancedSetupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView articleTypeRv;

  @NonNull
  public final RecyclerView articleTypeRv2;

  @NonNull
  public final ImageView bgIv1;

  @NonNull
  public final ImageView bgIv2;

  @NonNull
  public final ImageView bgIv3;

  @NonNull
  public final ImageView bgIv4;

  @NonNull
  public final TextView cancelTv;

  @NonNull
  public final RecyclerView modificationRangeRv;

  @NonNull
  public final TextView okTv;

  @NonNull
  public final RecyclerView readerRv;

  @NonNull
  public final RecyclerView styleRv;

  @NonNull
  public final TextView tipTv;

  /**
   * Private, so instances come from bind alone, and bind has already checked each argument for
   * null.
   */
  private ActivityAdvancedSetupBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView articleTypeRv,
      @NonNull RecyclerView articleTypeRv2, @NonNull ImageView bgIv1,
      @NonNull ImageView bgIv2, @NonNull ImageView bgIv3,
      @NonNull ImageView bgIv4, @NonNull TextView cancelTv,
      @NonNull RecyclerView modificationRangeRv, @NonNull TextView okTv,
      @NonNull RecyclerView readerRv, @NonNull RecyclerView styleRv,
      @NonNull TextView tipTv) {
    this.rootView = rootView;
    this.articleTypeRv = articleTypeRv;
    this.articleTypeRv2 = articleTypeRv2;
    this.bgIv1 = bgIv1;
    this.bgIv2 = bgIv2;
    this.bgIv3 = bgIv3;
    this.bgIv4 = bgIv4;
    this.cancelTv = cancelTv;
    this.modificationRangeRv = modificationRangeRv;
    this.okTv = okTv;
    this.readerRv = readerRv;
    this.styleRv = styleRv;
    this.tipTv = tipTv;
  }

  /**
   * Narrows the ViewBinding return type to LinearLayout, so callers can use layout methods without
   * a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with no parent and no attaching, so the returned root stays detached until the
   * caller adds it somewhere.
   */
  @NonNull
  public static ActivityAdvancedSetupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because it is dereferenced for addView
   * below.
   */
  @NonNull
  public static ActivityAdvancedSetupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false: with true, LayoutInflater returns the parent instead of the inflated
    // root, and bind would then search the wrong view. parent still supplies layout params for the
    // root.
    View root = inflater.inflate(R.layout.activity_advanced_setup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any tree whose root is a LinearLayout; any other root type fails the cast at the
   * constructor call with a ClassCastException.
   */
  @NonNull
  public static ActivityAdvancedSetupBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.article_type_rv;
      // Each lookup is cast to its expected widget type, so a view of another class under this id
      // throws ClassCastException instead of counting as missing.
      RecyclerView articleTypeRv = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (articleTypeRv == null) {
        break missingId;
      }

      id = R.id.article_type_rv2;
      RecyclerView articleTypeRv2 = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (articleTypeRv2 == null) {
        break missingId;
      }

      id = R.id.bg_iv1;
      ImageView bgIv1 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (bgIv1 == null) {
        break missingId;
      }

      id = R.id.bg_iv2;
      ImageView bgIv2 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (bgIv2 == null) {
        break missingId;
      }

      id = R.id.bg_iv3;
      ImageView bgIv3 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (bgIv3 == null) {
        break missingId;
      }

      id = R.id.bg_iv4;
      ImageView bgIv4 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (bgIv4 == null) {
        break missingId;
      }

      id = R.id.cancel_tv;
      TextView cancelTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (cancelTv == null) {
        break missingId;
      }

      id = R.id.modification_range_rv;
      RecyclerView modificationRangeRv = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (modificationRangeRv == null) {
        break missingId;
      }

      id = R.id.ok_tv;
      TextView okTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (okTv == null) {
        break missingId;
      }

      id = R.id.reader_rv;
      RecyclerView readerRv = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (readerRv == null) {
        break missingId;
      }

      id = R.id.style_rv;
      RecyclerView styleRv = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (styleRv == null) {
        break missingId;
      }

      id = R.id.tip_tv;
      TextView tipTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tipTv == null) {
        break missingId;
      }

      return new ActivityAdvancedSetupBinding((LinearLayout) rootView, articleTypeRv, articleTypeRv2, bgIv1,
          bgIv2, bgIv3, bgIv4, cancelTv, modificationRangeRv, okTv, readerRv, styleRv, tipTv);
    }
    // The checks run in a fixed order, so only the first absent id is reported. If bg_iv3 and
    // tip_tv are both missing, id still holds R.id.bg_iv3 here and the message names it.
    // getResourceName turns the int into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
