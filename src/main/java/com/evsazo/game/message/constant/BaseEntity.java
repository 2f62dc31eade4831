/*
 * Holds a message code, a repeat code, a numeric result code and a result message in a
 * Serializable base type whose protected fields subclasses can assign directly.
 */
package com.evsazo.game.message.constant;

import java.io.Serializable;

/**
 * <pre>
 *     desction: 基础的实体Entity
 * </pre>
 */
public class BaseEntity implements Serializable {

    protected String msgCode;
    /**
     * Has a getter but no setter here, so only subclasses or same-package code can assign it.
     */
    protected String repeatCode;
    protected int retCode;

    public String getMsgCode() {
        return msgCode;
    }

    public String getRepeatCode() {
        return repeatCode;
    }

    public int getRetCode() {
        return retCode;
    }

    public String getRetMsg() {
        return retMsg;
    }

    public void setMsgCode(String msgCode) {
        this.msgCode = msgCode;
    }

    public void setRetCode(int retCode) {
        this.retCode = retCode;
    }

    public void setRetMsg(String retMsg) {
        this.retMsg = retMsg;
    }

    protected String retMsg;


}
