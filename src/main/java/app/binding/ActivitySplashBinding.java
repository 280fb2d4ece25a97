/*
 * Holds typed references to the splash layout's name text, picture and enclosing relative layout.
 * Both inflate overloads create the tree and pass it to bind. bind checks the three ids in a fixed
 * order and casts the root to a LinearLayout. If all three are found it builds the holder;
 * otherwise it throws, naming the first id that was absent.
 */
package app.binding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bl.painting.R;

public final class ActivitySplashBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final ImageView picIv;

  @NonNull
  public final RelativeLayout splashRl;

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The last argument is false even when attaching: the parent only supplies layout params here,
    // and the explicit addView below does the attaching, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  private ActivitySplashBinding(@NonNull LinearLayout rootView,
      @NonNull TextView mNameTv, @NonNull ImageView mPicIv,
      @NonNull RelativeLayout splash) {
    this.root = rootView;
    this.nameText = mNameTv;
    this.picIv = mPicIv;
    this.splashRl = splash;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Lookup order decides which id is reported: if m_name_tv and splash are both absent, the
      // error names m_name_tv, because the first null breaks out at once.
      id = R.id.m_name_tv;
      TextView mNameTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (mNameTv == null) {
        break missingId;
      }

      id = R.id.m_pic_iv;
      ImageView mPicIv = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (mPicIv == null) {
        break missingId;
      }

      id = R.id.splash;
      RelativeLayout splash = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (splash == null) {
        break missingId;
      }

      return new ActivitySplashBinding((LinearLayout) rootView, mNameTv, mPicIv, splash);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
