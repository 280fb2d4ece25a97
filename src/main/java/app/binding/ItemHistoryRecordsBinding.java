/*
 * Binds the item_history_records layout, a LinearLayout root holding content, delete and time
 * TextViews. The inflate overloads create the view and call bind, which finds the three children
 * in the order content, delete, time and throws a NullPointerException naming the first absent
 * one. A returned binding therefore has every field set and only keeps view references.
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
 * A view binding class for the layout: item_history_records
 */
public final class ItemHistoryRecordsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootLayout;

    @NonNull
    public final TextView itemHistoryContent;

    @NonNull
    public final TextView itemHistoryDelete;

    @NonNull
    public final TextView itemHistoryTime;

    @NonNull
    public static ItemHistoryRecordsBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached from any container; the root gets no layout params from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemHistoryRecordsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent with attach false gives layout params from the parent while still
        // returning the item root; attachToParent true with a null parent fails in addView.
        View view = inflater.inflate(R.layout.item_history_records, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    private ItemHistoryRecordsBinding(@NonNull LinearLayout rootLayout,
            @NonNull TextView itemHistoryContent, @NonNull TextView itemHistoryDelete,
            @NonNull TextView itemHistoryTime) {
        this.rootLayout = rootLayout;
        this.itemHistoryContent = itemHistoryContent;
        this.itemHistoryDelete = itemHistoryDelete;
        this.itemHistoryTime = itemHistoryTime;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ItemHistoryRecordsBinding bind(@NonNull View rootView) {
        int id;
        // id is updated before each lookup, so a break always leaves it naming the view that came
        // back null.
        missingId: {
            id = R.id.item_history_content;
            TextView itemHistoryContent = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (itemHistoryContent == null) {
                break missingId;
            }
            id = R.id.item_history_delete;
            TextView itemHistoryDelete = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (itemHistoryDelete == null) {
                break missingId;
            }
            id = R.id.item_history_time;
            TextView itemHistoryTime = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (itemHistoryTime == null) {
                break missingId;
            }
            // The cast needs the layout's top element to be a LinearLayout.
            return new ItemHistoryRecordsBinding((LinearLayout) rootView, itemHistoryContent,
                    itemHistoryDelete, itemHistoryTime);
        }
        // getResourceName turns the numeric id back into its package:type/name form, so the
        // message reads as a resource name rather than an integer.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
