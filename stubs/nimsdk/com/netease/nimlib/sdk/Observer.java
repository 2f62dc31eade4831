// Stand-in for the NetEase IM SDK (com.netease.nimlib): receives pushed events on the main thread.
package com.netease.nimlib.sdk;

public interface Observer<T> {
    void onEvent(T event);
}
