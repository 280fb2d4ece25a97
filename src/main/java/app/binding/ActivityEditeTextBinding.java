/*
 * Holds typed references to the views of the activity_edite_text layout, a ConstraintLayout root
 * with a nested title include. Both inflate overloads end in bind, the only place views are looked
 * up by id. bind looks up each required child in a fixed order and keeps every match in a local.
 * It calls the private constructor only once all ten are found, so no instance is ever built with
 * some views missing. The included title is wrapped in its own CommonTitle4Binding rather than
 * kept as a plain view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bl.painting.R;

public final class ActivityEditeTextBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout addTextCl;

  @NonNull
  public final ImageView bgIv;

  @NonNull
  public final ImageView delIv;

  @NonNull
  public final CommonTitle4Binding includeTitle;

  @NonNull
  public final EditText inputEt;

  @NonNull
  public final RelativeLayout rlInputMenu;

  @NonNull
  public final TextView submitTv;

  @NonNull
  public final TextView textNumTv;

  @NonNull
  public final TextView tvAudioDrop;

  @NonNull
  public final TextView tvLinkDrop;

  /**
   * Arguments are positional, and four TextViews sit side by side from submitTv to tvLinkDrop;
   * swapping two same-typed arguments still compiles but points fields at the wrong views, so keep
   * this list in step with the call in bind.
   */
  private ActivityEditeTextBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout addTextCl, @NonNull ImageView bgIv, @NonNull ImageView delIv,
      @NonNull CommonTitle4Binding includeTitle, @NonNull EditText inputEt,
      @NonNull RelativeLayout rlIntputMenu, @NonNull TextView submitTv,
      @NonNull TextView textNumTv, @NonNull TextView tvAudioDrop, @NonNull TextView tvLinkDrop) {
    this.rootView = rootView;
    this.addTextCl = addTextCl;
    this.bgIv = bgIv;
    this.delIv = delIv;
    this.includeTitle = includeTitle;
    this.inputEt = inputEt;
    // The view comes from the layout id rl_intput_menu, which is spelled differently from this
    // field, so search for that id when tracing the view in the layout.
    this.rlInputMenu = rlIntputMenu;
    this.submitTv = submitTv;
    this.textNumTv = textNumTv;
    this.tvAudioDrop = tvAudioDrop;
    this.tvLinkDrop = tvLinkDrop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the exact view that was handed to bind, which is the same object cast to
    // ConstraintLayout there.
    return rootView;
  }

  @NonNull
  public static ActivityEditeTextBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has nothing to build LayoutParams from, so the root's
    // layout_ attributes from the XML are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditeTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; the parent still lets the inflater create matching
    // LayoutParams for the root, and attaching, if asked for, is done by hand below.
    View root = inflater.inflate(R.layout.activity_edite_text, parent, false);
    // A true attachToParent needs a non-null parent, because addView is then called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditeTextBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id for the error below.
    int id;
    // Ids are tried in alphabetical order of their names, so the error reports the first missing
    // one in that order; if both bg_iv and input_et are absent, id still holds R.id.bg_iv when the
    // block is left.
    missingId: {
      id = R.id.add_text_cl;
      ConstraintLayout addTextCl = ViewBindings.findChildViewById(rootView, id);
      if (addTextCl == null) {
        break missingId;
      }

      id = R.id.bg_iv;
      ImageView bgIv = ViewBindings.findChildViewById(rootView, id);
      if (bgIv == null) {
        break missingId;
      }

      id = R.id.del_iv;
      ImageView delIv = ViewBindings.findChildViewById(rootView, id);
      if (delIv == null) {
        break missingId;
      }

      id = R.id.include_title;
      View includeTitle = ViewBindings.findChildViewById(rootView, id);
      if (includeTitle == null) {
        break missingId;
      }
      CommonTitle4Binding includeTitleBinding = CommonTitle4Binding.bind(includeTitle);

      id = R.id.input_et;
      EditText inputEt = ViewBindings.findChildViewById(rootView, id);
      if (inputEt == null) {
        break missingId;
      }

      id = R.id.rl_intput_menu;
      RelativeLayout rlIntputMenu = ViewBindings.findChildViewById(rootView, id);
      if (rlIntputMenu == null) {
        break missingId;
      }

      id = R.id.submit_tv;
      TextView submitTv = ViewBindings.findChildViewById(rootView, id);
      if (submitTv == null) {
        break missingId;
      }

      id = R.id.text_num_tv;
      TextView textNumTv = ViewBindings.findChildViewById(rootView, id);
      if (textNumTv == null) {
        break missingId;
      }

      id = R.id.tv_audio_drop;
      TextView tvAudioDrop = ViewBindings.findChildViewById(rootView, id);
      if (tvAudioDrop == null) {
        break missingId;
      }

      id = R.id.tv_link_drop;
      TextView tvLinkDrop = ViewBindings.findChildViewById(rootView, id);
      if (tvLinkDrop == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; any other root type throws
      // ClassCastException here, after every lookup has already succeeded.
      return new ActivityEditeTextBinding((ConstraintLayout) rootView, addTextCl, bgIv, delIv,
          includeTitleBinding, inputEt, rlIntputMenu, submitTv, textNumTv, tvAudioDrop, tvLinkDrop);
    }
    // getResourceName returns the full package:type/entry form, so a missing bg_iv gives a message
    // ending in ":id/bg_iv".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
