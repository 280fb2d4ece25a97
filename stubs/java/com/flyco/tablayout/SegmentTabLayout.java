// Stand-in for FlycoTabLayout's SegmentTabLayout (com.flyco.tablayout): a segmented row of text
// tabs; the app only places it in a layout.
package com.flyco.tablayout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class SegmentTabLayout extends LinearLayout {

    public SegmentTabLayout(Context context) {
        super(context);
    }

    public SegmentTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
