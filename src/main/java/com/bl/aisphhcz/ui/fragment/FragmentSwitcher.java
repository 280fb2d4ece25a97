/*
 * Swaps page fragments inside one container view. Each page is found by a tag equal to its
 * PageProvider title, so titles must be unique per position, and a fragment is created from the
 * provider the first time its page is shown. Two modes exist: switchTo, setPage and showPage
 * remove every other page, while showPosition, setCurrentPosition and reselectCurrent only hide
 * them. currentPosition survives recreation through saveState and restoreState.
 */
package com.bl.aisphhcz.ui.fragment;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import androidx.annotation.IdRes;

public class FragmentSwitcher {
    private FragmentManager fragmentManager;
    private PageProvider adapter;
    @IdRes
    private int containerId;
    /**
     * Stays -1 until a page is chosen, a state is restored or setDefaultPosition is called.
     */
    private int currentPosition = -1;
    private static final String EXTRA_CURRENT_POSITION = "extra_current_position";

    public FragmentSwitcher(FragmentManager fragmentManager, PageProvider adapter, @IdRes int containerId) {
        this.fragmentManager = fragmentManager;
        this.adapter = adapter;
        this.containerId = containerId;
    }

    /**
     * Adds a new fragment taken from the provider under the title tag. This is the only place
     * fragments enter the FragmentManager.
     */
    private void attachFragment(int currentCheckedPosition, FragmentTransaction ft) {
        Fragment preFragment = adapter.getFragment(currentCheckedPosition);
        String preTag = adapter.getPageTitle(currentCheckedPosition);
        ft.add(containerId,preFragment,preTag);
    }

    private void removeFragment(int i, FragmentTransaction ft) {
        String tag = adapter.getPageTitle(i);
        Fragment fragment = fragmentManager.findFragmentByTag(tag);
        if (fragment != null) {
            ft.remove(fragment);
        }
        
    }


    /**
     * Reuses a fragment already present under the tag, and otherwise adds a new one. A page is
     * therefore built once and then only shown again.
     */
    private void showFragment(int position, FragmentTransaction ft) {
        String tag = adapter.getPageTitle(position);
        Fragment fragment = fragmentManager.findFragmentByTag(tag);
        if (fragment == null){
            attachFragment(position,ft);
        }else {
            ft.show(fragment);
        }
    }
    private void hideFragment(int i, FragmentTransaction ft) {
        String tag = adapter.getPageTitle(i);
        Fragment fragment = fragmentManager.findFragmentByTag(tag);
        if (fragment != null) {
            ft.hide(fragment);
        }

    }
    /**
     * Walks every position from 0 to getCount() - 1. Positions with no added fragment are skipped
     * by hideFragment.
     */
    private void hideAll(FragmentTransaction ft){
        int count = adapter.getCount();
        for (int i = 0; i < count; i++) {
            hideFragment(i, ft);
        }
    }


    /**
     * forceReset removes the fragment at the target position and then attaches it again. Every other
     * position is removed, not just hidden.
     */
    public void switchTo(int currentCheckedPosition, boolean forceReset,boolean allowingStateLoss) {
        currentPosition = currentCheckedPosition;
        FragmentTransaction ft = fragmentManager.beginTransaction();
        int position = currentCheckedPosition;
        int count = adapter.getCount();
        // All pages are handled in one transaction, so the removals and the add for the target
        // take effect together on commit.
        for (int i = 0; i < count; i++) {
            if (position == i) {
                if (forceReset) {
                    removeFragment(position, ft);
                    attachFragment(position, ft);
                }else {
                    showFragment(i,ft);
                }
            } else {
                removeFragment(i, ft);
            }

        }
        if (allowingStateLoss){
            ft.commitAllowingStateLoss();
        }else{
            ft.commitAllowingStateLoss();
        }
    }

    /**
     * This goes through showPosition, so every page is hidden and the current one is shown
     * again.
     */
    public void reselectCurrent() {
        setCurrentPosition(currentPosition);
    }
    public void setPage(int currentCheckedPosition, boolean forceReset) {
        switchTo(currentCheckedPosition,forceReset,false);
    }

    /**
     * Returns null for a position whose fragment was never added or has been removed by switchTo.
     */
    public Fragment getFragment(int currentCheckedPosition) {
        String tag = adapter.getPageTitle(currentCheckedPosition);
        Fragment fragment = fragmentManager.findFragmentByTag(tag);
        return fragment;
    }


    /**
     * Falls back to defaultPosition when the key is absent. That value is 0 unless
     * setDefaultPosition ran first.
     */
    public void restoreState(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            currentPosition = savedInstanceState.getInt(EXTRA_CURRENT_POSITION,defaultPosition);
        }
    }

    public void setCurrentPosition(int currentPosition) {
        showPosition(currentPosition,false);
    }

    public int getCurrentPosition() {
        return currentPosition;
    }
    public  void  refresh(){
        refreshCurrent(false);
    }
    public Fragment getCurrentFragment() {
        return getFragment(currentPosition);
    }

    public void saveState(Bundle outState) {
        outState.putInt(EXTRA_CURRENT_POSITION,currentPosition);
    }

    /**
     * Example: if pages 0 and 1 are added and 2 is chosen, pages 0 and 1 are hidden and page 2 is
     * added. allowingStateLoss picks commitAllowingStateLoss over commit.
     */
    public void showPosition(int currentCheckedPosition,boolean allowingStateLoss) {
        currentPosition = currentCheckedPosition;
        FragmentTransaction ft = fragmentManager.beginTransaction();
        hideAll(ft);
        showFragment(currentCheckedPosition,ft);
        if (allowingStateLoss){
            ft.commitAllowingStateLoss();
        }else {
            ft.commit();
        }
    }

    public void showPage(int currentCheckedPosition) {
        setPage(currentCheckedPosition,false);
    }
    /**
     * Hides every page and shows none, so the container stays blank until some page is shown
     * again.
     */
    public void refreshCurrent(boolean allowingStateLoss) {
        FragmentTransaction ft = fragmentManager.beginTransaction();
        hideAll(ft);
        if (allowingStateLoss){
            ft.commitAllowingStateLoss();
        }else {
            ft.commit();
        }
    }
    private int defaultPosition;
    /**
     * The default wins only while no position is known. setDefaultPosition(2) on a new switcher
     * gives position 2, but it has no effect after a page has been chosen or a state restored.
     */
    public void setDefaultPosition(int defaultPosition){
        this.defaultPosition = defaultPosition;
        if (currentPosition == -1){
            currentPosition = this.defaultPosition;
        }
    }
}
