/*
 * Holds one conversation row as ten public fields with matching getters and setters. It can be
 * filled all at once or created with defaults.
 */
package com.evsazo.game.greendao;

/**
 * 会话实体
 */
public class MessageConversationEntity {

    /**
     * 当前用户id
     */
    public long userId;

    /**
     * 会话id
     */
    public long id;

    /**
     * 消息的接受者id
     */
    public long targetId;

    /**
     * 消息的对象类型
     */
    public int type;

    /**
     * 消息时间
     */
    public long updateTime;

    /**
     * 未读消息数
     */
    public int unReadCount;

    /**
     * 消息id
     */
    public String uniqueKey;

    /**
     * 头像
     */
    public String avatar;

    /**
     * 显示的消息
     */
    public String message;

    /**
     * 会话名称
     */

    public String name;

    /**
     * Numbers start at 0 and Strings at empty strings rather than null, so reading a String from a
     * default entity never yields null.
     */
    public MessageConversationEntity() {
        this.id = 0l;
        this.userId = 0l;
        this.targetId = 0l;
        this.type = 0;
        this.updateTime = 0l;
        this.unReadCount = 0;
        this.uniqueKey = "";
        this.avatar = "";
        this.message = "";
        this.name = "";
    }


    /**
     * Parameters start with id and then userId, the reverse of the field declarations; both are
     * long, so swapping them compiles without error. Values are stored as given, including null
     * Strings, unlike with the no-argument constructor.
     */
    public MessageConversationEntity(long id, long userId, long targetId, int type, long updateTime, int unReadCount, String uniqueKey, String avatar, String message,String name) {
        this.id = id;
        this.userId = userId;
        this.targetId = targetId;
        this.type = type;
        this.updateTime = updateTime;
        this.unReadCount = unReadCount;
        this.uniqueKey = uniqueKey;
        this.avatar = avatar;
        this.message = message;
        this.name = name;
    }

    /**
     * The fields are public, so these accessors are one of two equal ways to read and write them;
     * none of them validate or copy anything.
     */
    public String getAvatar() {
        return avatar;
    }

    public long getId() {
        return id;
    }

    public String getMessage() {
        return message;
    }

    public String getName() {
        return name;
    }

    public long getTargetId() {
        return targetId;
    }

    public int getType() {
        return type;
    }

    public int getUnReadCount() {
        return unReadCount;
    }

    public String getUniqueKey() {
        return uniqueKey;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public long getUserId() {
        return userId;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setTargetId(long targetId) {
        this.targetId = targetId;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * unReadCount is a plain int with no lower bound, so a negative count is accepted.
     */
    public void setUnReadCount(int unReadCount) {
        this.unReadCount = unReadCount;
    }

    public void setUniqueKey(String uniqueKey) {
        this.uniqueKey = uniqueKey;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }
}
