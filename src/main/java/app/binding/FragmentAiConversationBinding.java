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

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import com.bl.painting.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * The type Ai conversation binding.
 */
public final class FragmentAiConversationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * All four views are found by bind before construction, so callers may use these fields without
   * null checks.
   */
  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final LinearLayout magicIndicatorLl;

  @NonNull
  public final ImageView searchIv;

  @NonNull
  public final ViewPager viewpager;

  private FragmentAiConversationBinding(@NonNull ConstraintLayout rootView,
      @NonNull MagicIndicator magicIndicator,
      @NonNull LinearLayout magicIndicatorLl, @NonNull ImageView searchIv,
      @NonNull ViewPager viewpager) {
    this.rootView = rootView;
    this.magicIndicator = magicIndicator;
    this.magicIndicatorLl = magicIndicatorLl;
    this.searchIv = searchIv;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflate ai conversation binding.
   *
   * @param inflater the inflater
   * @return the ai conversation binding
   */
  @NonNull
  public static FragmentAiConversationBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is built without a parent, so it gets no layout params from its XML layout_
    // attributes until a container adds it.
    return inflate(inflater, null, false);
  }

  /**
   * Inflate ai conversation binding.
   *
   * @param inflater the inflater
   * @param parent the parent
   * @param attachToParent the attach to parent
   * @return the ai conversation binding
   */
  @NonNull
  public static FragmentAiConversationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the fragment layout's root instead of the parent, so bind always
    // receives the ConstraintLayout. If the root were the parent, bind would cast the wrong view.
    View root = inflater.inflate(R.layout.fragment_ai_conversation, parent, false);
    if (attachToParent) {
      // Callers that set attachToParent must pass a non-null parent, or this throws.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind ai conversation binding.
   *
   * @param rootView the root view
   * @return the ai conversation binding
   */
  @NonNull
  public static FragmentAiConversationBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // Lookups run in field order and stop at the first missing id. A view with the wrong class
    // fails its cast with ClassCastException, not the NullPointerException below.
    missingId: {
      id = R.id.magic_indicator;
      MagicIndicator magicIndicator = (MagicIndicator) ViewBindings.findChildViewById(rootView, id);
      if (magicIndicator == null) {
        break missingId;
      }

      id = R.id.magic_indicator_ll;
      LinearLayout magicIndicatorLl = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (magicIndicatorLl == null) {
        break missingId;
      }

      id = R.id.search_iv;
      ImageView searchIv = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (searchIv == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager viewpager = (ViewPager) ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // The layout root must be a ConstraintLayout, or this cast throws.
      return new FragmentAiConversationBinding((ConstraintLayout) rootView, magicIndicator,
          magicIndicatorLl, searchIv, viewpager);
    }
    // The message names the missing resource as package:id/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
