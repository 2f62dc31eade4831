/*
 * Ad placements, each pairing an index numbered 1 to 12 in declaration order, a position key, a
 * Chinese label and a slot id string.
 */
package com.evsazo.game.helper

enum class AdSourceType( val index: Int, val position: String, val desc:String,
                         val slotId: String
) {
    SPLASH(1, "splash", "开屏", "YOUR_SPLASH_SLOT_ID"),

    /**
     * The position key here is "pop", not a lowercase form of the constant name.
     */
    HOME_POP(2, "pop", "首页插屏", "YOUR_HOME_POP_SLOT_ID"),

    HOME_FIND(3, "home_find", "发现", "YOUR_HOME_FIND_SLOT_ID"),

    MINE(4, "mine", "我的", "YOUR_MINE_SLOT_ID"),

    VIDEO_LIST(5, "video_list", "视频", "YOUR_VIDEO_LIST_SLOT_ID"),

    VIDEO_DETAIL(6, "video_detail", "视频详情", "YOUR_VIDEO_DETAIL_SLOT_ID"),

    NEWS_LIST(7, "news_list", "新闻列表", "YOUR_NEWS_LIST_SLOT_ID"),

    COMMUNITY_ACTIVITY(8, "community_activity", "社区活动", "YOUR_COMMUNITY_ACTIVITY_SLOT_ID"),

    /**
     * The position key "game_station" differs from the constant name, so any match on position
     * must use this exact string.
     */
    GAME_HOME(9, "game_station", "游戏库", "YOUR_GAME_HOME_SLOT_ID"),

    DYNAMIC(10, "dynamic", "动态", "YOUR_DYNAMIC_SLOT_ID"),

    NEWS_BANNER(11, "news_banner", "资讯banner", "YOUR_NEWS_BANNER_SLOT_ID"),

    INSPIRE_VIDEO(12, "inspire_video", "激励视频", "YOUR_INSPIRE_VIDEO_SLOT_ID"),
}
