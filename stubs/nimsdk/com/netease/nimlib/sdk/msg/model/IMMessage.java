// Stand-in for the NetEase IM SDK (com.netease.nimlib): one message. Its session id is the other
// party as seen from the logged-in account: the receiver for the sender, the sender for the receiver.
package com.netease.nimlib.sdk.msg.model;

import com.netease.nimlib.ImServer;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;

import java.util.Map;
import java.util.UUID;

public class IMMessage {
    private final String uuid = UUID.randomUUID().toString();
    private final String fromAccount;
    private final String toAccount;
    private final SessionTypeEnum sessionType;
    private final MsgTypeEnum msgType;
    private final long time;
    private final String attachStr;
    private String content;
    private Map<String, Object> remoteExtension;

    /** Built by MessageBuilder for the logged-in account. */
    public IMMessage(String fromAccount, String toAccount, SessionTypeEnum sessionType, MsgTypeEnum msgType,
                     long time, String content, String attachStr) {
        this.fromAccount = fromAccount;
        this.toAccount = toAccount;
        this.sessionType = sessionType;
        this.msgType = msgType;
        this.time = time;
        this.content = content;
        this.attachStr = attachStr;
    }

    public String getUuid() {
        return uuid;
    }

    public String getFromAccount() {
        return fromAccount;
    }

    public String getSessionId() {
        return fromAccount == null || fromAccount.equals(ImServer.account()) ? toAccount : fromAccount;
    }

    public SessionTypeEnum getSessionType() {
        return sessionType;
    }

    public MsgTypeEnum getMsgType() {
        return msgType;
    }

    public long getTime() {
        return time;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    /** The attachment as JSON (a picture's path, size and name), null for other messages. */
    public String getAttachStr() {
        return attachStr;
    }

    public Map<String, Object> getRemoteExtension() {
        return remoteExtension;
    }

    public void setRemoteExtension(Map<String, Object> remoteExtension) {
        this.remoteExtension = remoteExtension;
    }
}
