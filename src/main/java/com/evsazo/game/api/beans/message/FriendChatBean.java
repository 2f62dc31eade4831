/*
 * Wraps one chat message entry for a multi-type list adapter: getItemType returns messageType, so
 * TEXT, IMG and SHARE select the row layout, while fromType separately records FROM_LEFT or
 * FROM_RIGHT.
 */
package com.evsazo.game.api.beans.message;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class FriendChatBean implements MultiItemEntity {
    public static final int FROM_LEFT = 0;
    public static final int FROM_RIGHT = 1;
    public static final int TEXT = 1;
    public static final int IMG = 2;
    public static final int SHARE = 3;
    public int fromType;
    public int messageType;
    public FriendChatListBean.FriendChatBean bean;

    public FriendChatBean(int fromType, int messageType, FriendChatListBean.FriendChatBean bean) {
        this.fromType = fromType;
        this.messageType = messageType;
        this.bean = bean;
    }

    @Override
    public int getItemType() {
        return messageType;
    }
}
