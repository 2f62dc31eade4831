/*
 * Names where on a page a tracked event happens; each constant holds its reported string in tab_id
 * plus a readable label.
 */
package com.evsazo.game.api.beans.track

/**
 * 位置
 */
enum class BITrackPosition(var tab_id: String, var description: String) {
    MY_PM("my_pm", "我的-私信消息"),
    MY_ORDER("my_myorder", "我的-我的订单"),
    MY_COLLECT("my_myfavorites", "我的-我的收藏"),
    MY_GAMES("my_mygames", "我的-我19.9"),
    ZYX_ZB("zyx_zb", "找游戏-直播"),
    ZYX_FSB("zyx_fsb", "找游戏-发售表"),
    ZYX_SRB("zyx_srb", "找游戏-Steam热榜"),
    ZYX_GCJX("zyx_gcjx", "找游戏-国产精选"),
    ZYX_RMSY("zyx_rmsy", "找游戏-热门手游"),
    YXXQ("yxxq", "游戏详情"),
    SY_ZX("xy_zx", "首页-资讯"),
    /**
     * Shares the tab_id "yxxq" with YXXQ and ZYX, so that string alone maps to three constants.
     */
    SQ_ACTIVITY("yxxq", "社区-活动"),
    ZYX("yxxq", "找游戏"),
    SY_ZT("sy_zt", "首页-专题页"),
    SY_FX_TT("sy_fx_tt", "首页发现-头条"),
    SY_ZX_TT("sy_zx_tt", "首页-资讯头条")
}
