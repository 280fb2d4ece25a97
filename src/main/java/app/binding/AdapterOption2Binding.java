/*
 * Binds a list-item layout with a LinearLayout root, one text view and one image view. inflate
 * creates the tree, optionally adds it to a parent, and calls bind. bind finds m_name_tv and then
 * m_pic_iv, and builds the binding only when both exist.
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

public final class AdapterOption2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final ImageView picIv;

  @NonNull
  public static AdapterOption2Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root is created without layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterOption2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false here means the inflater never attaches the view itself; only the explicit addView
    // below does.
    View root = inflater.inflate(R.layout.adapter_option2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  private AdapterOption2Binding(@NonNull LinearLayout rootView,
      @NonNull TextView mNameTv, @NonNull ImageView mPicIv) {
    this.rootView = rootView;
    this.nameTv = mNameTv;
    this.picIv = mPicIv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterOption2Binding bind(@NonNull View rootView) {
    int id;
    // If m_name_tv is present but m_pic_iv is absent, id is left as m_pic_iv and the exception
    // names that entry.
    missingId: {
      id = R.id.m_name_tv;
      TextView nameTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.m_pic_iv;
      ImageView picIv = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (picIv == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the layout root is a LinearLayout.
      return new AdapterOption2Binding((LinearLayout) rootView, nameTv, picIv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
