/*
 * Binds the activity_statement layout, a LinearLayout root with five text views, into one object
 * whose public fields give typed access to them. inflate creates the view tree and calls bind.
 * bind searches for each child by id in a fixed order and either returns a complete binding or
 * throws for the first id it cannot find, so a returned binding never holds a null field.
 */
package app.binding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bl.painting.R;

public final class ActivityStatementBinding implements ViewBinding {
    @NonNull
    private final LinearLayout root;

    @NonNull
    public final TextView cancelTv;

    @NonNull
    public final TextView contentTv;

    @NonNull
    public final TextView nameTv;

    @NonNull
    public final TextView sureTv;

    @NonNull
    public final TextView xieyiTv;

    @NonNull
    public static ActivityStatementBinding inflate(@NonNull LayoutInflater inflater) {
        // Shortcut with no parent and no attaching; the layout is inflated without parent layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityStatementBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false leaves attaching to addView below. parent has to be
        // non-null whenever attachToParent is true.
        View root = inflater.inflate(R.layout.activity_statement, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Private, so instances come only from bind, after every view has been found.
     */
    private ActivityStatementBinding(@NonNull LinearLayout rootView,
            @NonNull TextView mCancleTv, @NonNull TextView mContentTv,
            @NonNull TextView mNameTv, @NonNull TextView mSureTv,
            @NonNull TextView mXieyiTv) {
        this.root = rootView;
        this.cancelTv = mCancleTv;
        this.contentTv = mContentTv;
        this.nameTv = mNameTv;
        this.sureTv = mSureTv;
        this.xieyiTv = mXieyiTv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static ActivityStatementBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        // The labelled block lets any failed lookup jump straight to the error path with id still
        // set. For example, if m_name_tv is absent, the cancel and content lookups succeed and the
        // message names m_name_tv.
        missingId: {
            id = R.id.m_cancle_tv;
            TextView mCancleTv = ViewBindings.findChildViewById(rootView, id);
            if (mCancleTv == null) {
                break missingId;
            }

            id = R.id.m_content_tv;
            TextView mContentTv = ViewBindings.findChildViewById(rootView, id);
            if (mContentTv == null) {
                break missingId;
            }

            id = R.id.m_name_tv;
            TextView mNameTv = ViewBindings.findChildViewById(rootView, id);
            if (mNameTv == null) {
                break missingId;
            }

            id = R.id.m_sure_tv;
            TextView mSureTv = ViewBindings.findChildViewById(rootView, id);
            if (mSureTv == null) {
                break missingId;
            }

            id = R.id.m_xieyi_tv;
            TextView mXieyiTv = ViewBindings.findChildViewById(rootView, id);
            if (mXieyiTv == null) {
                break missingId;
            }

            // The cast expects the layout root to be a LinearLayout; any other root type throws
            // ClassCastException instead of the missing-view error.
            return new ActivityStatementBinding((LinearLayout) rootView, mCancleTv, mContentTv, mNameTv,
                    mSureTv, mXieyiTv);
        }
        // Only a break reaches this line, so id always holds the lookup that returned null.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
