/*
 * Binds the fragment_extract_copy_link layout, whose root is a ScrollView, and exposes two
 * LinearLayouts, two GradientView controls, an EditText for the link and a tip TextView. Both
 * inflate overloads end in bind, which checks six IDs in turn and builds the binding only when
 * every one is present. Because the root is a ScrollView, getRoot and the cast in bind use that
 * type.
 */
package app.binding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.bl.painting.R;
import com.bl.baseutils.widget.GradientView;

/**
 * A view binding implementation for R.layout.fragment_extract_copy_link present.
 */
public final class FragmentExtractCopyLinkBinding implements ViewBinding {
    /**
     * Typed as ScrollView to match the layout's top element, and bind casts to it.
     */
    @NonNull
    private final ScrollView rootView;

    @NonNull
    public final LinearLayout clearLinkLl;

    @NonNull
    public final GradientView copyTv;

    @NonNull
    public final GradientView extractTv;

    @NonNull
    public final EditText linkEt;

    @NonNull
    public final LinearLayout tipLl;

    @NonNull
    public final TextView tipTv;

    @NonNull
    public static FragmentExtractCopyLinkBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Convenience overload: no parent, nothing attached.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static FragmentExtractCopyLinkBinding inflate(@NonNull LayoutInflater layoutInflater,
            @Nullable ViewGroup parent, boolean attachToRoot) {
        // The false argument stops the inflater from attaching, while parent still supplies layout
        // params when it is non-null.
        View root = layoutInflater.inflate(R.layout.fragment_extract_copy_link, parent, false);
        // Manual attach. A null parent with attachToRoot true throws NullPointerException at
        // addView.
        if (attachToRoot) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentExtractCopyLinkBinding bind(@NonNull View rootView) {
        int id;
        // Each nested check sets id first, so falling out of this block leaves id at the first
        // missing view. For example, with m_link_et absent, clearLinkLl, copyTv and extractTv are
        // found, id becomes R.id.m_link_et, and tipLl and tipTv are never searched.
        missingId: {
            id = R.id.m_clear_link_ll;
            LinearLayout clearLinkLl = ViewBindings.findChildViewById(rootView, id);
            if (clearLinkLl != null) {
                id = R.id.m_copy_tv;
                GradientView copyTv = ViewBindings.findChildViewById(rootView, id);
                if (copyTv != null) {
                    id = R.id.m_extract_tv;
                    GradientView extractTv = ViewBindings.findChildViewById(rootView, id);
                    if (extractTv != null) {
                        id = R.id.m_link_et;
                        EditText linkEt = ViewBindings.findChildViewById(rootView, id);
                        if (linkEt != null) {
                            id = R.id.m_tip_ll;
                            LinearLayout tipLl = ViewBindings.findChildViewById(rootView, id);
                            if (tipLl != null) {
                                id = R.id.m_tip_tv;
                                TextView tipTv = ViewBindings.findChildViewById(rootView, id);
                                if (tipTv != null) {
                                    // Only reached with all six views found. A root that is not a
                                    // ScrollView throws ClassCastException.
                                    return new FragmentExtractCopyLinkBinding((ScrollView) rootView, clearLinkLl, copyTv, extractTv, linkEt, tipLl, tipTv);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Turns the integer ID into its resource name so the message says which view is missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    private FragmentExtractCopyLinkBinding(@NonNull ScrollView rootView, @NonNull LinearLayout clearLinkLl,
            @NonNull GradientView copyTv, @NonNull GradientView extractTv,
            @NonNull EditText linkEt, @NonNull LinearLayout tipLl, @NonNull TextView tipTv) {
        this.rootView = rootView;
        this.clearLinkLl = clearLinkLl;
        this.copyTv = copyTv;
        this.extractTv = extractTv;
        this.linkEt = linkEt;
        this.tipLl = tipLl;
        this.tipTv = tipTv;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        // Returns the ScrollView passed to bind, the outermost view to place in a container.
        return rootView;
    }
}
