// Stand-in for Hawk 1.x's LogLevel (com.orhanobut.hawk): whether Hawk logs its work.
package com.orhanobut.hawk;

public enum LogLevel {
    FULL,
    NONE
}
