// Stand-in for the NetEase IM SDK (com.netease.nimlib): the kind of session.
package com.netease.nimlib.sdk.msg.constant;

public enum SessionTypeEnum {
    None, P2P
}
