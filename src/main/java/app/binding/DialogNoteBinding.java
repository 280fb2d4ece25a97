package app.binding;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bl.painting.R;
import com.bl.baseutils.widget.ClearEditText;

/**
 * The type Dialog note binding.
 */
public final class DialogNoteBinding implements ViewBinding {
  /**
   * Each public view field is set once in the constructor. Because the constructor is private and
   * only bind calls it, none of them is ever null.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout cancelBtn;

  @NonNull
  public final LinearLayout okBtn;

  @NonNull
  public final TextView title;

  @NonNull
  public final ClearEditText titleId;

  private DialogNoteBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout cancelBtn, @NonNull LinearLayout okBtn,
      @NonNull TextView title, @NonNull ClearEditText titleId) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.okBtn = okBtn;
    this.title = title;
    this.titleId = titleId;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflate dialog note binding.
   *
   * @param inflater the inflater
   * @return the dialog note binding
   */
  @NonNull
  public static DialogNoteBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater cannot build layout params, so the root's layout_ attributes
    // are dropped until it is added to a container.
    return inflate(inflater, null, false);
  }

  /**
   * Inflate dialog note binding.
   *
   * @param inflater the inflater
   * @param parent the parent
   * @param attachToParent the attach to parent
   * @return the dialog note binding
   */
  @NonNull
  public static DialogNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false even when attaching makes the inflater return the layout's own root
    // rather than the parent, which is the view bind expects. The parent still supplies layout
    // params.
    View root = inflater.inflate(R.layout.dialog_note, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind dialog note binding.
   *
   * @param rootView the root view
   * @return the dialog note binding
   */
  @NonNull
  public static DialogNoteBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // Views are checked in field order, so if several are missing only the first is named.
    missingId: {
      id = R.id.cancelBtn;
      LinearLayout cancelBtn = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.okBtn;
      LinearLayout okBtn = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (okBtn == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.titleId;
      ClearEditText titleId = (ClearEditText) ViewBindings.findChildViewById(rootView, id);
      if (titleId == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the layout root is a LinearLayout.
      return new DialogNoteBinding((LinearLayout) rootView, cancelBtn, okBtn, title, titleId);
    }
    // The name has the form package:id/entry, so the failing view can be found without decoding
    // the int id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
