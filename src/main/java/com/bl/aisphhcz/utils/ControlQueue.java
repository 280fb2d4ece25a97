package com.bl.aisphhcz.utils;

import java.util.LinkedList;

/**
 * 先进先出队列 of the pending pause markers while TTS text is cut into chunks.
 */
public class ControlQueue {

    private final LinkedList<Object> list = new LinkedList<>();

    public void enQueue(Object item) {
        list.addLast(item);
    }

    /**
     * Removes and returns the head, null when empty.
     */
    public Object deQueue() {
        return list.isEmpty() ? null : list.removeFirst();
    }

    /**
     * The head without removing it, null when empty.
     */
    public Object QueuePeek() {
        return list.peekFirst();
    }

    public boolean QueueEmpty() {
        return list.isEmpty();
    }

    public int QueueLength() {
        return list.size();
    }
}
