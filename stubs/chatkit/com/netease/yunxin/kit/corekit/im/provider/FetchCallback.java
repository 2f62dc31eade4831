// Stand-in for the NetEase IM UIKit core (com.netease.yunxin.kit.corekit, not served): the result
// of a kit call.
package com.netease.yunxin.kit.corekit.im.provider;

public interface FetchCallback<T> {
    void onSuccess(T param);

    void onFailed(int code);

    void onException(Throwable exception);
}
