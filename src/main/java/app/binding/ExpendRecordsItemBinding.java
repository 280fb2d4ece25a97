package app.binding;

import O0O00ooo.Oo0_2;
import O0O00ooo.u30070u3007oO08_2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bl.painting.R;

import u3007o08u30078888.oo8O_2;
import u3007o08u30078888.u30070O880OO_2;

/**
 * A view binding class for the layout: item_expend_records
 */
public final class ExpendRecordsItemBinding implements Oo0_2 {
    /**
     * Fields are assigned once in the private constructor, and only bind creates an instance, so a
     * binding always holds every view it declares.
     */
    @u30070O880OO_2
    private final LinearLayout rootLayout;

    @u30070O880OO_2
    public final TextView timeTv;

    @u30070O880OO_2
    public final TextView titleTv;

    @u30070O880OO_2
    public static ExpendRecordsItemBinding inflate(@u30070O880OO_2 LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @u30070O880OO_2
    public static ExpendRecordsItemBinding inflate(@u30070O880OO_2 LayoutInflater inflater,
            @oo8O_2 ViewGroup parent, boolean attachToParent) {
        // Passing false here keeps the view detached even when parent is given. It is added below
        // only if attachToParent is true, which then needs a non-null parent, or addView throws.
        View view = inflater.inflate(R.layout.item_expend_records, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    private ExpendRecordsItemBinding(@u30070O880OO_2 LinearLayout rootLayout,
            @u30070O880OO_2 TextView timeTv, @u30070O880OO_2 TextView titleTv) {
        this.rootLayout = rootLayout;
        this.timeTv = timeTv;
        this.titleTv = titleTv;
    }

    @Override
    @u30070O880OO_2
    public LinearLayout getRoot() {
        return rootLayout;
    }

    @u30070O880OO_2
    public static ExpendRecordsItemBinding bind(@u30070O880OO_2 View rootView) {
        int id;
        // id keeps the last ID tried, so after a break the exception below names the first view
        // that came back null.
        missingId: {
            id = R.id.time_tv;
            TextView timeTv = (TextView) u30070u3007oO08_2.Oo0(rootView, id);
            if (timeTv == null) {
                break missingId;
            }
            id = R.id.title_tv;
            TextView titleTv = (TextView) u30070u3007oO08_2.Oo0(rootView, id);
            if (titleTv == null) {
                break missingId;
            }
            // This cast throws ClassCastException if rootView is not a LinearLayout.
            return new ExpendRecordsItemBinding((LinearLayout) rootView, timeTv, titleTv);
        }
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
