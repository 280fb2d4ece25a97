/*
 * Holds typed references to the views of the activity_audio_format layout: a RelativeLayout root
 * with a title bar, a play area, a seek bar, a list and several text views. Either inflate
 * overload builds the view tree and passes it to bind. bind looks up each child by id in a fixed
 * order and stops at the first id it cannot find, throwing a NullPointerException that names it.
 * Once built, the object keeps every view in a final field, so callers read the views directly
 * without repeated lookups.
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
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bl.painting.R;

public final class ActivityAudioFormatBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final ImageView background;

  /**
   * Holds a nested binding for the included title layout rather than a raw view, so the title's
   * own children are reachable as typed fields.
   */
  @NonNull
  public final CommonTitle4Binding titleBar;

  @NonNull
  public final ImageView audioIcon;

  @NonNull
  public final ImageView playButton;

  @NonNull
  public final RelativeLayout playLayout;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final TextView submit;

  @NonNull
  public final TextView switchButton;

  @NonNull
  public final TextView audioName;

  @NonNull
  public final TextView audioType;

  @NonNull
  public final TextView duration;

  @NonNull
  public final TextView position;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private ActivityAudioFormatBinding(@NonNull RelativeLayout rootView, @NonNull ImageView bgIv,
      @NonNull CommonTitle4Binding includeTitle, @NonNull ImageView ivAudio,
      @NonNull ImageView playBtn, @NonNull RelativeLayout playLayout,
      @NonNull RecyclerView recyclerView, @NonNull SeekBar seekbar, @NonNull TextView submitTv,
      @NonNull TextView switchTv, @NonNull TextView tvAudioName, @NonNull TextView tvAudioType,
      @NonNull TextView tvDuration, @NonNull TextView tvPosition) {
    this.root = rootView;
    this.background = bgIv;
    this.titleBar = includeTitle;
    this.audioIcon = ivAudio;
    this.playButton = playBtn;
    this.playLayout = playLayout;
    this.recycler = recyclerView;
    this.seekBar = seekbar;
    this.submit = submitTv;
    this.switchButton = switchTv;
    this.audioName = tvAudioName;
    this.audioType = tvAudioType;
    this.duration = tvDuration;
    this.position = tvPosition;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityAudioFormatBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAudioFormatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attachToRoot to false lets the inflater build layout params for
    // that parent without adding the view. Attaching is done separately below, so bind always
    // receives the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.activity_audio_format, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAudioFormatBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so the error names the missing view.
    int id;
    // The labeled block lets any failed lookup jump straight to the throw below with id still set,
    // while a full set of successful lookups returns from inside the block.
    missingId: {
      id = R.id.bg_iv;
      ImageView bgIv = ViewBindings.findChildViewById(rootView, id);
      if (bgIv == null) {
        break missingId;
      }

      id = R.id.include_title;
      View includeTitle = ViewBindings.findChildViewById(rootView, id);
      if (includeTitle == null) {
        break missingId;
      }
      // The included title is found as a plain View and then wrapped, so its own children are
      // looked up by CommonTitle4Binding.bind.
      CommonTitle4Binding binding_includeTitle = CommonTitle4Binding.bind(includeTitle);

      id = R.id.iv_audio;
      ImageView ivAudio = ViewBindings.findChildViewById(rootView, id);
      if (ivAudio == null) {
        break missingId;
      }

      id = R.id.play_btn;
      ImageView playBtn = ViewBindings.findChildViewById(rootView, id);
      if (playBtn == null) {
        break missingId;
      }

      id = R.id.play_layout;
      RelativeLayout playLayout = ViewBindings.findChildViewById(rootView, id);
      if (playLayout == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.seekbar;
      SeekBar seekbar = ViewBindings.findChildViewById(rootView, id);
      if (seekbar == null) {
        break missingId;
      }

      id = R.id.submit_tv;
      TextView submitTv = ViewBindings.findChildViewById(rootView, id);
      if (submitTv == null) {
        break missingId;
      }

      id = R.id.switch_tv;
      TextView switchTv = ViewBindings.findChildViewById(rootView, id);
      if (switchTv == null) {
        break missingId;
      }

      id = R.id.tv_audio_name;
      TextView tvAudioName = ViewBindings.findChildViewById(rootView, id);
      if (tvAudioName == null) {
        break missingId;
      }

      id = R.id.tv_audio_type;
      TextView tvAudioType = ViewBindings.findChildViewById(rootView, id);
      if (tvAudioType == null) {
        break missingId;
      }

      id = R.id.tv_duration;
      TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tv_position;
      TextView tvPosition = ViewBindings.findChildViewById(rootView, id);
      if (tvPosition == null) {
        break missingId;
      }

      // The cast assumes the passed root is a RelativeLayout; any other root type throws a
      // ClassCastException here, after every child lookup has already succeeded.
      return new ActivityAudioFormatBinding((RelativeLayout) rootView, bgIv, binding_includeTitle, ivAudio,
          playBtn, playLayout, recyclerView, seekbar, submitTv, switchTv, tvAudioName, tvAudioType,
          tvDuration, tvPosition);
    }
    // Example: if bg_iv, include_title and iv_audio are found but play_btn is not, id still holds
    // the play_btn id, so the message ends with its full resource name in the package:id/play_btn
    // form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
