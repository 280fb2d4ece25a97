/*
 * Binds the work-list screen layout to typed fields: a linear root holding a list, a text input
 * and a next label. Both inflate overloads inflate the layout detached and pass the root to bind.
 * bind finds the three ids in order and throws at the first one that is missing.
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
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.bl.painting.R;

public final class ActivityWorkListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView audioLv;

  @NonNull
  public final EditText inputEt;

  @NonNull
  public final TextView nextTv;

  @NonNull
  public static ActivityWorkListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWorkListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated detached and attached only on request, so bind sees the layout
    // root. If attachToParent is true and parent is null, the addView call fails.
    View root = inflater.inflate(R.layout.activity_work_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWorkListBinding bind(@NonNull View rootView) {
    int id;
    // On a miss, id still holds the id just tried. For example, a layout without m_next_tv reports
    // that name, even though the first two views were found.
    missingId: {
      id = R.id.m_audio_lv;
      ListView audioLv = ViewBindings.findChildViewById(rootView, id);
      if (audioLv == null) {
        break missingId;
      }

      id = R.id.m_input_et;
      EditText inputEt = ViewBindings.findChildViewById(rootView, id);
      if (inputEt == null) {
        break missingId;
      }

      id = R.id.m_next_tv;
      TextView nextTv = ViewBindings.findChildViewById(rootView, id);
      if (nextTv == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException instead of returning a binding.
      return new ActivityWorkListBinding((LinearLayout) rootView, audioLv, inputEt, nextTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  private ActivityWorkListBinding(@NonNull LinearLayout rootView,
      @NonNull ListView mAudioLv, @NonNull EditText mInputEt,
      @NonNull TextView mNextTv) {
    this.rootView = rootView;
    this.audioLv = mAudioLv;
    this.inputEt = mInputEt;
    this.nextTv = mNextTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
