package app.binding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.bl.painting.R;

/**
 * Holds the two views of the item_ai_script layout. Instances come only from bind, after both
 * lookups succeed.
 */
public final class AiScriptItemBinding implements ViewBinding {
  @u3007o08u30078888.u30070O880OO_2
  private final LinearLayoutCompat rootLayout;

  @u3007o08u30078888.u30070O880OO_2
  public final ImageView iconIv;

  @u3007o08u30078888.u30070O880OO_2
  public final TextView titleTv;

  @u3007o08u30078888.u30070O880OO_2
  public static AiScriptItemBinding inflate(@u3007o08u30078888.u30070O880OO_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @u3007o08u30078888.u30070O880OO_2
  public static AiScriptItemBinding inflate(@u3007o08u30078888.u30070O880OO_2 LayoutInflater inflater,
      @u3007o08u30078888.oo8O_2 ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the returned view is the layout root. If attachToParent is true, parent
    // must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.item_ai_script, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  private AiScriptItemBinding(@u3007o08u30078888.u30070O880OO_2 LinearLayoutCompat rootLayout,
      @u3007o08u30078888.u30070O880OO_2 ImageView iv, @u3007o08u30078888.u30070O880OO_2 TextView tv) {
    this.rootLayout = rootLayout;
    this.iconIv = iv;
    this.titleTv = tv;
  }

  @Override
  @u3007o08u30078888.u30070O880OO_2
  public LinearLayoutCompat getRoot() {
    return rootLayout;
  }

  @u3007o08u30078888.u30070O880OO_2
  public static AiScriptItemBinding bind(@u3007o08u30078888.u30070O880OO_2 View rootView) {
    // Each lookup stores its id first, so a missing view can be reported by name below.
    int id;
    // iv is checked before tv, so when both are missing the message names iv.
    missingId: {
      id = R.id.iv;
      ImageView iconIv = ViewBindings.findChildViewById(rootView, id);
      if (iconIv == null) {
        break missingId;
      }

      id = R.id.tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // Cast only after both children are found. A root that is not a LinearLayoutCompat throws
      // ClassCastException instead.
      return new AiScriptItemBinding((LinearLayoutCompat) rootView, iconIv, titleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
