package app.target;

/**
 * What a RangeTask is applied to.
 */
public interface TaskTarget {
}
