// Stand-in for the NetEase IM SDK (com.netease.nimlib): receives a service call's result.
package com.netease.nimlib.sdk;

public interface RequestCallback<T> {
    void onSuccess(T result);

    void onFailed(int code);

    void onException(Throwable exception);
}
