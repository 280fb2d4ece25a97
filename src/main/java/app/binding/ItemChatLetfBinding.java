/*
 * Binds a chat message row, rooted at a LinearLayout, to seven typed child views. They are a head
 * image, the content text, a statement label, a menu layout, and export, re-answer and delete
 * labels. Both inflate overloads route through bind, which checks each id in turn. bind throws
 * with the resource name of the first id that is absent, so a constructed binding never holds a
 * null view.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bl.painting.R;

public final class ItemChatLetfBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView aiSynthesisStatement;

  @NonNull
  public final TextView chatExportTv;

  @NonNull
  public final TextView chatReanswerTv;

  @NonNull
  public final TextView contentTv;

  @NonNull
  public final TextView delTv;

  @NonNull
  public final ImageView headIv;

  /**
   * Declared as a LinearLayout, so the view with id menu_ll must be one, or bind fails with
   * ClassCastException.
   */
  @NonNull
  public final LinearLayout menuLl;

  @NonNull
  public static ItemChatLetfBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout params are dropped and only come from whatever
    // container later adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatLetfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The row is added to parent, when asked, before bind runs. So if bind throws, the view has
    // already become a child of parent.
    View root = inflater.inflate(R.layout.item_chat_letf, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  private ItemChatLetfBinding(@NonNull LinearLayout rootView,
      @NonNull TextView aiSynthesisStatement, @NonNull TextView chatExportTv,
      @NonNull TextView chatReanswerTv, @NonNull TextView contentTv, @NonNull TextView delTv,
      @NonNull ImageView headIv, @NonNull LinearLayout menuLl) {
    this.rootView = rootView;
    this.aiSynthesisStatement = aiSynthesisStatement;
    this.chatExportTv = chatExportTv;
    this.chatReanswerTv = chatReanswerTv;
    this.contentTv = contentTv;
    this.delTv = delTv;
    this.headIv = headIv;
    this.menuLl = menuLl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatLetfBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the error.
    int id;
    // Lookup order decides which id is reported. With head_iv and menu_ll both absent, the
    // exception names head_iv, because it is checked first.
    missingId: {
      id = R.id.ai_synthesis_statement;
      TextView aiSynthesisStatement = ViewBindings.findChildViewById(rootView, id);
      if (aiSynthesisStatement == null) {
        break missingId;
      }

      id = R.id.chat_export_tv;
      TextView chatExportTv = ViewBindings.findChildViewById(rootView, id);
      if (chatExportTv == null) {
        break missingId;
      }

      id = R.id.chat_reanswer_tv;
      TextView chatReanswerTv = ViewBindings.findChildViewById(rootView, id);
      if (chatReanswerTv == null) {
        break missingId;
      }

      id = R.id.content_tv;
      TextView contentTv = ViewBindings.findChildViewById(rootView, id);
      if (contentTv == null) {
        break missingId;
      }

      id = R.id.del_tv;
      TextView delTv = ViewBindings.findChildViewById(rootView, id);
      if (delTv == null) {
        break missingId;
      }

      id = R.id.head_iv;
      ImageView headIv = ViewBindings.findChildViewById(rootView, id);
      if (headIv == null) {
        break missingId;
      }

      id = R.id.menu_ll;
      LinearLayout menuLl = ViewBindings.findChildViewById(rootView, id);
      if (menuLl == null) {
        break missingId;
      }

      // Reached only when all seven views were found. The root cast requires a LinearLayout.
      return new ItemChatLetfBinding((LinearLayout) rootView, aiSynthesisStatement, chatExportTv,
          chatReanswerTv, contentTv, delTv, headIv, menuLl);
    }
    // getResourceName gives a package-qualified name, so a missing del_tv is reported with a name
    // ending in id/del_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
