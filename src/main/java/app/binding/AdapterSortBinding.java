/*
 * Gives typed access to the five required views of the adapter_sort layout, for example one list
 * row inflated per item. inflate creates the layout without attaching it, optionally adds it to a
 * parent, and then calls bind. bind resolves each child by id, and either builds an immutable
 * instance or throws, naming the first id it could not find. getRoot returns the LinearLayout
 * root.
 */
package app.binding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bl.painting.R;

/**
 * Instances exist only when every child was found, so none of the public fields is null.
 */
public final class AdapterSortBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootLayout;

    @NonNull
    public final ImageView collectIv;

    @NonNull
    public final ImageView picIv;

    @NonNull
    public final TextView sortTv;

    @NonNull
    public final TextView tipTv;

    /**
     * picTv comes from the unprefixed id pic_tv, while picIv comes from m_pic_iv; the two are
     * distinct views.
     */
    @NonNull
    public final TextView picTv;

    @NonNull
    public static AdapterSortBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AdapterSortBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false keeps the returned view as the layout root, while a
        // non-null parent still provides layout params. parent must be non-null whenever
        // attachToParent is true.
        View root = inflater.inflate(R.layout.adapter_sort, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    private AdapterSortBinding(@NonNull LinearLayout rootView, @NonNull ImageView collectIv, @NonNull ImageView picIv, @NonNull TextView sortTv, @NonNull TextView tipTv, @NonNull TextView picTv) {
        this.rootLayout = rootView;
        this.collectIv = collectIv;
        this.picIv = picIv;
        this.sortTv = sortTv;
        this.tipTv = tipTv;
        this.picTv = picTv;
    }

    @NonNull
    public static AdapterSortBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.collect_iv;
            ImageView collectIv = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (collectIv != null) {
                id = R.id.m_pic_iv;
                ImageView picIv = (ImageView) ViewBindings.findChildViewById(rootView, id);
                if (picIv != null) {
                    id = R.id.m_sort_tv;
                    TextView sortTv = (TextView) ViewBindings.findChildViewById(rootView, id);
                    if (sortTv != null) {
                        id = R.id.m_tip_tv;
                        TextView tipTv = (TextView) ViewBindings.findChildViewById(rootView, id);
                        if (tipTv != null) {
                            id = R.id.pic_tv;
                            TextView picTv = (TextView) ViewBindings.findChildViewById(rootView, id);
                            if (picTv != null) {
                                // rootView must be a LinearLayout, or this cast throws
                                // ClassCastException even though all children were found.
                                return new AdapterSortBinding((LinearLayout) rootView, collectIv, picIv, sortTv, tipTv, picTv);
                            }
                        }
                    }
                }
            }
            break missingId;
        }
        // Converts the numeric id into its resource name so that the failure message is readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }


    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }
}
