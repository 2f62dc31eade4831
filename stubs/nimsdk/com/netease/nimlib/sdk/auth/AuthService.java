// Stand-in for the NetEase IM SDK (com.netease.nimlib): login and logout on the in-memory server.
package com.netease.nimlib.sdk.auth;

import com.netease.nimlib.ImServer;
import com.netease.nimlib.sdk.InvocationFuture;

public class AuthService {
    /** Logs in; an empty account or token fails with ImServer.CODE_PWD_ERROR and status PWD_ERROR. */
    public InvocationFuture<LoginInfo> login(LoginInfo info) {
        return ImServer.login(info);
    }

    public void logout() {
        ImServer.logout();
    }
}
