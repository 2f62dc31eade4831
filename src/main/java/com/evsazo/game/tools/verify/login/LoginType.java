package com.evsazo.game.tools.verify.login;

/**
 *  登录方式种类
 *
 */
public enum LoginType {
    /** 验证码登录 */
    SmsLogin,
    /** 密码登录 */
    PwdLogin,
    /** 一键登录 */
    QuickLogin,
    /** 微信登录 */
    WechatLogin,
}
