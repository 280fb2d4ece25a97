/*
 * Binds the fragment_tools2 layout to typed fields. The inflate overloads build the view tree and
 * hand its root to bind. bind finds thirteen child views by id, casts each to its expected widget
 * type and passes them with the root to the private constructor. Every field is final and set
 * once, so a binding holds one fixed set of views. A missing id stops bind with an exception, so a
 * binding is never created with null fields.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bl.painting.R;

public final class FragmentTools2Binding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; typed as RelativeLayout because bind casts the root
   * to that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Five LinearLayout and RecyclerView pairs follow, one pair each for the audio, image, text,
   * tweet and video ids; bind fills either every one of them or none.
   */
  @NonNull
  public final LinearLayout audioToolMenuLl;

  @NonNull
  public final RecyclerView audioToolMenuRv;

  @NonNull
  public final ImageView bgIv;

  @NonNull
  public final LinearLayout imageToolMenuLl;

  @NonNull
  public final RecyclerView imageToolMenuRv;

  @NonNull
  public final ImageView ivCharge;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final LinearLayout textToolMenuLl;

  @NonNull
  public final RecyclerView textToolMenuRv;

  @NonNull
  public final LinearLayout tweetToolMenuLl;

  @NonNull
  public final RecyclerView tweetToolMenuRv;

  @NonNull
  public final LinearLayout videoToolMenuLl;

  @NonNull
  public final RecyclerView videoToolMenuRv;

  /**
   * With no parent, the root's own layout_ parameters from XML have no container to be built for,
   * and the root is left unattached for the caller to place.
   */
  @NonNull
  public static FragmentTools2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTools2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching, because with true the inflater would return
    // the parent instead of the new root and bind would search the wrong view. Passing parent
    // still lets the root's layout parameters be built for that container.
    View root = inflater.inflate(R.layout.fragment_tools2, parent, false);
    // attachToParent true needs a non-null parent, otherwise addView here throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Private, so instances come only from bind, which has already checked every view for null.
   */
  private FragmentTools2Binding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout audioToolMenuLl,
      @NonNull RecyclerView audioToolMenuRv, @NonNull ImageView bgIv,
      @NonNull LinearLayout imageToolMenuLl,
      @NonNull RecyclerView imageToolMenuRv, @NonNull ImageView ivCharge,
      @NonNull TextView textTitle, @NonNull LinearLayout textToolMenuLl,
      @NonNull RecyclerView textToolMenuRv,
      @NonNull LinearLayout tweetToolMenuLl,
      @NonNull RecyclerView tweetToolMenuRv,
      @NonNull LinearLayout videoToolMenuLl,
      @NonNull RecyclerView videoToolMenuRv) {
    this.rootView = rootView;
    this.audioToolMenuLl = audioToolMenuLl;
    this.audioToolMenuRv = audioToolMenuRv;
    this.bgIv = bgIv;
    this.imageToolMenuLl = imageToolMenuLl;
    this.imageToolMenuRv = imageToolMenuRv;
    this.ivCharge = ivCharge;
    this.textTitle = textTitle;
    this.textToolMenuLl = textToolMenuLl;
    this.textToolMenuRv = textToolMenuRv;
    this.tweetToolMenuLl = tweetToolMenuLl;
    this.tweetToolMenuRv = tweetToolMenuRv;
    this.videoToolMenuLl = videoToolMenuLl;
    this.videoToolMenuRv = videoToolMenuRv;
  }

  /**
   * Returns the same view that was given to bind, with the ViewBinding return type narrowed to
   * RelativeLayout.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Looks up each id among rootView's children in a fixed order and leaves the labelled block at
   * the first null. For example, if every view exists except bg_iv, both audio lookups succeed, id
   * is left at R.id.bg_iv and the exception names that id. A view with the right id but another
   * class fails its cast with ClassCastException.
   */
  @NonNull
  public static FragmentTools2Binding bind(@NonNull View rootView) {
    // id holds the view id that was looked up last, so it names the missing view
    int id;
    // break missingId skips the return and lands on the throw below; the successful return is the
    // only other way out of the block.
    missingId: {
      id = R.id.audio_tool_menu_ll;
      LinearLayout audioToolMenuLl = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (audioToolMenuLl == null) {
        break missingId;
      }

      id = R.id.audio_tool_menu_rv;
      RecyclerView audioToolMenuRv = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (audioToolMenuRv == null) {
        break missingId;
      }

      id = R.id.bg_iv;
      ImageView bgIv = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (bgIv == null) {
        break missingId;
      }

      id = R.id.image_tool_menu_ll;
      LinearLayout imageToolMenuLl = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (imageToolMenuLl == null) {
        break missingId;
      }

      id = R.id.image_tool_menu_rv;
      RecyclerView imageToolMenuRv = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (imageToolMenuRv == null) {
        break missingId;
      }

      id = R.id.iv_charge;
      ImageView ivCharge = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivCharge == null) {
        break missingId;
      }

      id = R.id.text_title;
      TextView textTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      id = R.id.text_tool_menu_ll;
      LinearLayout textToolMenuLl = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (textToolMenuLl == null) {
        break missingId;
      }

      id = R.id.text_tool_menu_rv;
      RecyclerView textToolMenuRv = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (textToolMenuRv == null) {
        break missingId;
      }

      id = R.id.tweet_tool_menu_ll;
      LinearLayout tweetToolMenuLl = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (tweetToolMenuLl == null) {
        break missingId;
      }

      id = R.id.tweet_tool_menu_rv;
      RecyclerView tweetToolMenuRv = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (tweetToolMenuRv == null) {
        break missingId;
      }

      id = R.id.video_tool_menu_ll;
      LinearLayout videoToolMenuLl = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (videoToolMenuLl == null) {
        break missingId;
      }

      id = R.id.video_tool_menu_rv;
      RecyclerView videoToolMenuRv = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (videoToolMenuRv == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups were non-null; a root that is not a RelativeLayout
      // fails this cast with ClassCastException.
      return new FragmentTools2Binding((RelativeLayout) rootView, audioToolMenuLl, audioToolMenuRv,
          bgIv, imageToolMenuLl, imageToolMenuRv, ivCharge, textTitle, textToolMenuLl,
          textToolMenuRv, tweetToolMenuLl, tweetToolMenuRv, videoToolMenuLl, videoToolMenuRv);
    }
    // getResourceName turns the numeric id into its full package, type and entry name for a
    // readable message, and throws Resources.NotFoundException if the id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
