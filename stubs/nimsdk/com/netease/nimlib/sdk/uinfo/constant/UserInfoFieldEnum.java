// Stand-in for the NetEase IM SDK (com.netease.nimlib): a field of the user's IM profile.
package com.netease.nimlib.sdk.uinfo.constant;

public enum UserInfoFieldEnum {
    Name,
    AVATAR
}
