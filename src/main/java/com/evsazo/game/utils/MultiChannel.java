/*
 * Parses the app's channel settings from a comma-separated string read by ChannelReader, using a
 * fixed default when the read throws, returns empty, or has fewer than three fields. Holder keeps
 * the one shared instance that getInstance returns.
 */
package com.evsazo.game.utils;

import android.text.TextUtils;

import com.evsazo.game.base.MyApplication;

import channel.ChannelReader;

public class MultiChannel {

    public MultiChannel() {
        String channelString = "";
        try {
            channelString = ChannelReader.read(MyApplication.application);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (TextUtils.isEmpty(channelString)) {
            // 如果读取失败，则以默认值为准
            channelString = "SDM-Android,100000,30001";
        } else {
            // 字段需＞=3
            if (channelString.split(",").length < 3) {
                channelString = "SDM-Android,100000,30001";
            }
        }

        // Example: "store, 12 ,7,AUDIT" yields channelId "store", sid 12, referrer 7 and
        // isAuditPack true; a three-field string leaves isAuditPack false, and fields past the
        // fourth are ignored.
        String[] channelArr = channelString.split(",");
        this.channelId = channelArr[0].trim();
        // A non-numeric second or third field makes parseInt throw, and nothing in this
        // constructor catches it.
        this.sid = Integer.parseInt(channelArr[1].trim());
        this.referrer = Integer.parseInt(channelArr[2].trim());
        if (channelArr.length >= 4) {
            this.isAuditPack = "AUDIT".equals(channelArr[3].trim());
        }

        MyLog.debug.logMessage("MultiChannel", "channel init: %s", this);
    }

    public static MultiChannel getInstance() {
        return Holder.getInstance();
    }

    public String getChannelId() {
        return channelId;
    }

    @Override
    public String toString() {
        return "Channel{" + "channelId='" + channelId + '\'' + ", sid=" + sid + ", reffer=" + referrer + ", isAuditPack=" + isAuditPack + '}';
    }

    public static class Holder {
        /**
         * Built when Holder is first initialized, which the JVM does once even across threads.
         */
        public static final MultiChannel instance = new MultiChannel();

        public static MultiChannel getInstance() {
            return instance;
        }
    }

    public String channelId;
    public int sid;
    public int referrer;
    public boolean isAuditPack;
}
