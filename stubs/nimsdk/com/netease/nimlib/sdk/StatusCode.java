// Stand-in for the NetEase IM SDK (com.netease.nimlib): the login state.
package com.netease.nimlib.sdk;

public enum StatusCode {
    UNLOGIN, LOGINED, PWD_ERROR
}
