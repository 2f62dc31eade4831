/*
 * Gathers shared read-only string ids, the five-digit codes 50001 through 50016 with 50007 and
 * 50010 absent, plus one message type name.
 */
package com.evsazo.game.busibase.constant

class Constants {
    /**
     * These are plain vals, not const, so Java code reads them through Constants.Companion
     * getters.
     */
    companion object {
        //人工小助手
        val ID_ASSIT = "50002"

        //系统通知
        val ID_SYSTEM = "50001"

        //游戏
        val ID_GAME = "50009"

        //评论回复
        val ID_REPLEY = "50003"

        //赞收藏
        val ID_LIKE = "50004"
        val ID_COLLECT = "50005"

        //关注
        val ID_FOLLWE = "50006"

        //订单
        val ID_ORDER = "50008"

        //勋章
        val ID_BADGE = "50011"

        //红包消息
        val ID_PACKET = "50012"

        //选择状态
        val ID_PACKET_STATE = "50013"

        //活动消息
        val ID_ACTIVITY_NOTICE_50014 = "50014"

        //活动消息
        val ID_ACTIVITY_NOTICE_50015 = "50015"

        //活动消息
        val ID_ACTIVITY_NOTICE_50016 = "50016"

        //type
        val MSG_TYPE_SYSTEM_NOTICE = "SYSTEM_NOTICE"
    }
}
