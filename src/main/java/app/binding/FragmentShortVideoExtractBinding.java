/*
 * Binds the fragment_short_video_extract layout, rooted at a NestedScrollView, to six required
 * child views of mixed types. Both inflate overloads inflate without attaching, optionally add the
 * root to the parent, then call bind. bind finds each view under the root in field order. It
 * either builds the binding or throws a NullPointerException naming the first id it could not
 * find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bl.painting.R;
import com.bl.baseutils.widget.GradientView;

public final class FragmentShortVideoExtractBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Typed as a LinearLayout; the EditText in this binding is linkEt.
   */
  @NonNull
  public final LinearLayout bgLinkEt;

  @NonNull
  public final GradientView extractAudioBtn;

  @NonNull
  public final LinearLayout extractTipsLayout;

  @NonNull
  public final GradientView extractTxtBtn;

  /**
   * These two field names drop the m_ prefix of their ids: clearLinkLl comes from m_clear_link_ll
   * and linkEt from m_link_et, which matters when searching the layout for them.
   */
  @NonNull
  public final LinearLayout clearLinkLl;

  @NonNull
  public final EditText linkEt;

  @NonNull
  public static FragmentShortVideoExtractBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null because addView is called on it; bind
   * still receives the inflated NestedScrollView, not the parent.
   */
  @NonNull
  public static FragmentShortVideoExtractBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_short_video_extract, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  private FragmentShortVideoExtractBinding(@NonNull NestedScrollView rootView,
      @NonNull LinearLayout bgLinkEt,
      @NonNull GradientView extractAudioBtn,
      @NonNull LinearLayout extractTipsLayout,
      @NonNull GradientView extractTxtBtn,
      @NonNull LinearLayout clearLinkLl, @NonNull EditText linkEt) {
    this.rootView = rootView;
    this.bgLinkEt = bgLinkEt;
    this.extractAudioBtn = extractAudioBtn;
    this.extractTipsLayout = extractTipsLayout;
    this.extractTxtBtn = extractTxtBtn;
    this.clearLinkLl = clearLinkLl;
    this.linkEt = linkEt;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Any missing id breaks out of the labeled block with id still holding it. The cast in the
   * return requires the root to be a NestedScrollView, or it throws ClassCastException.
   */
  @NonNull
  public static FragmentShortVideoExtractBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.bg_link_et;
      LinearLayout bgLinkEt = ViewBindings.findChildViewById(rootView, id);
      if (bgLinkEt == null) {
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

      id = R.id.m_clear_link_ll;
      LinearLayout clearLinkLl = ViewBindings.findChildViewById(rootView, id);
      if (clearLinkLl == null) {
        break missingId;
      }

      id = R.id.m_link_et;
      EditText linkEt = ViewBindings.findChildViewById(rootView, id);
      if (linkEt == null) {
        break missingId;
      }

      return new FragmentShortVideoExtractBinding((NestedScrollView) rootView, bgLinkEt,
          extractAudioBtn, extractTipsLayout, extractTxtBtn, clearLinkLl, linkEt);
    }
    // getResourceName converts the failing numeric id into its resource name, so the exception
    // message matches the id in the layout file rather than showing a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
