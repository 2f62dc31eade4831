/*
 * Declares the Retrofit endpoints for game data: details, follows, reviews and replies, rankings,
 * sale and publication lists, indie game pages, search, and the older form-posted modifier (修改器)
 * calls. Retrofit turns each method into an HTTP request. @Path values are filled into the URL,
 * @Query values go into the query string, and @Field values go into a form body, while a
 * caller-built RequestBody is sent as given. Most methods return a cold Observable that sends the
 * request only when subscribed. Some return a Call that the caller must execute or enqueue, and
 * one is a suspend function. Every wapapp call sends token, time, add_str and sign ahead of its
 * own fields.
 */
package app.api

import com.evsazo.game.api.beans.BaseBean
import com.evsazo.game.api.beans.NewBaseBean
import com.evsazo.game.api.beans.community.CommunityCommentListBean
import com.evsazo.game.api.beans.community.CommunityMoreReplyBean
import com.evsazo.game.api.beans.community.CommunityReplyListBean
import com.evsazo.game.api.beans.community.CommunityReplyReplyListBean
import com.evsazo.game.api.beans.game.GameBottomFromTypeBean
import com.evsazo.game.api.beans.game.GameCommunityCommentBean
import com.evsazo.game.api.beans.game.GameDetailNewBean
import com.evsazo.game.api.beans.game.GameDeveloperBean
import com.evsazo.game.api.beans.game.GameLabelListBean
import com.evsazo.game.api.beans.game.GameMonthDataBean
import com.evsazo.game.api.beans.game.GameSellMonthBean
import com.evsazo.game.api.beans.game.GameSyListBean
import com.evsazo.game.api.beans.game.GameSyTypeBean
import com.evsazo.game.api.beans.game.GameTypeConfigInfo
import com.evsazo.game.api.beans.game.HomeGameBean
import com.evsazo.game.api.beans.game.HomeGameHotBean
import com.evsazo.game.api.beans.game.HomeGameRecommendBean
import com.evsazo.game.api.beans.game.HotRecommendGameBean
import com.evsazo.game.api.beans.game.IndependentHorizontalBean
import com.evsazo.game.api.beans.game.IndependentPageBean
import com.evsazo.game.api.beans.game.IndependentTag
import com.evsazo.game.api.beans.game.SearchCommunityNewsBean
import com.evsazo.game.api.beans.game.SearchGameListBean
import com.evsazo.game.api.beans.game.UserCollectGameBean
import com.evsazo.game.api.beans.game.WrapperGameTypeBean
import com.evsazo.game.api.beans.modifier.ModifierCommentBean
import com.evsazo.game.api.beans.modifier.ModifierCommentReplyBean
import com.evsazo.game.api.beans.modifier.ModifierDetail
import com.evsazo.game.api.beans.my.MyCreationDetailsBean
import com.evsazo.game.api.beans.splash.HomeHotGameType
import com.evsazo.game.busibase.pop.http.body.resp.ContentItem
import com.evsazo.game.busibase.pop.http.common.DataResult
import io.reactivex.rxjava3.core.Observable
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Keeps Kotlin from writing wildcard types such as List<? extends WrapperGameTypeBean> into the
 * generated signatures, so Retrofit and its converter see the exact List, MutableList and Map
 * element types they must parse.
 */
@JvmSuppressWildcards
interface GameApi {

    /**
     * themeId is placed into the path as text and is percent-encoded by Retrofit, so an id
     * containing a slash cannot split the path into extra segments.
     */
    @GET("api/3dm-game-work/index/themes/{themeId}/content/list")
    fun getThemeContents(@Path("themeId") id: String, @Query("page") page: Int): Observable<NewBaseBean<CommunityCommentListBean>>

    @GET("api/3dm-game-work/index/themes/{id}/info")
    fun themeInfo(@Path("id") id: String): Observable<NewBaseBean<HomeGameBean>>

    /**
     * 获取游戏配置信息
     */
    @GET("api/3dm-game-work/game/v2/config/info")
    fun getGameConfigInfo(): Observable<NewBaseBean<GameTypeConfigInfo>>

