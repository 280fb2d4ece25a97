/*
 * Binds the fragment_creater layout: a content LinearLayout, a DraggableImageView, a
 * MagicIndicator with a ViewPager, a search EditText and a GridView. inflate hands the inflated
 * root to bind, which looks up six children in order and throws on the first one missing. The root
 * view is exposed twice, as the public rootLayout and through getRoot, and both hold the same
 * object.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.bl.painting.R;
import com.bl.aisphhcz.widget.DraggableImageView;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class FragmentCreaterBinding implements ViewBinding {
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final DraggableImageView creativeSuggestionImageView;
    /**
     * This is the same object as rootView. bind takes it from the root itself instead of looking
     * it up, so it is never reported missing.
     */
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final MagicIndicator magicIndicator;
    @NonNull
    public final EditText searchEditText;
    @NonNull
    public final GridView searchSortGridView;
    @NonNull
    public final ViewPager viewPager;
    @NonNull
    private final ConstraintLayout rootView;

    private FragmentCreaterBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout contentLayout, @NonNull DraggableImageView creativeSuggestionImageView, @NonNull ConstraintLayout rootLayout, @NonNull MagicIndicator magicIndicator, @NonNull EditText searchEditText, @NonNull GridView searchSortGridView, @NonNull ViewPager viewPager) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.creativeSuggestionImageView = creativeSuggestionImageView;
        this.rootLayout = rootLayout;
        this.magicIndicator = magicIndicator;
        this.searchEditText = searchEditText;
        this.searchSortGridView = searchSortGridView;
        this.viewPager = viewPager;
    }

    @NonNull
    public static FragmentCreaterBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static FragmentCreaterBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the inflater from attaching while still using a non-null parent's
        // layout parameters. Attaching is done by addView, so attachToParent true needs a non-null
        // parent.
        View root = layoutInflater.inflate(R.layout.fragment_creater, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentCreaterBinding bind(@NonNull View view) {
        // id follows each lookup in turn: content_ll, creative_suggestion_iv, magic_indicator,
        // search_et, search_sort_gv, viewpager. A null result skips the rest and leaves id naming
        // that view for the exception.
        int id = R.id.content_ll;
        LinearLayout contentLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
        if (contentLayout != null) {
            id = R.id.creative_suggestion_iv;
            DraggableImageView creativeSuggestionImageView = (DraggableImageView) ViewBindings.findChildViewById(view, id);
            if (creativeSuggestionImageView != null) {
                // This cast runs between lookups. A root that is not a ConstraintLayout throws
                // ClassCastException as soon as the first two children are found, before the
                // remaining IDs are checked.
                ConstraintLayout rootLayout = (ConstraintLayout) view;
                id = R.id.magic_indicator;
                MagicIndicator magicIndicator = (MagicIndicator) ViewBindings.findChildViewById(view, id);
                if (magicIndicator != null) {
                    id = R.id.search_et;
                    EditText searchEditText = (EditText) ViewBindings.findChildViewById(view, id);
                    if (searchEditText != null) {
                        id = R.id.search_sort_gv;
                        GridView searchSortGridView = (GridView) ViewBindings.findChildViewById(view, id);
                        if (searchSortGridView != null) {
                            id = R.id.viewpager;
                            ViewPager viewPager = (ViewPager) ViewBindings.findChildViewById(view, id);
                            if (viewPager != null) {
                                // view is passed twice, as rootView and as rootLayout, so
                                // getRoot() and rootLayout return the same instance.
                                return new FragmentCreaterBinding((ConstraintLayout) view, contentLayout, creativeSuggestionImageView, rootLayout, magicIndicator, searchEditText, searchSortGridView, viewPager);
                            }
                        }
                    }
                }
            }
        }
        // The message names the resource of the first failed lookup; for example, it ends in
        // viewpager when only that view is absent.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
