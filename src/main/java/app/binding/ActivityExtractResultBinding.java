/*
 * Binds a layout with a FrameLayout root, two GradientView children and an EditText, giving
 * callers typed access to each. Inflating and binding share one path: inflate creates the view
 * tree and hands it to bind, which checks the three IDs in order. Binding succeeds only if all
 * three are present; otherwise it fails on the first absent one.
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

import com.bl.painting.R;
import com.bl.baseutils.widget.GradientView;

public final class ActivityExtractResultBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final GradientView copyTv;

  @NonNull
  public final GradientView extractTv;

  @NonNull
  public final EditText resultEt;

  @NonNull
  public static ActivityExtractResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExtractResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create matching layout params; attachment is
    // left to the addView call below.
    View root = inflater.inflate(R.layout.activity_extract_result, parent, false);
    if (attachToParent) {
      // With attachToParent true and a null parent this line throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  private ActivityExtractResultBinding(@NonNull FrameLayout rootView,
      @NonNull GradientView mCopyTv, @NonNull GradientView mExtractTv,
      @NonNull EditText mResultEt) {
    this.rootView = rootView;
    this.copyTv = mCopyTv;
    this.extractTv = mExtractTv;
    this.resultEt = mResultEt;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityExtractResultBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run copy, extract, result; if copy is found but extract is not, the loop exits with
    // id still m_extract_tv, so result is never searched.
    missingId: {
      id = R.id.m_copy_tv;
      // The cast throws ClassCastException if the view with this ID is not a GradientView.
      GradientView copyTv = (GradientView) ViewBindings.findChildViewById(rootView, id);
      if (copyTv == null) {
        break missingId;
      }

      id = R.id.m_extract_tv;
      GradientView extractTv = (GradientView) ViewBindings.findChildViewById(rootView, id);
      if (extractTv == null) {
        break missingId;
      }

      id = R.id.m_result_et;
      EditText resultEt = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (resultEt == null) {
        break missingId;
      }

      return new ActivityExtractResultBinding((FrameLayout) rootView, copyTv, extractTv, resultEt);
    }
    // getResourceName gives the full name, in the form package:id/entry, for the ID that was last
    // assigned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