    /**
     * page and size are non-null Int, so both are always sent along with the uid in the path.
     */
    @GET("api/3dm-game-work/game/follow/{uid}")
    fun getFollowedGames(@Path("uid") uid: String, @Query("page") page: Int, @Query("size") size: Int): Observable<NewBaseBean<UserCollectGameBean>>

    @GET("api/3dm-game-work/game/{gameId}/similar")
    fun getSimilarGames(@Path("gameId") id: Int): Observable<NewBaseBean<List<WrapperGameTypeBean>>>

    /**
     * Details and extensions are separate requests for the same game id. A screen that needs both
     * must make both calls, and nothing here orders or combines them.
     */
    @GET("api/3dm-game-work/game/detail/{gameId}/extensions")
    fun getGameExtensions(@Path("gameId") id: Int) : Observable<NewBaseBean<GameDetailNewBean.GameDetailsExtensions>>

    @GET("api/3dm-game-work/game/detail/{gameId}")
    fun getGameDetail(@Path("gameId") id: Int): Observable<NewBaseBean<GameDetailNewBean>>

    /**
     * This call and getFlashSaleDetail live under the app-mall service prefix rather than
     * game-work, though both are resolved against the same base URL.
     */
    @GET("api/3dm-app-mall/app/flash-sale")
    fun getFlashSale(): Observable<NewBaseBean<GameTypeConfigInfo.GameInfo>>

    @GET("api/3dm-app-mall/app/flash-sale/{id}")
    fun getFlashSaleDetail(@Path("id") id: Int): Observable<NewBaseBean<GameBottomFromTypeBean>>

    @GET("api/3dm-game-work/game/review/wall/list")
    fun getReviewWall(): Observable<NewBaseBean<GameTypeConfigInfo>>

    /**
     * This is a form post returning a Call, so nothing is sent until the caller runs execute or
     * enqueue. followGame further down is its counterpart with the same gameId field.
     */
    @POST("api/3dm-game-work/game/unfollow")
    @FormUrlEncoded
    fun unfollowGame(@Field("gameId") gameId: String): Call<BaseBean>

    @GET("api/3dm-game-work/game/config/{id}")
    fun getGameConfigList(@Path("id") id: Int, @Query("page") page: Int): Observable<NewBaseBean<List<GameBottomFromTypeBean>>>

    /**
     * gameId is a String here, while getGameDetail takes an Int. Both end up as plain text in the
     * URL, so either form reaches the same path shape.
     */
    @GET("api/3dm-game-work/review/{gameId}")
    fun getGameCommunityComments(@Path("gameId") gameId: String, @Query("page") page: Int, @Query("queryType") queryType: Int): Observable<NewBaseBean<GameCommunityCommentBean>>

    /**
     * The JSON and its content type come entirely from how the caller built the RequestBody. The
     * created reply is parsed as CommunityMoreReplyBean.
     */
    @POST("api/3dm-game-work/reply/add")
    fun addReply(@Body json: RequestBody): Observable<NewBaseBean<CommunityMoreReplyBean>>

    /**
     * sourceType is nullable. Passing null leaves the parameter out of the URL instead of sending
     * an empty value.
     */
    @GET("api/3dm-game-work/label/game/list")
    fun getLabelGameList(@Query("labelId") labelId: Long, @Query("page") page: Int, @Query("sourceType") sourceType: String?): Observable<NewBaseBean<GameLabelListBean>>


    @GET("api/3dm-game-work/game/current-player/rank/list")
    fun getCurrentPlayerRank(@Query("type") type: Int): Observable<NewBaseBean<MutableList<WrapperGameTypeBean>>>

    /**
     * Both paging values are nullable, so getChosenRecommendList(null, null) sends the path with
     * no query at all.
     */
    @GET("api/3dm-game-work/chosen-recommend/list")
    fun getChosenRecommendList(@Query("page") page: Int?, @Query("size") size: Int?): Observable<NewBaseBean<HomeGameRecommendBean>>

