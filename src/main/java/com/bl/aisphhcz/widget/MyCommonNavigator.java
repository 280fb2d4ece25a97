package com.bl.aisphhcz.widget;

import android.content.Context;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

/**
 * The tab strip the app's pagers use: the library's CommonNavigator, filled by a PagerTitleAdapter
 * through setAdapter.
 */
public class MyCommonNavigator extends CommonNavigator {

    public MyCommonNavigator(Context context) {
        super(context);
    }
}
