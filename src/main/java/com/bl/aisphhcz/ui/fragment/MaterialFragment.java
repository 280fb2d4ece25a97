/*
 * Shows material categories as swipeable pages with matching tabs. It loads the category list
 * asynchronously from MaterialManager. On a non-empty result it rebuilds three parallel lists: the
 * categories, their names as tab titles, and one MaterialListFragment per category id. It then
 * attaches a fresh adapter to the ViewPager and binds the tab strip to it. Load errors are shown
 * as a toast.
 */
package com.bl.aisphhcz.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.bl.painting.R;
import com.bl.aisphhcz.ui.adapter.FragmentTabAdapter;
import com.bl.app.manager.MaterialManager;
import com.bl.aisphhcz.network.bean.MaterialTypeBean;
import com.flyco.tablayout.SlidingTabLayout;
import com.hwangjr.rxbus.RxBus;

import java.util.ArrayList;
import java.util.List;

import com.bl.app.manager.Callbacks.ListCallback;

import app.log.DebugLogger;

public class MaterialFragment extends BaseFragment {
    /**
     * fragments, materialTypes and titles are parallel lists. Entry i of each describes the same
     * tab, so they must always be filled together.
     */
    private final ArrayList<Fragment> fragments = new ArrayList<>();
    private final List<MaterialTypeBean> materialTypes = new ArrayList<>();
    private final List<String> titles = new ArrayList<>();
    private SlidingTabLayout tabLayout;
    private ViewPager viewPager;
    private FragmentTabAdapter pagerAdapter;

    public MaterialFragment() {
    }

    public static MaterialFragment newInstance(int index) {
        MaterialFragment f = new MaterialFragment();
        Bundle args = new Bundle();
        args.putInt("index", index);
        f.setArguments(args);
        return f;
    }

    private void bindViews(View v) {
        tabLayout = v.findViewById(R.id.m_slide_tab);
        viewPager = v.findViewById(R.id.viewpager);
    }

    private void loadMaterialTypes() {
        // The callback reads viewPager and tabLayout, so bindViews must have run before this load
        // starts.
        MaterialManager.getInstance().loadMaterialTypes(requireContext(), new ListCallback<List<MaterialTypeBean>>() {
            @Override
            public void onSuccess(List<MaterialTypeBean> data) {
                // A null or empty result keeps whatever tabs were shown before; it only logs a
                // warning.
                if (data == null || data.isEmpty()) {
                    DebugLogger.w("data is null or isEmpty");
                } else {
                    // The three lists are cleared together so that a repeated load replaces the
                    // tabs instead of appending duplicates.
                    materialTypes.clear();
                    titles.clear();
                    fragments.clear();
                    materialTypes.addAll(data);
                    for (int i = 0; i < materialTypes.size(); i++) {
                        titles.add(materialTypes.get(i).getName());
                    }

                    for (int i = 0; i < materialTypes.size(); i++) {
                        fragments.add(MaterialListFragment.newInstance(materialTypes.get(i).getId()));
                    }

                    // A new adapter is built on the child fragment manager because the pages are
                    // nested inside this fragment.
                    pagerAdapter = new FragmentTabAdapter(getChildFragmentManager());
                    pagerAdapter.setFragments(fragments);
                    viewPager.setAdapter(pagerAdapter);
                    // Keeps up to four pages on each side of the current one alive. With five
                    // categories, all of them stay loaded while the first is shown.
                    viewPager.setOffscreenPageLimit(4);
                    viewPager.setCurrentItem(0);
                    // Called after the adapter is set. The titles array has one entry per
                    // fragment, so tab i names page i.
                    tabLayout.setViewPager(viewPager, titles.toArray(new String[0]));
                }
            }

            @Override
            public void onError(String msg) {
                showToast(msg);
            }
        });
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without a parent, so the layout's root layout parameters are not applied.
        View v = inflater.inflate(R.layout.fragment_material, null);
        bindViews(v);
        RxBus.get().register(this);

        // Runs after bindViews, so the view fields are set before any result arrives.
        loadMaterialTypes();
        return v;
    }
}
