// Stand-in for SmartRefreshHeader v1's MaterialHeader (com.scwang.smartrefresh.header): a round
// spinner above the content while refreshing (no bezier wave).
package com.scwang.smartrefresh.header;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;

public class MaterialHeader extends FrameLayout implements RefreshHeader {

    protected ProgressBar mProgress;

    protected boolean mShowBezierWave = false;

    public MaterialHeader(Context context) {
        this(context, null);
    }

    public MaterialHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        // A plain ProgressBar, 40dp square with a quarter of that size as top and bottom padding
        // (10dp each), replaces the library's drawn material circle. onRefreshing only toggles
        // that bar's visibility.
        int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40, getResources().getDisplayMetrics());
        int pad = size / 4;
        setPadding(0, pad, 0, pad);
        mProgress = new ProgressBar(context);
        addView(mProgress, new LayoutParams(size, size, Gravity.CENTER_HORIZONTAL));
    }

    public MaterialHeader setShowBezierWave(boolean show) {
        mShowBezierWave = show;
        return this;
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public SpinnerStyle getSpinnerStyle() {
        return SpinnerStyle.MatchLayout;
    }

    @Override
    public void setPrimaryColors(int... colors) {
        // Only the first color is used, and only as the background of the whole view while the
        // wave is on. The library paints that color into the drawn bezier wave instead.
        if (mShowBezierWave && colors.length > 0) {
            setBackgroundColor(colors[0]);
        }
    }

    @Override
    public void onRefreshing(RefreshLayout refreshLayout, boolean refreshing) {
        mProgress.setVisibility(refreshing ? VISIBLE : INVISIBLE);
    }
}
