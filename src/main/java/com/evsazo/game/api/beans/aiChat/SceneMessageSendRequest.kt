package com.evsazo.game.api.beans.aiChat

/**
 * 描述:发送问题给 AI 聊天室
 */
data class SceneMessageSendRequest(

    /**
     * 聊天场景
     */
    val scene: String,


    /**
     * 聊天内容
     */
    val prompt: String,


    val gameId: Long? = null,
    val productId: Long? = null
)