    /**
     * Only page is required, and a null type, filtration or sort is dropped. For example,
     * getHotSellList(null, 1, null, 2) sends ?filtration=1&page=2.
     */
    @GET("api/3dm-game-work/hot/sell/list")
    fun getHotSellList(@Query("type") type: Int?, @Query("filtration") filtration: Int?, @Query("sort") sort: Int?, @Query("page") page: Int) : Observable<NewBaseBean<UserCollectGameBean>>

    /**
     * A null keyword is omitted from the query. This search goes to the community service, not to
     * game-work like the search methods below.
     */
    @GET("api/3dm-community/common/search/list")
    fun searchCommunity(@Query("keyword") word: String?): Observable<NewBaseBean<SearchCommunityNewsBean>>

    /**
     * Returns an unpaged list from the search path. searchGameSuspend further down uses
     * game/search and adds page and size.
     */
    @GET("api/3dm-game-work/search")
    fun searchGame(@Query("keyword") word: String?): Observable<NewBaseBean<List<WrapperGameTypeBean>>>

    @FormUrlEncoded
    @POST("api/3dm-game-work/game/follow")
    fun followGame(@Field("gameId") id: String): Call<BaseBean>

    @GET("api/3dm-game-work/review/{id}/info")
    fun getReviewInfo(@Path("id") id: String): Observable<NewBaseBean<MyCreationDetailsBean>>

    @GET("api/3dm-game-work/game/publication/month")
    fun getPublicationMonths(): Observable<NewBaseBean<MutableList<GameSellMonthBean>>>

    /**
     * limitYearMonth is a non-null Boolean and is always sent as true or false. The three nullable
     * values are dropped when null, so (null, 7, 1, true) sends
     * id=7&operateType=1&limitYearMonth=true.
     */
    @GET("api/3dm-game-work/game/publication/list")
    fun getPublicationList(
        @Query("publishYearMonth") publishYearMonth: String?,
        @Query("id") id: Int?,
        @Query("operateType") operateType: Int?,
        @Query("limitYearMonth") limitYearMonth: Boolean
    ): Observable<NewBaseBean<MutableList<GameMonthDataBean>>>

    @GET("api/3dm-game-work/label/mobile/tab/list")
    fun getLabelMobileTabs(@Query("sourceId") sourceId: String, @Query("sourceType") sourceType: Int): Observable<NewBaseBean<MutableList<GameSyTypeBean>>>

    /**
     * This is the same path and result type as HomeApi.hotSellConfig, so either interface can load
     * this config.
     */
    @GET("api/3dm-game-work/hot/sell/model/config")
    fun getHotSellModelConfig(): Observable<NewBaseBean<HomeHotGameType>>

    /**
     * All three values are optional, and any null one is left out of the query string.
     */
    @GET("api/3dm-game-work/wiki/hot/wiki/list")
    fun getHotWikiList(
        @Query("page") page: Int?,
        @Query("size") size: Int?,
        @Query("query") query: String?
    ): Observable<NewBaseBean<HomeGameHotBean>>

    @GET("api/3dm-game-work/game/first-buy/discount")
    fun getFirstBuyDiscount(): Observable<NewBaseBean<GameTypeConfigInfo.GameInfo>>

    /**
     * Pages through the replies under one reply, whose id fills the path. getReplyList below lists
     * the replies of a review and also sends type.
     */
    @GET("api/3dm-game-work/reply/more/{replyId}")
    fun getMoreReplies(@Path("replyId") replyId: String, @Query("page") page: Int): Observable<NewBaseBean<CommunityReplyReplyListBean>>

    @GET("api/3dm-game-work/reply/info/{reviewId}")
    fun getReplyList(@Path("reviewId") reviewId: String, @Query("page") page: Int, @Query("type") type: Int): Observable<NewBaseBean<CommunityReplyListBean>>

    /**
     * Deleting is a POST with the id in the path and no body. The result is a bare BaseBean whose
     * code the caller must check.
     */
    @POST("api/3dm-game-work/reply/delete/{replyId}")
    fun deleteReply(@Path("replyId") replyId: String): Observable<BaseBean>

