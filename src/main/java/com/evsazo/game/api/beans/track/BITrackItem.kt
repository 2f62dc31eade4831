/*
 * Names the object a tracked event acts on, pairing each constant with the string that is reported
 * and a readable label; most strings are the constant name in lower case.
 */
package com.evsazo.game.api.beans.track

/**
 * 事件执行对象
 */
enum class BITrackItem(var item: String, var description: String) {

    //首页
    TAB("tab", "标签栏"),
    BANNER("banner", "轮播位"),
    TT("tt", "头条"),
    HT("ht", "话题"),
    GAME("game", "游戏"),
    AD("ad", "开屏广告"),
    POPUP("popup", "首页弹窗"),

    //发布
    PLUS("plus", "发布"),

    //我的
    SETUP("setup", "设置"),
    QRC("qrc", "二维码"),

    //关注
    FOLLOW("follow", "关注"),

    //社区
    SQ("sq", "社区"),
    ALL_SQ("all_sq", "全部社区"),

    //购买
    BUY("buy", "购买"),

    //徽章
    BADGE("badge", "徽章"),

    //搜索
    GLOBAL_SEARCH("global_search", "搜索"),

    //内容列表
    UGC_CARD("ugc_card", "浏览列表"),

    /**
     * Reported as "ugc", a separate value from the "ugc_card" that UGC_CARD carries.
     */
    UGC("ugc", "列表详情"),

    //app生命周期
    ALE("ale", "app生命周期"),

    //话题详情资源位
    HT_SLOT("ht_slot", "话题详情资源位"),

    //点击小模块右上角的更多按钮
    LOAD_MORE("load_more", "小模块右上角的更多按钮"),

    //点击ai首页右上角聊天按钮，
    Ai("ai_entry", "Ai聊天")


}
