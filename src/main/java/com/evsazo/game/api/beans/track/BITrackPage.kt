/*
 * Names the page where a tracked event happens, each constant carrying its page string and a
 * readable label; the strings, not the constant names, are the values carried.
 */
package com.evsazo.game.api.beans.track

/**
 * 页面
 */
enum class BITrackPage(var page: String, var description: String) {
    MY("my", "我的"),
    ZYX("zyx", "找游戏"),
    SY_GAME_SPECIAL("sy_gamespecial", "首页-专题页"),
    SQ_ACTIVITY("sq_activity", "社区-活动"),
    SY_FX("sy_fx", "首页-发现头条"),
    SY_ZX("sy_zx", "首页-资讯头条"),
    GAME_DETAIL("game_detail", "游戏中心-游戏详情tab"),
    SY("sy", "首页"),
    /**
     * Same string as the tab_id of BITrackPosition.MY_ORDER.
     */
    MY_MYORDER("my_myorder", "我的订单-好评如潮"),
    /**
     * This string keeps mixed case, unlike the other page strings, which are all lower case.
     */
    UGC_INFO_GAME_SLOT("ugc_info_GameSlot", "ugc游戏推荐"),
    /**
     * The string "steam_rb" does not carry the "sy" prefix the constant name has.
     */
    SY_STEAM("steam_rb", "steam热榜推荐"),
    SEARCH_GAME("search_game", "搜索-游戏"),
    SEARCH("search", "搜索"),
    FSB("fsb", "发售表"),
    FSB_NEW("fsb_new", "发售表-首页"),
    ZYX_JH("zyx_jh", "找游戏-聚合"),
    ZYX_BD("zyx_bdk", "找游戏-榜单"),
    ZYX_DPQ("zyx_dpq", "找游戏-点评墙"),
    GAME_TH("game_th", "消息-特惠"),
    STEAM_OWN("steam_own", "个人-steam拥有"),
    STEAM_GZ("steam_gz", "个人-关注游戏"),
    SQ("sq", "社区"),
    MAIN("main", "底部导航"),
    SQ_DETAIL("sq_detail", "社区详情"),
    USER_DETAIL("user_detail", "个人详情"),
    HT_DETAIL("ht_detail", "话题详情"),
    SQ_DT("sq_dt", "社区-动态"),
    SQ_RB("sq_rb", "社区-热榜"),
    GC("gc", "广场"),
    UGC_CARD("ugc_card", "内容卡片"),
    UGC_DETAIL("ugc_detail", "内容详情页"),
    UGC_REPLY("ugc_reply", "评论区"),
    INDEPENDENT_GAME("independent_game", "首页-独立游戏"),
    AI_CHAT("ai_chat", "首页-独立游戏-ai聊天")
}
