/*
 * Gives typed references to the views of the fragment_creater2 layout: a tab strip, a search
 * field, a sort grid, a view pager and two containers. bind finds five of them by id in a fixed
 * order and takes the root LinearLayout itself for the sixth. If a lookup fails, it throws a
 * NullPointerException naming that id. inflate only builds the tree and passes its root to bind.
 */
package app.binding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bl.painting.R;
import com.flyco.tablayout.SlidingTabLayout;

public final class FragmentCreater2Binding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final SlidingTabLayout slidingTab;
    @NonNull
    public final EditText searchEditText;
    @NonNull
    public final GridView searchSortGrid;
    @NonNull
    public final ViewPager viewPager;

    /**
     * bind passes the root here and again as mRootLl, so getRoot() and rootLayout return one view.
     */
    private FragmentCreater2Binding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout contentLl,
            @NonNull LinearLayout mRootLl,
            @NonNull SlidingTabLayout mSlideTab,
            @NonNull EditText searchEt,
            @NonNull GridView searchSortGv,
            @NonNull ViewPager viewpager) {
        this.rootView = rootView;
        this.contentLayout = contentLl;
        this.rootLayout = mRootLl;
        this.slidingTab = mSlideTab;
        this.searchEditText = searchEt;
        this.searchSortGrid = searchSortGv;
        this.viewPager = viewpager;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflate fragment creater 2 binding.
     *
     * @param inflater the inflater
     * @return the fragment creater 2 binding
     */
    @NonNull
    public static FragmentCreater2Binding inflate(@NonNull LayoutInflater inflater) {
        // The returned root has no parent, and its layout params are not set by any container.
        return inflate(inflater, null, false);
    }

    /**
     * Inflate fragment creater 2 binding.
     *
     * @param inflater the inflater
     * @param parent the parent
     * @param attachToParent the attach to parent
     * @return the fragment creater 2 binding
     */
    @NonNull
    public static FragmentCreater2Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToParent set and parent null, addView below is called on null, so callers
        // that attach must supply a parent.
        View root = inflater.inflate(R.layout.fragment_creater2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Bind fragment creater 2 binding.
     *
     * @param rootView the root view
     * @return the fragment creater 2 binding
     */
    @NonNull
    public static FragmentCreater2Binding bind(@NonNull View rootView) {
        // Leaves the block at the first missing view; id then names it.
        int id;
        missingId: {
            // Lookups run in this order; if content_ll and search_et are both missing, only
            // content_ll is reported.
            id = R.id.content_ll;
            LinearLayout contentLl = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (contentLl == null) {
                break missingId;
            }

            // The root is not searched by id, so it can never trigger the missing-view error, but
            // the cast throws ClassCastException if the top element is not a LinearLayout.
            LinearLayout mRootLl = (LinearLayout) rootView;

            id = R.id.m_slide_tab;
            SlidingTabLayout mSlideTab = (SlidingTabLayout) ViewBindings.findChildViewById(rootView, id);
            if (mSlideTab == null) {
                break missingId;
            }

            id = R.id.search_et;
            EditText searchEt = (EditText) ViewBindings.findChildViewById(rootView, id);
            if (searchEt == null) {
                break missingId;
            }

            id = R.id.search_sort_gv;
            GridView searchSortGv = (GridView) ViewBindings.findChildViewById(rootView, id);
            if (searchSortGv == null) {
                break missingId;
            }

            id = R.id.viewpager;
            ViewPager viewpager = (ViewPager) ViewBindings.findChildViewById(rootView, id);
            if (viewpager == null) {
                break missingId;
            }

            // Passing mRootLl in the first two positions makes getRoot() and rootLayout refer to
            // one view.
            return new FragmentCreater2Binding(mRootLl, contentLl, mRootLl,
                mSlideTab, searchEt, searchSortGv, viewpager);
        }
        // Reached only after a break, with id still set to the lookup that found nothing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
