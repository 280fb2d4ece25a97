/*
 * Binds two text views of a dialog layout, a content text and an apply text, under a
 * RelativeLayout root. inflate creates the layout, and bind checks that both views exist before it
 * returns a binding.
 */
package app.binding;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bl.painting.R;

/**
 * A view binding for the layout {@code dialog_how_to_earn.xml}.
 */
public final class DialogHowToEarnBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final TextView applyText;

  private DialogHowToEarnBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView contentText, @NonNull TextView applyText) {
    this.rootView = rootView;
    this.contentText = contentText;
    this.applyText = applyText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogHowToEarnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogHowToEarnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the new root. When attachToParent is true, parent must be
    // non-null for the addView that follows.
    View root = inflater.inflate(R.layout.dialog_how_to_earn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogHowToEarnBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // content_tv is checked first, so if both views are missing, the error names content_tv
      // rather than tv_apply.
      id = R.id.content_tv;
      TextView contentText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.tv_apply;
      TextView applyText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (applyText == null) {
        break missingId;
      }

      // Reached only when both lookups succeed. rootView must be a RelativeLayout for this cast to
      // work.
      return new DialogHowToEarnBinding((RelativeLayout) rootView, contentText, applyText);
    }
    // id still holds the value of the lookup that failed, so the message names exactly that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
