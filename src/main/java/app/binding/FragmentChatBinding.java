/*
 * Gives typed access to fourteen child views of the chat fragment layout under a LinearLayout
 * root: two RecyclerViews, a SlideRecyclerView, a NestedScrollView, an EditText, two ImageViews,
 * five TextViews and two inner LinearLayouts. inflate creates the layout and passes it to bind.
 * bind finds each child by id and stops at the first absent one with a NullPointerException naming
 * it. Only when all fourteen are found does bind call the private constructor, so every public
 * field of a returned binding is non-null.
 */
package app.binding;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.bl.painting.R;
import com.bl.aisphhcz.widget.SlideRecyclerView;

/**
 * A view binding for the layout {@code fragment_chat.xml}.
 */
public final class FragmentChatBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout chatExpLayout;

  @NonNull
  public final RecyclerView chatExpList;

  @NonNull
  public final TextView expSubNameText;

  @NonNull
  public final TextView expTitleText;

  @NonNull
  public final TextView freeTimesText;

  @NonNull
  public final EditText inputEditText;

  @NonNull
  public final ImageView photoFetchImage;

  @NonNull
  public final ImageView sendImage;

  @NonNull
  public final LinearLayout sendLayout;

  @NonNull
  public final TextView stopText;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final SlideRecyclerView slideRecyclerView;

  @NonNull
  public final TextView resetText;

  @NonNull
  public final RecyclerView sendBottomList;

  /**
   * Parameter order differs from field declaration order: sendImage comes before photoFetchImage
   * here, and photoFetchImage follows nestedScrollView. bind passes its arguments in this
   * parameter order. Both are ImageView, so swapping them at the call would still compile but bind
   * the wrong views.
   */
  private FragmentChatBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout chatExpLayout,
      @NonNull RecyclerView chatExpList,
      @NonNull TextView expSubNameText,
      @NonNull TextView expTitleText, @NonNull TextView freeTimesText,
      @NonNull EditText inputEditText, @NonNull ImageView sendImage,
      @NonNull LinearLayout sendLayout, @NonNull TextView stopText,
      @NonNull NestedScrollView nestedScrollView,
      @NonNull ImageView photoFetchImage,
      @NonNull SlideRecyclerView slideRecyclerView,
      @NonNull TextView resetText, @NonNull RecyclerView sendBottomList) {
    this.rootView = rootView;
    this.chatExpLayout = chatExpLayout;
    this.chatExpList = chatExpList;
    this.expSubNameText = expSubNameText;
    this.expTitleText = expTitleText;
    this.freeTimesText = freeTimesText;
    this.inputEditText = inputEditText;
    this.photoFetchImage = photoFetchImage;
    this.sendImage = sendImage;
    this.sendLayout = sendLayout;
    this.stopText = stopText;
    this.nestedScrollView = nestedScrollView;
    this.slideRecyclerView = slideRecyclerView;
    this.resetText = resetText;
    this.sendBottomList = sendBottomList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached, and attachment is done separately. When attachToParent is
    // true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChatBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in alphabetical order of the ids, not in field order. Each step sets id first,
    // so a break leaves id on the first id not found, for use in the error message after the
    // block.
    missingId: {
      id = R.id.chat_exp_ll;
      LinearLayout chatExpLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (chatExpLayout == null) {
        break missingId;
      }

      id = R.id.chat_exp_rv;
      RecyclerView chatExpList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (chatExpList == null) {
        break missingId;
      }

      id = R.id.exp_subName_tv;
      TextView expSubNameText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (expSubNameText == null) {
        break missingId;
      }

      id = R.id.exp_title_tv;
      TextView expTitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (expTitleText == null) {
        break missingId;
      }

      id = R.id.free_times_tv;
      TextView freeTimesText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (freeTimesText == null) {
        break missingId;
      }

      // The cast expects a plain EditText or any subclass of it at m_input_et; any other view type
      // fails with ClassCastException.
      id = R.id.m_input_et;
      EditText inputEditText = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (inputEditText == null) {
        break missingId;
      }

      id = R.id.m_send_iv;
      ImageView sendImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (sendImage == null) {
        break missingId;
      }

      id = R.id.m_send_ll;
      LinearLayout sendLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (sendLayout == null) {
        break missingId;
      }

      id = R.id.m_stop_tv;
      TextView stopText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (stopText == null) {
        break missingId;
      }

      id = R.id.nested_scrollview;
      NestedScrollView nestedScrollView = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.photo_fetch_iv;
      ImageView photoFetchImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (photoFetchImage == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      // The view with id recycler_view is cast to SlideRecyclerView, so the layout must declare
      // that type or a subclass there.
      SlideRecyclerView slideRecyclerView = (SlideRecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (slideRecyclerView == null) {
        break missingId;
      }

      id = R.id.reset_tv;
      TextView resetText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (resetText == null) {
        break missingId;
      }

      id = R.id.send_bottom_recycler;
      RecyclerView sendBottomList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (sendBottomList == null) {
        break missingId;
      }

      // The arguments follow the constructor's parameter order, not the lookup order above. The
      // cast requires the root to be a LinearLayout.
      return new FragmentChatBinding((LinearLayout) rootView, chatExpLayout, chatExpList,
          expSubNameText, expTitleText, freeTimesText, inputEditText, sendImage, sendLayout,
          stopText, nestedScrollView, photoFetchImage, slideRecyclerView, resetText, sendBottomList);
    }
    // For example, if m_stop_tv is missing, the nine lookups before it succeed, the break leaves
    // id as R.id.m_stop_tv, and its resource name ends the message. The five lookups after it
    // never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
