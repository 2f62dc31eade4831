/*
 * Pairs each of two login states with a flag, true only for LOGIN.
 */
package com.evsazo.game.tools.verify.login;

/**
 *  登录状态
 *
 */
public enum LoginState {
    LOGIN(true),
    VISITOR(false);

    boolean isLogin;

    LoginState(boolean isLogin) {
        this.isLogin = isLogin;
    }

    public boolean isLogin() {
        return isLogin;
    }
}
