/*
 * Holds the views of the local video extraction layout, a ConstraintLayout root with ten required
 * children: an add image, several choice containers and labels, two GradientView buttons and a
 * tips layout. Callers get an instance either from inflate, which builds the tree from the layout
 * resource, or from bind on an already inflated root; both end in the same lookup sequence. bind
 * resolves the children in a fixed order and constructs the binding only once every one is
 * present, so each public field is non-null for the life of the instance.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bl.painting.R;
import com.bl.baseutils.widget.GradientView;

public final class FragmentLocalVideoExtractBinding implements ViewBinding {
  /**
   * The root is kept private and exposed only through getRoot, which returns it as the concrete
   * ConstraintLayout type rather than a plain View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView addAudioVideo;

  @NonNull
  public final ConstraintLayout choiceAudioVideo;

  @NonNull
  public final ConstraintLayout choiceAudioVideoLayout;

  @NonNull
  public final ImageView choiceHeadProfile;

  @NonNull
  public final ConstraintLayout choiceResult;

  @NonNull
  public final TextView choiceTime;

  @NonNull
  public final TextView choiceTitle;

  @NonNull
  public final GradientView extractAudioBtn;

  @NonNull
  public final LinearLayout extractTipsLayout;

  @NonNull
  public final GradientView extractTxtBtn;

  /**
   * Arguments arrive in the same order bind looks the views up, so adding a view means changing
   * the lookup block, this constructor and the final constructor call in step.
   */
  private FragmentLocalVideoExtractBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView addAudioVideo,
      @NonNull ConstraintLayout choiceAudioVideo,
      @NonNull ConstraintLayout choiceAudioVideoLayout,
      @NonNull ImageView choiceHeadProfile,
      @NonNull ConstraintLayout choiceResult, @NonNull TextView choiceTime,
      @NonNull TextView choiceTitle,
      @NonNull GradientView extractAudioBtn,
      @NonNull LinearLayout extractTipsLayout,
      @NonNull GradientView extractTxtBtn) {
    this.rootView = rootView;
    this.addAudioVideo = addAudioVideo;
    this.choiceAudioVideo = choiceAudioVideo;
    this.choiceAudioVideoLayout = choiceAudioVideoLayout;
    this.choiceHeadProfile = choiceHeadProfile;
    this.choiceResult = choiceResult;
    this.choiceTime = choiceTime;
    this.choiceTitle = choiceTitle;
    this.extractAudioBtn = extractAudioBtn;
    this.extractTipsLayout = extractTipsLayout;
    this.extractTxtBtn = extractTxtBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLocalVideoExtractBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLocalVideoExtractBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, lets the inflater derive layout params for the root even though
    // attaching is deferred; with attachToParent true the root is added to the parent after
    // inflation, so a non-null parent is required in that case.
    View root = inflater.inflate(R.layout.fragment_local_video_extract, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLocalVideoExtractBinding bind(@NonNull View rootView) {
    // Looks up each child view in turn; the first one missing is reported by its id.
    int id;
    missingId: {
      id = R.id.add_audio_video;
      ImageView addAudioVideo = ViewBindings.findChildViewById(rootView, id);
      if (addAudioVideo == null) {
        break missingId;
      }

      // choice_audio_video and choice_audio_video_layout are distinct ids, both required and both
      // typed ConstraintLayout, so a layout that keeps only one of them fails at one of these two
      // lookups.
      id = R.id.choice_audio_video;
      ConstraintLayout choiceAudioVideo = ViewBindings.findChildViewById(rootView, id);
      if (choiceAudioVideo == null) {
        break missingId;
      }

      id = R.id.choice_audio_video_layout;
      ConstraintLayout choiceAudioVideoLayout = ViewBindings.findChildViewById(rootView, id);
      if (choiceAudioVideoLayout == null) {
        break missingId;
      }

      id = R.id.choice_head_profile;
      ImageView choiceHeadProfile = ViewBindings.findChildViewById(rootView, id);
      if (choiceHeadProfile == null) {
        break missingId;
      }

      id = R.id.choice_result;
      ConstraintLayout choiceResult = ViewBindings.findChildViewById(rootView, id);
      if (choiceResult == null) {
        break missingId;
      }

      id = R.id.choice_time;
      TextView choiceTime = ViewBindings.findChildViewById(rootView, id);
      if (choiceTime == null) {
        break missingId;
      }

      id = R.id.choice_title;
      TextView choiceTitle = ViewBindings.findChildViewById(rootView, id);
      if (choiceTitle == null) {
        break missingId;
      }

      id = R.id.extract_audio_btn;
      GradientView extractAudioBtn = ViewBindings.findChildViewById(rootView, id);
      if (extractAudioBtn == null) {
        break missingId;
      }

      id = R.id.extract_tips_layout;
      LinearLayout extractTipsLayout = ViewBindings.findChildViewById(rootView, id);
      if (extractTipsLayout == null) {
        break missingId;
      }

      id = R.id.extract_txt_btn;
      GradientView extractTxtBtn = ViewBindings.findChildViewById(rootView, id);
      if (extractTxtBtn == null) {
        break missingId;
      }

      // The root cast assumes the layout file's top element is a ConstraintLayout; bind called on
      // a view of another type throws ClassCastException only after all ten children were found.
      return new FragmentLocalVideoExtractBinding((ConstraintLayout) rootView, addAudioVideo,
          choiceAudioVideo, choiceAudioVideoLayout, choiceHeadProfile, choiceResult, choiceTime,
          choiceTitle, extractAudioBtn, extractTipsLayout, extractTxtBtn);
    }
    // Reached only by a break, with id still holding the id whose lookup returned null;
    // getResourceName turns it into the package:type/entry name, so if only extract_txt_btn is
    // absent the message ends with that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
