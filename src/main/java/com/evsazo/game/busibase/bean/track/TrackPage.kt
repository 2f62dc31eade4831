/*
 * Enumerates tracked pages, each with a fixed page code and a description. Unlike in TrackEvent,
 * both properties are read-only.
 */
package com.evsazo.game.busibase.bean.track

/**
 * 埋点页面
 **/
enum class TrackPage(val page: String, val description: String) {

    /**
     * 游戏详情页
     */
    GAME_DETAIL("game_detail", "游戏详情"),

    /**
     * 立即支付弹窗
     */
    GAME_DETAIL_POP_PAY("game_detail_popup_pay", "游戏购买弹窗"),

    /**
     * 等待付款 页面
     */
    WAIT_PAYMENT("wait_payment", "等待付款"),

    /**
     * 我的订单
     */
    MY_ORDER("my_order", "我的订单"),

    /**
     * 我的
     */
    MY("my", "我的"),

    /**
     * 找游戏
     */
    FIND_GAME("find_game", "找游戏"),

    /**
     * 游戏主页
     */
    GAME_HOMEPAGE("game_homepage", "游戏主页"),

    /**
     * These three entries have no doc comment; their page codes are the lowercased constant names.
     */
    SY_FX("sy_fx", "首页发现"),
    SY_ZX("sy_zx", "首页资讯"),
    SY_STEAM("sy_steam", "首页steam热榜"),
}
