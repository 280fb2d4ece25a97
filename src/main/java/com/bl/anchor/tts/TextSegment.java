/*
 * Holds one stretch of text between pause markers: its text blocks, the pause in seconds from the
 * markers after it, its position among the split parts, and a running block count.
 */
package com.bl.anchor.tts;

import java.util.List;

public class TextSegment {
    private float delay;  // 延迟时间（秒）
    private int index;
    private List<String> texts;
    /**
     * Blocks counted up to and including this segment; stays 0 for the trailing segment.
     */
    private int delayFrame;

    public List<String> getTexts() {
        return texts;
    }

    public void setTexts(List<String> texts) {
        this.texts = texts;
    }

    public float getDelay() {
        return delay;
    }

    public void setDelay(float delay) {
        this.delay = delay;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public int getDelayFrame() {
        return delayFrame;
    }

    public void setDelayFrame(int delayFrame) {
        this.delayFrame = delayFrame;
    }

    @Override
    public String toString() {
        return "SplitText{" +
                "index=" + index +
                ", delay=" + delay +
                ", total frame=" + texts.size() +
                ", delayFrame=" + delayFrame +
                ", texts=" + texts +
                '}';
    }
}
