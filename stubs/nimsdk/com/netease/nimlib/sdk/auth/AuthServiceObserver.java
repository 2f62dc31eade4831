// Stand-in for the NetEase IM SDK (com.netease.nimlib): login state changes.
package com.netease.nimlib.sdk.auth;

import com.netease.nimlib.ImServer;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.StatusCode;

public class AuthServiceObserver {
    public void observeOnlineStatus(Observer<StatusCode> observer, boolean register) {
        ImServer.observe(ImServer.statusObservers, observer, register);
    }
}
