/*
 * Binds R.layout.activity_pc to a LinearLayout root and three TextViews. inflate builds the tree
 * and bind resolves the children, throwing if any of the three is absent.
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

public final class ActivityPcBinding implements ViewBinding {

    @NonNull
    public final TextView copyLinkTv;

    @NonNull
    public final TextView linkTv;

    @NonNull
    public final TextView pcNameTv;

    @NonNull
    private final LinearLayout rootLayout;

    @NonNull
    public static ActivityPcBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and attachToParent false, so the null parent is never
        // dereferenced.
        return inflate(inflater, (ViewGroup) null, false);
    }

    @NonNull
    public static ActivityPcBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout parameters here; the view is added to it afterwards, and
        // only when attachToParent is true.
        View inflate = inflater.inflate(R.layout.activity_pc, parent, false);
        if (attachToParent) {
            parent.addView(inflate);
        }
        return bind(inflate);
    }

    private ActivityPcBinding(@NonNull LinearLayout rootView, @NonNull TextView copyLinkTv, @NonNull TextView linkTv, @NonNull TextView pcNameTv) {
        this.rootLayout = rootView;
        this.copyLinkTv = copyLinkTv;
        this.linkTv = linkTv;
        this.pcNameTv = pcNameTv;
    }

    @Override // viewbinding.ViewBinding
    @NonNull
    public LinearLayout getRoot() {
        return this.rootLayout;
    }

    @NonNull
    public static ActivityPcBinding bind(@NonNull View rootView) {
        // Lookups run in the order copy_link_tv, link_tv, pc_name_tv, and id holds the one being
        // looked up. A failure at link_tv therefore reports link_tv even though copy_link_tv was
        // found.
        int id = R.id.copy_link_tv;
        TextView textView = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (textView != null) {
            id = R.id.link_tv;
            TextView textView2 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textView2 != null) {
                id = R.id.pc_name_tv;
                TextView textView3 = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (textView3 != null) {
                    // Reached only when all three lookups returned non-null views; rootView must
                    // also be a LinearLayout for the cast to succeed.
                    return new ActivityPcBinding((LinearLayout) rootView, textView, textView2, textView3);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