    /**
     * Returns a Call of an Array, so the caller runs the request itself and gets a fixed-size
     * array. independentGameList and getIndieGameTags return the same way.
     */
    @GET("api/3dm-app-mall/app/indie/game/config")
    fun getIndieGameConfig(): Call<NewBaseBean<Array<IndependentHorizontalBean>>>

    //独立配置下游戏
    @GET("api/3dm-app-mall/app/indie/game/config/{configId}")
    fun independentGameList(
        @Path("configId") configId: Int,
        @Query("page") page: Int,
        @Query("size") size: Int = 20
    ): Call<NewBaseBean<Array<IndependentHorizontalBean>>>

    @GET("api/3dm-app-mall/app/indie/game/tag")
    fun getIndieGameTags(): Call<NewBaseBean<Array<IndependentTag>>>

    /**
     * size defaults to 7 for Kotlin callers and page may be null to omit it. tagId has no default
     * and follows a defaulted parameter, so Kotlin callers pass it by name to skip size.
     */
    @GET("api/3dm-app-mall/app/indie/game/tag/page")
    fun independentPage(
        @Query("page") page: Int?,
        @Query("size") size: Int = 7,
        @Query("tagId") tagId: String
    ): Call<NewBaseBean<IndependentPageBean>>

    //精品推荐
    @GET("/api/3dm-app-mall/app/recommend/products")
    fun selectProductRecommend(@Query("scope") scope: Int): Observable<NewBaseBean<HotRecommendGameBean>>

    /**
     * The leading slash resolves against the host root and discards any path in the base URL,
     * while paths without it are appended to the base URL path. As a suspend function it returns
     * the body directly and throws on transport or non-2xx HTTP failure instead of going through
     * Observable.
     */
    @GET("/api/3dm-game-work/game/search")
    suspend fun searchGameSuspend(@Query("keyword") word: String,@Query("page") page:Int, @Query("size") size:Int): DataResult<SearchGameListBean>
    /**
     * A POST with no body. The Map result holds whatever string keys the server returns.
     */
    @POST("api/3dm-game-work/search/history/delete")
    fun clearSearchHistory(): Observable<NewBaseBean<Map<String,String>>>

    /**
     * addReview and updateReview below both post a caller-built JSON body and return a Map of
     * string data.
     */
    @POST("api/3dm-game-work/review/add")
    fun addReview(@Body json: RequestBody): Observable<NewBaseBean<Map<String,String>>>


    @POST("api/3dm-game-work/review/update")
    fun updateReview(@Body json: RequestBody): Observable<NewBaseBean<Map<String,String>>>

    /**
     * Only a BaseBean comes back, so the caller learns the outcome from its code alone.
     */
    @POST("api/3dm-game-work/review/operate")
    fun operateReview(@Body json: RequestBody): Observable<BaseBean>

    /**
     * Unlike getGameExtensions, this sends gameId as a query value with paging and returns a
     * UserCollectGameBean page.
     */
    @GET("api/3dm-game-work/game/extension")
    fun getGameExtension(@Query("gameId") gameId:String, @Query("page")page:Int): Observable<NewBaseBean<UserCollectGameBean>>

    @GET("api/3dm-game-work/game/{rankId}/rank/list")
    fun getRankList(@Path("rankId") rankId:Int): Observable<NewBaseBean<GameTypeConfigInfo.GameRank>>

    /**
     * The banners arrive as ContentItem elements in an array and, as with the other indie calls,
     * through a Call.
     */
    @GET("api/3dm-app-mall/app/indie/game/banner")
    fun getIndieBanners():Call<NewBaseBean<Array<ContentItem>>>


    /**
     * This likes a game-work reply. NewsApi.likeReply posts to a community path with the same name
     * and shape.
     */
    @POST("api/3dm-game-work/reply/like")
    fun likeReply(@Body json: RequestBody): Observable<BaseBean>

