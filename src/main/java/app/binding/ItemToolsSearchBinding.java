/*
 * Binds the two text views of the item_tools_search layout into final typed fields. inflate
 * creates the layout unattached, adds it to parent when requested, and calls bind. bind finds
 * text_tv and then title_tv, and throws naming the first one missing.
 */
package app.binding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bl.painting.R;

public final class ItemToolsSearchBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootLayout;

    @NonNull
    public final TextView textTv;

    @NonNull
    public final TextView titleTv;

    @NonNull
    public static ItemToolsSearchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemToolsSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false, inflate returns the item root itself. attachToParent true needs
        // a non-null parent.
        View root = inflater.inflate(R.layout.item_tools_search, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    private ItemToolsSearchBinding(@NonNull LinearLayout rootView, @NonNull TextView textTv, @NonNull TextView titleTv) {
        this.rootLayout = rootView;
        this.textTv = textTv;
        this.titleTv = titleTv;
    }

    @NonNull
    public static ItemToolsSearchBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.text_tv;
            TextView textTv = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textTv != null) {
                id = R.id.title_tv;
                TextView titleTv = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (titleTv != null) {
                    // Requires a LinearLayout root; any other root type throws ClassCastException.
                    return new ItemToolsSearchBinding((LinearLayout) rootView, textTv, titleTv);
                }
            }
            break missingId;
        }
        // Turns the missing id into its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }


    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }
}
