/*
 * Maps each tab constant to a type string and a display title used as its label.
 */
package com.evsazo.game.home.adapter

enum class TopTabEnum(val type: String, val title: String) {

    HOME_SY("INDEX_MOBILE", "手游"),
    RECOMMEND("INDEX_DISCOVER", "发现"),
    NEWS("INDEX_NEWS", "资讯"),
    STEAM_HOT("INDEX_STEAM_HOT", "Steam热榜"),
    MALL_GAME("MALL_GAME", "独立游戏"),
    GAME_PUBLICATION("GAME_PUBLICATION", "新游发售"),
    INDEX_QUIZ("INDEX_QUIZ", "趣测"),
    INDEX_REVIEW("INDEX_REVIEW", "评测"),
    /**
     * The type string here, like several others, differs from the constant's name, so lookups by
     * type must compare against type rather than against name.
     */
    GAME_STRATEGY("INDEX_GL", "攻略"),
    SHORT_VIDEO("INDEX_VIDEO", "视频"),
    FOCUS("INDEX_FOCUS", "关注"),
    COMMUNITY_MOMENT("COMMUNITY_MOMENT", "动态"),
    COMMUNITY_HOT("COMMUNITY_HOT", "热榜"),
    COMMUNITY_ACTIVITY("COMMUNITY_ACTIVITY", "活动"),
    MY_PRODUCTION_ALL("MY_PRODUCTION_ALL", "全部"),
    MY_PRODUCTION_MOMENT("MY_PRODUCTION_MOMENT", "动态"),
    MY_PRODUCTION_ARTICLE("MY_PRODUCTION_ARTICLE", "文章"),
    MY_PRODUCTION_VIDEO("MY_PRODUCTION_VIDEO", "视频"),
    MY_PRODUCTION_REVIEW("MY_PRODUCTION_REVIEW", "点评")

}