    /**
     * Unlike getLabelGameList, labelId is an Int and sourceType a required Int, and all three
     * values are always sent.
     */
    @GET("api/3dm-game-work/mobile/game/list/by-label")
    fun getLabelGames(
        @Query("sourceType") sourceType: Int,
        @Query("page") page: Int,
        @Query("labelId") labelId: Int
    ): Observable<NewBaseBean<GameSyListBean>>

    /**
     * The developer id fills the path as an Int, and the profile is parsed as GameDeveloperBean.
     */
    @GET("api/3dm-game-work/game/developer/{id}")
    fun getDeveloper(@Path("id") id: Int): Observable<NewBaseBean<GameDeveloperBean>>

    /** 修改器详情 (old signed wapapp call) */
    @FormUrlEncoded
    @POST("wapapp/getxgqdetail")
    fun getModifierDetail(
        @Field("token") token: String?, @Field("time") time: Int, @Field("add_str") addStr: String, @Field("sign") sign: String,
        @Field("ver") ver: String, @Field("aid") aid: Int, @Field("typeid") typeId: Int = 0
    ): Observable<NewBaseBean<ModifierDetail>>

    /** 修改器列表 */
    @FormUrlEncoded
    @POST("wapapp/getxgqlist")
    fun getModifierList(
        @Field("token") token: String?, @Field("time") time: Int, @Field("add_str") addStr: String, @Field("sign") sign: String,
        @Field("ver") ver: String, @Field("page") page: Int
    ): Observable<NewBaseBean<Map<String, String>>>

    /** 修改器评论, order "hot" or "new" */
    @FormUrlEncoded
    @POST("wapapp/getxgqcommentlist")
    fun getModifierComments(
        @Field("token") token: String?, @Field("time") time: Int, @Field("add_str") addStr: String, @Field("sign") sign: String,
        @Field("ver") ver: String, @Field("page") page: Int, @Field("order") order: String, @Field("aid") aid: Int
    ): Observable<NewBaseBean<ModifierCommentBean>>

    /** 修改器评论的回复 */
    @FormUrlEncoded
    @POST("wapapp/getxgqreplylist")
    fun getCommentReplyList(
        @Field("token") token: String?, @Field("time") time: Int, @Field("add_str") addStr: String, @Field("sign") sign: String,
        @Field("ver") ver: String, @Field("page") page: Int, @Field("comment_id") commentId: Int
    ): Observable<NewBaseBean<ModifierCommentReplyBean>>

    /** 发表修改器评论 */
    @FormUrlEncoded
    @POST("wapapp/addxgqcomment")
    fun addModifierComment(
        @Field("token") token: String?, @Field("time") time: Int, @Field("add_str") addStr: String, @Field("sign") sign: String,
        @Field("aid") aid: Int, @Field("content") content: String
    ): Call<BaseBean>

    /** 回复修改器评论 (reply_id: the reply answered, 0 for the comment itself) */
    @FormUrlEncoded
    @POST("wapapp/addxgqreply")
    fun addModifierReply(
        @Field("token") token: String?, @Field("time") time: Int, @Field("add_str") addStr: String, @Field("sign") sign: String,
        @Field("comment_id") commentId: Int, @Field("reply_id") replyId: Int, @Field("content") content: String
    ): Call<BaseBean>

    /** 修改器评论点赞, action 1 likes, 2 takes it back */
    @FormUrlEncoded
    @POST("wapapp/xgqcommentzan")
    fun praiseModifierComment(
        @Field("token") token: String?, @Field("time") time: Int, @Field("add_str") addStr: String, @Field("sign") sign: String,
        @Field("id") id: String, @Field("action") action: Int
    ): Call<BaseBean>

    /** 修改器回复点赞 */
    @FormUrlEncoded
    @POST("wapapp/xgqreplyzan")
    fun praiseModifierReply(
        @Field("token") token: String?, @Field("time") time: Int, @Field("add_str") addStr: String, @Field("sign") sign: String,
        @Field("comment_id") commentId: Int, @Field("reply_id") replyId: Int, @Field("action") action: Int
    ): Call<BaseBean>
}
