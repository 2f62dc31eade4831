/*
 * Declares Retrofit suspend endpoints for an AI chat agent and the content around it: preset
 * prompts, guide and game-card lookups, per-scene bootstrap and quick questions, message feedback
 * and its cancellation, and paged message history. Each call hands the parsed DataResult body
 * straight back to a coroutine caller. The nested companion maps short scene keys to
 * SCENE_-prefixed names through an indexing operator.
 */
package app.api

import com.evsazo.game.api.beans.aiChat.BootStrapResponse
import com.evsazo.game.api.beans.aiChat.ChatGameCard
import com.evsazo.game.api.beans.aiChat.ChatGuide
import com.evsazo.game.api.beans.aiChat.HistoryMessage
import com.evsazo.game.api.beans.aiChat.IntroduceBean
import com.evsazo.game.api.beans.aiChat.PresetPromptRandom
import com.evsazo.game.api.beans.aiChat.QuickQuestionsResponse
import com.evsazo.game.api.request.AiChatCancelFeedBackReq
import com.evsazo.game.api.request.AiChatFeedBackReq
import com.evsazo.game.busibase.pop.http.common.DataResult
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface AiChatApi {

    /**
     * 随机获取N个预设词条
     */
    @GET("/api/3dm-ai/agent/chat/preset-prompt/random")
    suspend fun getRandomPresetPrompts(
        @Query("type") type: Int,
        @Query("limit") limit: Int = 3
    ): DataResult<Array<PresetPromptRandom>>


    /**
     * 获取游戏攻略简略信息
     */
    @POST("/api/3dm-game-work/wiki/game-guide/simple/info")
    suspend fun getGuideSimpleInfo(
        @Body params: RequestBody
    ): DataResult<List<ChatGuide>>

    /**
     * 获取场景引导开屏项目
     */
    @GET("/api/3dm-ai/agent/scenes/{scene}/bootstrap")
    suspend fun getBootstrap(
        @Path("scene") scene: String,
        @Query("gameId") gameId: Long? = null
    ): DataResult<BootStrapResponse>


    /**
     * 获取对话介绍信息
     */
    @GET("/api/3dm-ai/agent/chat/introduce")
    suspend fun getIntroduce(
    ): DataResult<IntroduceBean>

    /**
     * 消息反馈
     */
    @POST("/api/3dm-ai/agent/message/feedback")
    suspend fun sendMessageFeedback(
        @Body req: AiChatFeedBackReq
    ): DataResult<Any>

    /**
     * 获取AIChat快捷问题列表
     */
    @GET("/api/3dm-ai/agent/scenes/{scene}/quick-questions")
    suspend fun getQuickQuestions(
        @Path("scene") scene: String,
        @Query("gameId") gameId: Long?
    ): DataResult<QuickQuestionsResponse>

    /**
     * 取消消息评价 ((点赞/差评)
     */
    @POST("/api/3dm-ai/agent/message/feedback/cancel")
    suspend fun cancelMessageFeedback(
        @Body req: AiChatCancelFeedBackReq
    ): DataResult<Any>

    /**
     * 获取历史消息（分页）
     */
    @GET("/api/3dm-ai/agent/chat/message")
    suspend fun getAgentMessagesPage(
        @Query("agent") sceneId: String?,
        @Query("lastMessageId") messageId: Long?,
        @Query("pageSize") pageSize: Int? = 10
    ): DataResult<Array<HistoryMessage>>

    /**
     * 获取历史消息
     */
    @GET("/api/3dm-ai/agent/chat/message")
    suspend fun getAgentMessages(
        @Query("agent") agent: String?,
        @Query("lastMessageId") lastMessageId: String ,
        @Query("pageSize") pageSize: String
    ): DataResult<Array<HistoryMessage>>

    /**
     * 批量获取游戏卡片信息
     */
    @GET("/api/3dm-game-work/game/agent-chat/card")
    suspend fun getGameCards(
        @Query("gameIds") gameId: String
    ): DataResult<List<ChatGameCard>>

    /**
     * 场景映射
     */
    companion object scenes {
        // Holds five fixed entries, and each value is its key with a SCENE_ prefix, e.g. "NEWS" to
        // "SCENE_NEWS".
        val sceneNames = mapOf(
            "GUIDE_HOME" to "SCENE_GUIDE_HOME",
            "GAME_GUIDE" to "SCENE_GAME_GUIDE",
            "NEWS" to "SCENE_NEWS",
            "GAME_PRODUCT" to "SCENE_GAME_PRODUCT",
            "GAME_RECOMMEND" to  "SCENE_GAME_RECOMMEND",
        )

        // Lets callers index the companion, so AiChatApi["GAME_GUIDE"] gives "SCENE_GAME_GUIDE";
        // any key outside the map, including one that differs only in case, gives null.
        operator fun get(scene: String): String? = sceneNames[scene]
    }

}
