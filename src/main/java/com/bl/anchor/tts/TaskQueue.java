/*
 * A double-ended queue of untyped objects built on a raw LinkedList, which accepts pushes at
 * either end and removes items only from the front.
 */
package com.bl.anchor.tts;

import java.util.LinkedList;

public class TaskQueue {

    private LinkedList items;
    public TaskQueue() {
        items = new LinkedList();
    }

    public void pushFirst(Object element) {
        items.addFirst(element);
    }

    public boolean isEmpty() {
        return items.isEmpty();
    }

    public void clear(){
        items.clear();
    }
    /**
     * An empty queue returns the string "队列为空" instead of null, so callers must check isEmpty or
     * tell the two results apart.
     */
    public Object pop() {
        if (!items.isEmpty()) {
            return items.removeFirst();
        } else {
            return "队列为空";
        }
    }
    /**
     * LinkedList.getFirst throws NoSuchElementException on an empty queue.
     */
    public Object peek() {
        return items.getFirst();
    }

    public int size() {
        return items.size();
    }

    public void pushLast(Object element) {
        items.addLast(element);
    }
}
