/*
 * Binds R.layout.layout_table2, a LinearLayout root with a name TextView, a star ImageView, a
 * plain View and a value TextView. bind resolves all four in order and fails on the first one that
 * is absent.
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

public final class LayoutTable2Binding implements ViewBinding {

    @NonNull
    public final TextView nameTv;

    @NonNull
    public final ImageView starIv;

    @NonNull
    public final View spaceView;

    /**
     * Root of the inflated tree; it is exposed only through getRoot.
     */
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final TextView valueTv;

    @NonNull
    public static LayoutTable2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, (ViewGroup) null, false);
    }

    @NonNull
    public static LayoutTable2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View inflate = inflater.inflate(R.layout.layout_table2, parent, false);
        if (attachToParent) {
            parent.addView(inflate);
        }
        return bind(inflate);
    }

    /**
     * Parameter order must match the order in which bind passes the views: name, star, space,
     * value.
     */
    private LayoutTable2Binding(@NonNull LinearLayout rootView, @NonNull TextView mNameTv, @NonNull ImageView mStarIv, @NonNull View space, @NonNull TextView valueTv) {
        this.rootLayout = rootView;
        this.nameTv = mNameTv;
        this.starIv = mStarIv;
        this.spaceView = space;
        this.valueTv = valueTv;
    }

    @Override // viewbinding.ViewBinding
    @NonNull
    public LinearLayout getRoot() {
        return this.rootLayout;
    }

    @NonNull
    public static LayoutTable2Binding bind(@NonNull View rootView) {
        // The name and star views are looked up under m_name_tv and m_star_iv but are exposed as
        // nameTv and starIv.
        int id = R.id.m_name_tv;
        TextView textView = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (textView != null) {
            id = R.id.m_star_iv;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imageView != null) {
                id = R.id.space;
                // No cast is applied here, so a view of any type carrying this ID is accepted as
                // spaceView.
                View space = ViewBindings.findChildViewById(rootView, id);
                if (space != null) {
                    id = R.id.value_tv;
                    TextView textView2 = (TextView) ViewBindings.findChildViewById(rootView, id);
                    if (textView2 != null) {
                        return new LayoutTable2Binding((LinearLayout) rootView, textView, imageView, space, textView2);
                    }
                }
            }
        }
        // Reached when any of the four lookups returns null, and id then holds that lookup's ID.
        // For example, it holds value_tv when only the last view is missing.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
