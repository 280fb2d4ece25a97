/*
 * String constants naming three play modes by their lowercase values.
 */
package com.bl.aisphhcz.video;

public final class PlayMode {
    public static final String PIP = "pip";
    public static final String LIST = "list";
    public static final String SEAMLESS = "seamless";
}
