/*
 * Holds typed references to the required child views of the chat-tweets screen layout, so callers
 * can use them without their own lookups. Both inflate overloads build the view tree from
 * R.layout.activity_chat_tweets, optionally add it to a parent, and pass the result to bind. bind
 * looks up each required child in a fixed order and either builds the holder or throws, naming the
 * first view it could not find. The title bar is held as a nested CommonTitle4Binding, bound from
 * the included view. After construction the instance only exposes final references and keeps no
 * other state.
 */
package app.binding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import com.bl.painting.R;
import com.bl.aisphhcz.widget.SlideRecyclerView;
import com.kyleduo.switchbutton.SwitchButton;

public final class ActivityChatTweetsBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts rootView to FrameLayout, so the layout's top element must be
   * one.
   */
  @NonNull
  private final FrameLayout root;

  @NonNull
  public final LinearLayout backgroundMusic;

  @NonNull
  public final LinearLayout backgroundSetting;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final FrameLayout contentFrame;

  /**
   * A nested binding rather than a view: bind looks up the view with id include_title and passes
   * it to CommonTitle4Binding.bind.
   */
  @NonNull
  public final CommonTitle4Binding includeTitle;

  @NonNull
  public final EditText inputEditText;

  @NonNull
  public final LinearLayout interfaceModeLayout;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final SlideRecyclerView recyclerView;

  /**
   * Field names differ from the layout ids they come from: this is rv_bg_iv, codeSwitch is
   * sb_code, bottomLayout is bottom_ll, and sendText is send_tv.
   */
  @NonNull
  public final ImageView backgroundImage;

  @NonNull
  public final SwitchButton codeSwitch;

  @NonNull
  public final TextView sendText;

  @NonNull
  public final TextView tipsText;

  @NonNull
  public final EditText titleTipText;

  /**
   * Private, so bind is the only way to get an instance; arguments arrive in the same order bind
   * finds them.
   */
  private ActivityChatTweetsBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout backgroundMusic,
      @NonNull LinearLayout backgroundSetting,
      @NonNull LinearLayout bottomLl,
      @NonNull FrameLayout contentFl, @NonNull CommonTitle4Binding includeTitle,
      @NonNull EditText inputEt, @NonNull LinearLayout interfaceMode,
      @NonNull NestedScrollView nestedScrollview,
      @NonNull SlideRecyclerView recyclerView, @NonNull ImageView rvBgIv,
      @NonNull SwitchButton sbCode, @NonNull TextView sendTv,
      @NonNull TextView tipsTv, @NonNull EditText titleTipTv) {
    this.root = rootView;
    this.backgroundMusic = backgroundMusic;
    this.backgroundSetting = backgroundSetting;
    this.bottomLayout = bottomLl;
    this.contentFrame = contentFl;
    this.includeTitle = includeTitle;
    this.inputEditText = inputEt;
    this.interfaceModeLayout = interfaceMode;
    this.nestedScrollView = nestedScrollview;
    this.recyclerView = recyclerView;
    this.backgroundImage = rvBgIv;
    this.codeSwitch = sbCode;
    this.sendText = sendTv;
    this.tipsText = tipsTv;
    this.titleTipText = titleTipTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  /**
   * Same as inflate(inflater, null, false): the root gets no parent, so no layout params are
   * derived from a container.
   */
  @NonNull
  public static ActivityChatTweetsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChatTweetsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates without attaching, so parent only supplies layout params and the returned
    // view is the layout root rather than the parent; attaching happens separately below.
    View root = inflater.inflate(R.layout.activity_chat_tweets, parent, false);
    // Passing true requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each findChildViewById call searches below rootView; a null result jumps past the return to
   * the error path.
   */
  @NonNull
  public static ActivityChatTweetsBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds that view's ID for the error message.
    int id;
    missingId: {
      id = R.id.background_music;
      LinearLayout backgroundMusic = ViewBindings.findChildViewById(rootView, id);
      if (backgroundMusic == null) {
        break missingId;
      }

      id = R.id.background_setting;
      LinearLayout backgroundSetting = ViewBindings.findChildViewById(rootView, id);
      if (backgroundSetting == null) {
        break missingId;
      }

      id = R.id.bottom_ll;
      LinearLayout bottomLl = ViewBindings.findChildViewById(rootView, id);
      if (bottomLl == null) {
        break missingId;
      }

      id = R.id.content_fl;
      FrameLayout contentFl = ViewBindings.findChildViewById(rootView, id);
      if (contentFl == null) {
        break missingId;
      }

      id = R.id.include_title;
      View includeTitle = ViewBindings.findChildViewById(rootView, id);
      if (includeTitle == null) {
        break missingId;
      }
      // Runs only after the null check above, so CommonTitle4Binding.bind always receives a real
      // view.
      CommonTitle4Binding binding_includeTitle = CommonTitle4Binding.bind(includeTitle);

      id = R.id.input_et;
      EditText inputEt = ViewBindings.findChildViewById(rootView, id);
      if (inputEt == null) {
        break missingId;
      }

      id = R.id.interface_mode;
      LinearLayout interfaceMode = ViewBindings.findChildViewById(rootView, id);
      if (interfaceMode == null) {
        break missingId;
      }

      id = R.id.nested_scrollview;
      NestedScrollView nestedScrollview = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollview == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      SlideRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rv_bg_iv;
      ImageView rvBgIv = ViewBindings.findChildViewById(rootView, id);
      if (rvBgIv == null) {
        break missingId;
      }

      id = R.id.sb_code;
      SwitchButton sbCode = ViewBindings.findChildViewById(rootView, id);
      if (sbCode == null) {
        break missingId;
      }

      id = R.id.send_tv;
      TextView sendTv = ViewBindings.findChildViewById(rootView, id);
      if (sendTv == null) {
        break missingId;
      }

      id = R.id.tips_tv;
      TextView tipsTv = ViewBindings.findChildViewById(rootView, id);
      if (tipsTv == null) {
        break missingId;
      }

      id = R.id.title_tip_tv;
      EditText titleTipTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTipTv == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeed; a rootView that is not a FrameLayout makes
      // this cast throw ClassCastException.
      return new ActivityChatTweetsBinding((FrameLayout) rootView, backgroundMusic,
          backgroundSetting, bottomLl, contentFl, binding_includeTitle, inputEt, interfaceMode,
          nestedScrollview, recyclerView, rvBgIv, sbCode, sendTv, tipsTv, titleTipTv);
    }
    // Reached only through a break; getResourceName turns the numeric id into its full resource
    // name, so a missing send_tv is reported by that name rather than by a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
