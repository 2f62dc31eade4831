// Stand-in for the NetEase IM SDK (com.netease.nimlib): builds messages from the logged-in account.
package com.netease.nimlib.sdk.msg;

import com.netease.nimlib.ImServer;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;

public class MessageBuilder {
    public static IMMessage createTextMessage(String sessionId, SessionTypeEnum sessionType, String text) {
        return new IMMessage(ImServer.account(), sessionId, sessionType, MsgTypeEnum.text, System.currentTimeMillis(), text, null);
    }

    /** A picture message; its attachment is {"path", "size", "name"} of [file]. */
    public static IMMessage createImageMessage(String sessionId, SessionTypeEnum sessionType, File file) {
        String attach;
        try {
            attach = new JSONObject().put("path", file.getAbsolutePath()).put("size", file.length())
                    .put("name", file.getName()).toString();
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
        return new IMMessage(ImServer.account(), sessionId, sessionType, MsgTypeEnum.image, System.currentTimeMillis(), null, attach);
    }

    public static IMMessage createTipMessage(String sessionId, SessionTypeEnum sessionType) {
        return new IMMessage(ImServer.account(), sessionId, sessionType, MsgTypeEnum.tip, System.currentTimeMillis(), null, null);
    }

    /** A message that is never sent, used as the time anchor of a history query. */
    public static IMMessage createEmptyMessage(String sessionId, SessionTypeEnum sessionType, long time) {
        return new IMMessage(ImServer.account(), sessionId, sessionType, MsgTypeEnum.text, time, null, null);
    }
}
