/*
 * Abstract unit of work fixed to a start and end pair, which subclasses apply to a TaskTarget.
 */
package app.net;

import app.target.TaskTarget;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.JvmField;

public abstract class RangeTask {
    /**
     * JvmField exposes both values to Kotlin as plain fields rather than through getters.
     */
    @JvmField  public final int start;
    @JvmField  public final int end;

    public RangeTask(int start, int end) {
        this.start = start;
        this.end = end;
    }

    public abstract void apply(@NotNull TaskTarget response);
}
