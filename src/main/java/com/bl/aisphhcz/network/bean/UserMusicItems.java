/*
 * Wraps a list of background music items on top of BaseResult; the list starts empty, not null.
 */
package com.bl.aisphhcz.network.bean;

import java.util.ArrayList;

public class UserMusicItems extends BaseResult {
    private static final long serialVersionUID = 1L;

    public ArrayList<BgMusicItem> items = new ArrayList<BgMusicItem>();

}
