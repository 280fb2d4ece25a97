/*
 * Supplies paged fragments by index, together with the page count and a title for each position.
 */
package com.bl.aisphhcz.ui.fragment;

import androidx.fragment.app.Fragment;

public interface PageProvider {

    Fragment getFragment(int index);

    int getCount();

    String getPageTitle(int position);
}
