// Stand-in for AndroidAutoSize's CancelAdapt (me.jessyan.autosize.internal): an activity that
// implements it keeps the system's density.
package me.jessyan.autosize.internal;

public interface CancelAdapt {
}
