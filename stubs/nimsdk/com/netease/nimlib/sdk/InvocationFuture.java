// Stand-in for the NetEase IM SDK (com.netease.nimlib): the result of a service call, handed to
// the callback on the main thread.
package com.netease.nimlib.sdk;

public interface InvocationFuture<T> {
    void setCallback(RequestCallback<T> callback);
}
