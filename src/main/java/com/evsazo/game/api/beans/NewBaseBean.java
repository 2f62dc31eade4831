package com.evsazo.game.api.beans;

/**
 * BaseBean carrying its payload in data.
 */
public class NewBaseBean<T> extends BaseBean {
    private T data;

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
