/*
 * Pages a ViewPager over a list of fragments supplied with setFragments, and the tab titles are
 * left blank.
 */
package com.bl.aisphhcz.ui.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;

import androidx.annotation.NonNull;

public class FragmentTabAdapter extends androidx.fragment.app.FragmentPagerAdapter {
    /**
     * Starts empty, so getCount returns 0 until setFragments replaces the list. The replacement
     * keeps the caller's list reference.
     */
    ArrayList<Fragment> fragments = new ArrayList<>();


    public FragmentTabAdapter(FragmentManager fm) {
        super(fm);
    }

    public FragmentTabAdapter(@NonNull FragmentManager fm,  int behavior) {
        super(fm,behavior);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Every page returns an empty title, so any tab labels must come from somewhere else.
        return "";
    }


    public void setFragments(ArrayList<Fragment> mFragments){
        this.fragments = mFragments;
    }
}
