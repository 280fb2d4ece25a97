// Stand-in for ZLoading's Z_TYPE (com.zyao89.view.zloading): the loading animation kinds; every kind
// is drawn here as the same turning clock.
package com.zyao89.view.zloading;

public enum Z_TYPE {
    CIRCLE, CIRCLE_CLOCK, STAR_LOADING, LEAF_ROTATE, DOUBLE_CIRCLE, PAC_MAN, ELASTIC_BALL, INFECTION_BALL,
    INTERTWINE, TEXT, SEARCH_PATH, ROTATE_CIRCLE, SINGLE_CIRCLE, SNAKE_CIRCLE, STAIRS_PATH, MUSIC_PATH,
    STAIRS_RECT, CHART_RECT
}
