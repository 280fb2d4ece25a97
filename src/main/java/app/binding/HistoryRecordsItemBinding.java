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
 * A view binding class for the layout: item_history_records
 */
public final class HistoryRecordsItemBinding implements Oo0_2 {
    @u30070O880OO_2
    private final LinearLayout rootLayout;

    @u30070O880OO_2
    public final TextView itemHistoryContent;

    @u30070O880OO_2
    public final TextView itemHistoryDelete;

    @u30070O880OO_2
    public final TextView itemHistoryTime;

    /**
     * Same as inflate(inflater, null, false). With no parent, the root's layout attributes are not
     * turned into layout params.
     */
    @u30070O880OO_2
    public static HistoryRecordsItemBinding inflate(@u30070O880OO_2 LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @u30070O880OO_2
    public static HistoryRecordsItemBinding inflate(@u30070O880OO_2 LayoutInflater inflater,
            @oo8O_2 ViewGroup parent, boolean attachToParent) {
        // The view stays detached even with a parent, so attaching happens only below and only
        // when attachToParent is true.
        View view = inflater.inflate(R.layout.item_history_records, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    private HistoryRecordsItemBinding(@u30070O880OO_2 LinearLayout rootLayout,
            @u30070O880OO_2 TextView itemHistoryContent, @u30070O880OO_2 TextView itemHistoryDelete,
            @u30070O880OO_2 TextView itemHistoryTime) {
        this.rootLayout = rootLayout;
        this.itemHistoryContent = itemHistoryContent;
        this.itemHistoryDelete = itemHistoryDelete;
        this.itemHistoryTime = itemHistoryTime;
    }

    @Override
    @u30070O880OO_2
    public LinearLayout getRoot() {
        return rootLayout;
    }

    @u30070O880OO_2
    public static HistoryRecordsItemBinding bind(@u30070O880OO_2 View rootView) {
        int id;
        // Lookups run in field order and stop at the first null. id then holds that view's ID for
        // the message.
        missingId: {
            id = R.id.item_history_content;
            TextView itemHistoryContent = (TextView) u30070u3007oO08_2.Oo0(rootView, id);
            if (itemHistoryContent == null) {
                break missingId;
            }
            id = R.id.item_history_delete;
            TextView itemHistoryDelete = (TextView) u30070u3007oO08_2.Oo0(rootView, id);
            if (itemHistoryDelete == null) {
                break missingId;
            }
            id = R.id.item_history_time;
            TextView itemHistoryTime = (TextView) u30070u3007oO08_2.Oo0(rootView, id);
            if (itemHistoryTime == null) {
                break missingId;
            }
            // Arguments are matched by position. All three children are TextView, so swapping two
            // still compiles and binds the wrong views.
            return new HistoryRecordsItemBinding((LinearLayout) rootView, itemHistoryContent,
                    itemHistoryDelete, itemHistoryTime);
        }
        // getResourceName throws Resources.NotFoundException instead if id is not a known
        // resource.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
