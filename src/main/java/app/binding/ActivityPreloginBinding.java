/*
 * Binds the views of the activity_prelogin layout to typed fields: an exit control, a choice
 * image, two text views and two sign-in containers. Every inflate path ends in bind, which looks
 * up each id in a fixed order and throws NullPointerException naming the first missing one. When
 * all six are found, it builds the binding around a LinearLayout root.
 */
package app.binding;

import com.bl.painting.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class ActivityPreloginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is a LinearLayout, not a Button, so click handling goes on the container itself.
   */
  @NonNull
  public final LinearLayout exitBtn;

  /**
   * Bound from R.id.m_choice_iv; the constructor parameter keeps the m prefix, while the field
   * drops it.
   */
  @NonNull
  public final ImageView choiceIv;

  @NonNull
  public final TextView privacy;

  /**
   * Another LinearLayout used as a tappable area, like exitBtn and signWeixinBtn.
   */
  @NonNull
  public final LinearLayout signOtherBtn;

  @NonNull
  public final LinearLayout signWeixinBtn;

  @NonNull
  public final TextView userStatement;

  private ActivityPreloginBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout exitBtn,
      @NonNull ImageView mChoiceIv, @NonNull TextView privacy, @NonNull LinearLayout signOtherBtn,
      @NonNull LinearLayout signWeixinBtn, @NonNull TextView userStatement) {
    this.rootView = rootView;
    this.exitBtn = exitBtn;
    this.choiceIv = mChoiceIv;
    this.privacy = privacy;
    this.signOtherBtn = signOtherBtn;
    this.signWeixinBtn = signWeixinBtn;
    this.userStatement = userStatement;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPreloginBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root unattached and without parent layout params; the caller must add getRoot()
    // to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPreloginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps root as the layout's own top view, which is the
    // view bind expects, even when the caller asks to attach.
    View root = inflater.inflate(R.layout.activity_prelogin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPreloginBinding bind(@NonNull View rootView) {
    int id;
    // The id is updated before each lookup, so whichever check breaks out leaves id naming the
    // view that was not found.
    missingId: {
      id = R.id.exitBtn;
      LinearLayout exitBtn = ViewBindings.findChildViewById(rootView, id);
      if (exitBtn == null) {
        break missingId;
      }

      id = R.id.m_choice_iv;
      ImageView choiceIv = ViewBindings.findChildViewById(rootView, id);
      if (choiceIv == null) {
        break missingId;
      }

      id = R.id.privacy;
      TextView privacy = ViewBindings.findChildViewById(rootView, id);
      if (privacy == null) {
        break missingId;
      }

      id = R.id.sign_other_btn;
      LinearLayout signOtherBtn = ViewBindings.findChildViewById(rootView, id);
      if (signOtherBtn == null) {
        break missingId;
      }

      id = R.id.sign_weixin_btn;
      LinearLayout signWeixinBtn = ViewBindings.findChildViewById(rootView, id);
      if (signWeixinBtn == null) {
        break missingId;
      }

      id = R.id.user_statement;
      TextView userStatement = ViewBindings.findChildViewById(rootView, id);
      if (userStatement == null) {
        break missingId;
      }

      // The cast succeeds only when the layout's top element is a LinearLayout; otherwise this
      // throws ClassCastException rather than the missing-view exception.
      return new ActivityPreloginBinding((LinearLayout) rootView, exitBtn, choiceIv, privacy,
          signOtherBtn, signWeixinBtn, userStatement);
    }
    // Reached only through a break, so id always refers to one of the six lookups above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
