package app.binding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bl.painting.R;
import com.bl.baseutils.widget.GradientView;

/**
 * Binding for activity_preview: a GradientView close control and a picture grid under a
 * LinearLayout root.
 */
public final class ActivityPreviewBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final GradientView closeView;
    @NonNull
    public final GridView picGridView;

    /**
     * m_close_tv is bound to closeView and m_pic_gv to picGridView. Argument order must match the
     * call in bind.
     */
    private ActivityPreviewBinding(@NonNull LinearLayout rootView,
            @NonNull GradientView mCloseTv, @NonNull GridView mPicGv) {
        this.rootView = rootView;
        this.closeView = mCloseTv;
        this.picGridView = mPicGv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflate activity preview binding.
     *
     * @param inflater the inflater
     * @return the activity preview binding
     */
    @NonNull
    public static ActivityPreviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflate activity preview binding.
     *
     * @param inflater the inflater
     * @param parent the parent
     * @param attachToParent the attach to parent
     * @return the activity preview binding
     */
    @NonNull
    public static ActivityPreviewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Detached inflation; the parent only shapes the root's layout params.
        View root = inflater.inflate(R.layout.activity_preview, parent, false);
        if (attachToParent) {
            // Needs a non-null parent when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Bind activity preview binding.
     *
     * @param rootView the root view
     * @return the activity preview binding
     */
    @NonNull
    public static ActivityPreviewBinding bind(@NonNull View rootView) {
        // Leaves the block at the first missing view; id then names it.
        int id;
        missingId: {
            id = R.id.m_close_tv;
            // The cast throws ClassCastException if the view with this id is not a GradientView.
            GradientView mCloseTv = (GradientView) ViewBindings.findChildViewById(rootView, id);
            if (mCloseTv == null) {
                break missingId;
            }

            id = R.id.m_pic_gv;
            GridView mPicGv = (GridView) ViewBindings.findChildViewById(rootView, id);
            if (mPicGv == null) {
                break missingId;
            }

            // Reached only when both views were found.
            return new ActivityPreviewBinding((LinearLayout) rootView, mCloseTv, mPicGv);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
