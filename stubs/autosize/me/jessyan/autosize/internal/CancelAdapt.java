// Stand-in for AndroidAutoSize's CancelAdapt (me.jessyan:autosize, not served): the marker a screen
// implements to keep the system density instead of the adapted one.
package me.jessyan.autosize.internal;

public interface CancelAdapt {
}
