// Stand-in for AndroidAutoSize (me.jessyan.autosize, not served): marks a screen that keeps the
// system density instead of the adapted one.
package me.jessyan.autosize.internal;

public interface CancelAdapt {
}
