/*
 * Pairs each content kind with a numeric code and a text label, and fromType turns a code back
 * into its constant. All 33 codes are distinct and each one has its own branch in fromType, so
 * fromType(x.type) returns x for every constant. The order of declaration is not numeric (OLD is
 * 99 but comes first), so ordinal never stands in for type. Codes with no constant, such as 5 or
 * 9, fall back to ACTIVITY.
 */
package com.evsazo.game.ui

/**
 * type is the numeric code that fromType matches against; desc is a separate text label.
 */
enum class ContentType(val type: Int, val desc: String) {

    OLD(99, "old_news"),

    DYNAMIC(0, "dynamic"),

    ARTICLE(1, "article"),

    ACTIVITY(2, "activity"),

    VIDEO(3, "video"),/*video*/

    LINK(4, "link"),/*links*/

    NEWS(6, "news"),

    REVIEW(7, "review"),/*游戏鉴赏*/

    PUBLISH(8, "publish"),

    C_PAGE(10, "community_page"),

    GAME_TOPIC(11, "game_topic"),

    GAME_COMBINE(12, "game_combine"),

    LIVE(13, "live"),/*直播*/

    TOPIC(14, "topic_details"),/*话题详情*/

    HOME_GAME(15, "home_game"),/*游戏首页*/

    GAME_WIKI(16, "game_wiki"),

    GAME_ACHIEVEMENT(17, "game_achievements"),

    STEAM_HOT(18, "steam_hot"),/*steam热销*/

    GAME_SELL_LIST(19, "game_sell_list"),/*游戏销售列表*/

    MAIN_PAGE(101, "sygz"),/*首页页签（101是关注）*/

    MAIN_FIND(102, "syfx"),/*首页页签（102推荐）*/

    MAIN_NEWS(103, "syzx"),/*首页页签（103是资讯）*/

    MAIN_VIDEO(104, "sysp"),/*首页页签（104视频）*/

    MAIN_STRIKE(105, "sygl"),/*首页页签（105攻略）*/

    /**
     * Chat's code, 201, is declared between 105 and 106, which is another place where declaration
     * order and code order differ.
     */
    Chat(201, "chat"),//聊天

    C_DYNAMIC(106, "sqdt"),

    C_HOT(107, "sqrb"),

    C_ACTIVITY(108, "sqhd"),

    GAME_DL(109, "sydl"),

    MINE(111, "my"),//我

    FIND_GAME(115, "zyx"),

    FULI(116, "fuli"),

    /**
     * The semicolon ends the constant list and is required because a companion object follows.
     */
    SY_PAGE(20, "syjh");

    companion object {
        /**
         * Matches on explicit codes rather than ordinals. For example, fromType(13) gives LIVE,
         * while fromType(5) and fromType(2) both give ACTIVITY. An ACTIVITY result therefore
         * cannot tell a real code 2 apart from an unknown code.
         */
        fun fromType(value: Int): ContentType {
            return when (value) {
                0 -> DYNAMIC
                1 -> ARTICLE
                2 -> ACTIVITY
                3 -> VIDEO
                4 -> LINK
                6 -> NEWS
                7 -> REVIEW
                8 -> PUBLISH
                111 -> MINE
                10 -> C_PAGE
                11 -> GAME_TOPIC
                12 -> GAME_COMBINE
                13 -> LIVE
                14 -> TOPIC
                15 -> HOME_GAME
                16 -> GAME_WIKI
                17 -> GAME_ACHIEVEMENT
                18 -> STEAM_HOT
                19 -> GAME_SELL_LIST
                20 -> SY_PAGE
                101 -> MAIN_PAGE
                102 -> MAIN_FIND
                103 -> MAIN_NEWS
                104 -> MAIN_VIDEO
                105 -> MAIN_STRIKE
                106 -> C_DYNAMIC
                107 -> C_HOT
                108 -> C_ACTIVITY
                109 -> GAME_DL
                201 -> Chat
                99 -> OLD
                115 -> FIND_GAME
                116 -> FULI
                else -> ACTIVITY
            }
        }
    }
}
