package com.bl.aisphhcz.aiui.adapter.recyclerview;

import com.bl.painting.R;

/**
 * 表情包分镜列表: the storyboard list in the emoji storyboard's own row layout.
 */
public class EmojiStoryboardRVAdapter extends StoryboardRVAdapter {

    public EmojiStoryboardRVAdapter() {
        super(R.layout.item_emoji_storyboard_list);
    }
}
