/*
 * Binds the item_expend_records layout, a LinearLayout root with a time TextView and a title
 * TextView. inflate builds the view and calls bind, which resolves both text views by id and
 * throws if either is absent, so a binding always carries both.
 */
package app.binding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bl.painting.R;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;

/**
 * A view binding class for the layout: item_expend_records
 */
public final class ItemExpendRecordsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootLayout;

    @NonNull
    public final TextView timeTv;

    @NonNull
    public final TextView titleTv;

    @NonNull
    public static ItemExpendRecordsBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent; a list cell usually needs the three-argument form so the
        // container supplies layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemExpendRecordsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach stays false so the item root is returned; with attachToParent true a null parent
        // fails in addView.
        View view = inflater.inflate(R.layout.item_expend_records, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    private ItemExpendRecordsBinding(@NonNull LinearLayout rootLayout,
            @NonNull TextView timeTv, @NonNull TextView titleTv) {
        this.rootLayout = rootLayout;
        this.timeTv = timeTv;
        this.titleTv = titleTv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ItemExpendRecordsBinding bind(@NonNull View rootView) {
        int id;
        // time_tv is looked up first, so if both views are absent the message names time_tv.
        missingId: {
            id = R.id.time_tv;
            TextView timeTv = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (timeTv == null) {
                break missingId;
            }
            id = R.id.title_tv;
            TextView titleTv = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (titleTv == null) {
                break missingId;
            }
            // Casting rootView needs the item root to be a LinearLayout, otherwise
            // ClassCastException.
            return new ItemExpendRecordsBinding((LinearLayout) rootView, timeTv, titleTv);
        }
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
