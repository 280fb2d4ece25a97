/*
 * Short tag strings; MUSIC has the same value as RxEvents.MUSIC.
 */
package com.bl.aisphhcz.rxbus;

public class RxTags {
    public static final java.lang.String MUSIC = "music";
    public static final java.lang.String RECORD = "record";
    public static final java.lang.String REFRESH = "refresh";
}
