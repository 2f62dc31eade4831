// Stand-in for the NetEase IM SDK (com.netease.nimlib): the logged-in user's IM profile.
package com.netease.nimlib.sdk.uinfo;

import com.netease.nimlib.ImServer;
import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.uinfo.constant.UserInfoFieldEnum;

import java.util.Map;

public class UserService {
    public InvocationFuture<Void> updateUserInfo(Map<UserInfoFieldEnum, Object> fields) {
        return ImServer.updateUserInfo(fields);
    }
}
