// Stand-in for the NetEase IM SDK (com.netease.nimlib): sending and querying messages on the
// in-memory server, for the logged-in account.
package com.netease.nimlib.sdk.msg;

import com.netease.nimlib.ImServer;
import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.QueryDirectionEnum;
import com.netease.nimlib.sdk.msg.model.RecentContact;

import java.util.List;

public class MsgService {
    /** Chatting with nobody: every incoming message counts as unread. */
    public static final String MSG_CHATTING_ACCOUNT_NONE = "";

    /** Messages from the account being chatted with are read as they arrive; its unread count is cleared. */
    public void setChattingAccount(String account, SessionTypeEnum sessionType) {
        ImServer.setChattingAccount(account);
    }

    /** Fails with ImServer.CODE_NOT_LOGGED_IN unless the message's sender is the logged-in account. */
    public InvocationFuture<Void> sendMessage(IMMessage message, boolean resend) {
        return ImServer.send(message);
    }

    /**
     * Up to [limit] messages of the anchor's session older (QUERY_OLD) or newer (QUERY_NEW) than the
     * anchor's time, nearest first taken, returned oldest first when [asc], else newest first.
     */
    public InvocationFuture<List<IMMessage>> queryMessageListEx(IMMessage anchor, QueryDirectionEnum direction, int limit, boolean asc) {
        return ImServer.history(anchor, direction, limit, asc);
    }

    /** The logged-in account's sessions, latest first. */
    public InvocationFuture<List<RecentContact>> queryRecentContacts() {
        return ImServer.recentContacts();
    }

    public int getTotalUnreadCount() {
        return ImServer.totalUnread();
    }
}
