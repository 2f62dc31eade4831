package com.evsazo.game.api.beans;

/**
 * Envelope of the backend's answers: code 1 means success, any other code comes with msg, the
 * text the app shows.
 */
public class BaseBean {
    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public boolean isSuccess() {
        return code == 1;
    }
}
