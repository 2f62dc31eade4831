/*
 * Declares the Retrofit endpoints for member, community, game, mall, activity and Steam services,
 * and ProdHostConfig lists this interface among its API services. Suspend methods must run inside
 * a coroutine and return the decoded DataResult. The Observable methods only describe a request,
 * which Retrofit's RxJava adapter starts on subscription. Nullable query arguments such as videoId
 * or orderShowStatus are left out of the URL when null. Paths that start with a slash resolve from
 * the host root, and those without one resolve against the base URL's path. fetchSteamUserList
 * skips the base URL by taking a full address through @Url, and it decodes into SteamResponse
 * instead of DataResult.
 */
package app.net

import io.reactivex.rxjava3.core.Observable
import app.service.ServiceFactory
import com.evsazo.game.busibase.bean.AddTopicBean
import com.evsazo.game.busibase.bean.MessageFollowListBean
import com.evsazo.game.busibase.bean.MessageReplyListBean
import com.evsazo.game.busibase.bean.NiTokenResp
import com.evsazo.game.busibase.bean.OrderBean
import com.evsazo.game.busibase.bean.PacketBean
import com.evsazo.game.busibase.bean.PacketDetailBean
import com.evsazo.game.busibase.bean.PacketExchangeBean
import com.evsazo.game.busibase.bean.PublishTabBeanItem
import com.evsazo.game.busibase.bean.SearchCommunityBean
import com.evsazo.game.busibase.bean.SearchCommunityListResp
import com.evsazo.game.busibase.bean.TopicDetailBean
import com.evsazo.game.busibase.bean.advert.GetShareIdReq
import com.evsazo.game.busibase.bean.advert.ShareIdReq
import com.evsazo.game.busibase.bean.advert.ShareIdResp
import com.evsazo.game.busibase.pop.http.body.ChatValidReq
import com.evsazo.game.busibase.pop.http.body.MomentInfoReq
import com.evsazo.game.busibase.pop.http.body.PacketPickReq
import com.evsazo.game.busibase.pop.http.body.RealNameVerifyReq
import com.evsazo.game.busibase.pop.http.body.ReportUserReq
import com.evsazo.game.busibase.pop.http.body.SteamWishListRefreshReq
import com.evsazo.game.busibase.pop.http.body.resp.ArticleListBean
import com.evsazo.game.busibase.pop.http.body.resp.BannerPageListBean
import com.evsazo.game.busibase.pop.http.body.resp.ChatValidResp
import com.evsazo.game.busibase.pop.http.body.resp.ContentItem
import com.evsazo.game.busibase.pop.http.body.resp.GamePreferListBean
import com.evsazo.game.busibase.pop.http.body.resp.GameTabConfigBean
import com.evsazo.game.busibase.pop.http.body.resp.OrderListBean
import com.evsazo.game.busibase.pop.http.body.resp.RealNameInfo
import com.evsazo.game.busibase.pop.http.body.resp.SteamAccountInfo
import com.evsazo.game.busibase.pop.http.body.resp.SteamAchievementInfo
import com.evsazo.game.busibase.pop.http.body.resp.SteamFriendListBean
import com.evsazo.game.busibase.pop.http.body.resp.SteamGameListBean
import com.evsazo.game.busibase.pop.http.body.resp.SteamResponse
import com.evsazo.game.busibase.pop.http.body.resp.SteamUserListSummary
import com.evsazo.game.busibase.pop.http.body.resp.TargetUserInfo
import com.evsazo.game.busibase.pop.http.body.resp.TopicListBean
import com.evsazo.game.busibase.pop.http.body.resp.VideoDetailsBean
import com.evsazo.game.busibase.pop.http.body.resp.VideoDoResp
import com.evsazo.game.busibase.pop.http.body.resp.ViewGamePreferReq
import com.evsazo.game.busibase.pop.http.common.DataResult
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Url
import okhttp3.MultipartBody
import okhttp3.RequestBody

/**
 * Description: api服务方法的组合
 */
interface MainApi {

    /**
     * Because this companion is named, callers can reach the accessors either as MainApi.create()
     * or through MainApi.ServiceHolder. It keeps no field of its own. Every accessor here that
     * returns a MainApi, property getters included, ends in a fresh call to create(), so whether
     * two callers share one service object is decided inside ServiceFactory.create and not here. A
     * change to how instances are built or cached therefore only needs a change in create() or
     * ServiceFactory, and all four alias names follow it.
     */
    companion object ServiceHolder {
        /**
         * Asks ServiceFactory for an implementation of this interface by passing its Class object.
         * Nothing is stored here, so each call goes back to ServiceFactory.create, and any
         * exception it throws reaches the caller through whichever alias was used.
         */
        fun create(): MainApi = ServiceFactory.create(MainApi::class.java)

        // The names callers use for create()
        fun getInstance(): MainApi = create()
        /**
         * instance() and getInstance() are plain aliases, each a single call to create() with no
         * added logic, so MainApi.instance(), MainApi.getInstance() and MainApi.create() behave
         * the same.
         */
        fun instance(): MainApi = create()
        /**
         * get() is a further alias of create(). Because it lives in the companion, callers write
         * MainApi.get(), and it does not clash with any endpoint method declared on the interface
         * itself.
         */
        fun get(): MainApi = create()
        /**
         * apiService is a computed property with no backing field, so each read, such as
         * MainApi.apiService.getBanners(0, 1), calls create() again rather than reading a saved
         * value. Code that reads it in a loop repeats the ServiceFactory lookup each time, and it
         * cannot be assigned because it is a val.
         */
        val apiService: MainApi get() = create()
        /**
         * holder returns the companion object itself, which is this inside ServiceHolder, so
         * MainApi.holder.create() and MainApi.create() are the same call. It yields the group of
         * accessors rather than a MainApi, and reading it has no side effect.
         */
        val holder: ServiceHolder get() = this
    }

    //获取网易云信账号信息
    @GET("/api/3dm-member/members/netease-account/item")
    suspend fun getNeteaseTokenItem (@Query("userId") userId: Int): DataResult<NiTokenResp>

    //获取网易云信账号信息
    @GET("/api/3dm-member/members/netease-account/")
    suspend fun getNeteaseToken (): DataResult<NiTokenResp>

    /**用于游戏分区页面的相关话题数据获取*/
    @GET("/api/3dm-community/topic/items")
    suspend fun getTopicList(@Query("page") page: Int, @Query("size") pageSize: Int): DataResult<TopicListBean>

    /**获取视频列表*/
    @GET("/api/3dm-community/videos/list")
    suspend fun getVideoList(@Query("videoId") videoId: Long?, @Query("page") page: Int): DataResult<List<VideoDetailsBean>>

    /**获取视频详情*/
    @GET("/api/3dm-community/videos/{id}")
    suspend fun getVideoDetail(@Path("id") id: Long): DataResult<VideoDetailsBean>

    /**获取视频指标数据*/
    @GET("/api/3dm-community/videos/{id}/metrics")
    suspend fun getVideoMetrics(@Path("id") id: Long): DataResult<VideoDetailsBean>

    /**浏览视频*/
    @POST("/api/3dm-community/videos/{id}/browse/history")
    suspend fun recordVideoBrowse(@Path("id") id: Long): DataResult<VideoDoResp>

    /**获取推荐视频*/
    @GET("/api/3dm-community/index/videos/recommends")
    suspend fun getRecommendedVideos(@Query("page") page: Int): DataResult<List<VideoDetailsBean>>

    /**获取推荐游戏*/
    @GET("/api/3dm-game-work/game/recommend/list")
    suspend fun getRecommendedGames(): DataResult<List<ContentItem>>

    /**查询是否存在该游戏*/
    @GET("/api/3dm-game-work/game/has/item")
    suspend fun hasGameItem(@Query("gameId") id: Long): DataResult<Boolean>

    /**解绑steam账号*/
    @POST("/api/3dm-game-work-steam/account/steam/unbind/{steamid}")
    suspend fun unbindSteamAccount(@Path("steamid") steamid: String): DataResult<String>

    /**关注话题*/
    @POST("/api/3dm-community/topic/{id}/follow")
    suspend fun followTopic(@Path("id") id: Long): DataResult<Long>

    /**取消关注话题*/
    @POST("/api/3dm-community/topic/{id}/follow/cancel")
    suspend fun unfollowTopic(@Path("id") id: Long): DataResult<Long>

    /**获取已关注话题*/
    @GET("/api/3dm-community/topic/follow/all")
    suspend fun getFollowedTopics(): DataResult<List<AddTopicBean>>

    /**获取话题详情*/
    @GET("/api/3dm-community/topic/{id}/detail")
    suspend fun getTopicDetail(@Path("id") id: Long): DataResult<TopicDetailBean>

    /**查看群公告*/
    @POST("/api/3dm-community/group/msg/notice/view/{id}")
    suspend fun viewGroupNotice(@Path("id") id: Long): DataResult<String>

    /**获取tab相关配置*/
    @GET("/api/3dm-game-work/tab/related")
    suspend fun getRelatedGameTab(@Query("tabId") id: Long, @Query("tabType") type: Int): DataResult<GameTabConfigBean>

    /**获取相关游戏的优惠信息*/
    @POST("/api/3dm-game-work/preferential-msg/view/related")
    suspend fun viewRelatedPreferential(@Body req: ViewGamePreferReq): DataResult<String>

    /**获取游戏的优惠信息*/
    @GET("/api/3dm-game-work/preferential-msg/list")
    suspend fun getPreferentialMessages(@Query("page") page: Int, @Query("size") pageSize: Int): DataResult<GamePreferListBean>

    /**搜索资讯*/
    @GET("/api/3dm-community/news/search/list")
    suspend fun searchNews(
        @Query("query") query: String,
        @Query("page") page: Int,
        @Query("size") pageSize: Int
    ): DataResult<ArticleListBean>

    /**搜索社区*/
    @GET("/api/3dm-community/community/list")
    suspend fun searchCommunity(@Query("page") page: Int, @Query("size") pageSize: Int, @Query("query") query: String): DataResult<SearchCommunityBean>

    /**搜索帖子*/
    @GET("/api/3dm-community/community/search/post")
    suspend fun searchPosts(@Query("page") page: Int, @Query("size") pageSize: Int, @Query("query") query: String):
        DataResult<SearchCommunityListResp>

    /**选择交换*/
    @POST("/api/3dm-app-mall/app/blind-box/exchange/choose-order")
    suspend fun chooseExchangeOrder(@Body req: PacketPickReq): DataResult<Boolean>

    /**获取订单列表*/
    @GET("/api/3dm-app-mall/app/order/list")
    suspend fun getAppOrderList(
        @Query("orderShowStatus") status: Int?,
        @Query("page") page: Int,
        @Query("size") pageSize: Int,
        @Query("copyStatus") listType: Int
    ): DataResult<OrderListBean>

    /**获取盲盒订单列表*/
    @GET("/api/3dm-app-mall/app/blind-box/order/list")
    suspend fun getBlindBoxOrderList(
        @Query("orderShowStatus") status: Int?,
        @Query("page") page: Int,
        @Query("size") pageSize: Int,
        @Query("copyStatus") listType: Int
    ): DataResult<OrderListBean>

    /**获取咨询订单列表*/
    @GET("/api/3dm-mall/orders/consult/list")
    suspend fun getConsultOrderList(@Query("page") page: Int, @Query("size") pageSize: Int): DataResult<OrderListBean>

    /**获取交换信息*/
    @GET("/api/3dm-app-mall/app/blind-box/exchange/{id}")
    suspend fun getBlindBoxExchangeById(@Path("id") id: String): DataResult<PacketExchangeBean>

    /**获取支持当前交易单的订单列表*/
    @GET("/api/3dm-app-mall/app/blind-box/exchange/available-order")
    suspend fun getAvailableExchangeOrders(
        @Query("orderDetailId") orderId: Long?,
        @Query("size") pageSize: Int
    ): DataResult<List<PacketBean>>

    /**获取交换中的订单基础信息*/
    @GET("/api/3dm-app-mall/app/blind-box/exchange")
    suspend fun getBlindBoxExchangeByChatUser(@Query("chatUserId") chatUserId: Long): DataResult<PacketExchangeBean>

    /**获取交换中的订单提示信息*/
    @GET("/api/3dm-app-mall/app/blind-box/order/exchange/info")
    suspend fun getPacketDetail(@Query("orderDetailNo") orderDetailNo: String): DataResult<PacketDetailBean>

    /**第一次私信 发起交易码*/
    @FormUrlEncoded
    @POST("/api/3dm-app-mall/app/blind-box/exchange/start")
    suspend fun startBlindBoxExchange(@Field("chatUserId") chatUserId: Long): DataResult<PacketExchangeBean>

    /**确认交易码*/
    @POST("/api/3dm-app-mall/app/blind-box/exchange/{id}/confirm")
    suspend fun confirmBlindBoxExchange(@Path("id") cardNo: String): DataResult<PacketExchangeBean>

    /**取消交易码*/
    @POST("/api/3dm-app-mall/app/blind-box/exchange/{id}/cancel")
    suspend fun cancelBlindBoxExchange(@Path("id") cardNo: String): DataResult<Boolean>

    /** 获取我的回复列表*/
    @GET("/api/3dm-community/user/reply-me/items")
    suspend fun getReplyMeItems(@Query("page") page: Int, @Query("size") pageSize: Int): DataResult<MessageReplyListBean>

    /**获取我的点赞列表*/
    @GET("/api/3dm-community/user/like-me/items")
    suspend fun getLikeMeItems(@Query("page") page: Int, @Query("size") pageSize: Int): DataResult<MessageReplyListBean>

    /**获取我的关注列表*/
    @GET("api/3dm-member/members/follow/me/items")
    suspend fun getFollowMeItems(@Query("page") page: Int, @Query("size") pageSize: Int): DataResult<MessageFollowListBean>

    /**获取我的收藏列表*/
    @GET("/api/3dm-community/user/collect-me/items")
    suspend fun getCollectedMeItems(@Query("page") page: Int, @Query("size") pageSize: Int): DataResult<MessageReplyListBean>

    /**获取分享id*/
    @POST("/api/3dm-activities/activity-share/")
    fun getShareId(@Body req: GetShareIdReq): Observable<DataResult<ShareIdResp>>

    /**多图内容审核*/
    @Multipart
    @POST("/api/3dm-member/members/msg/moderation/img")
    fun checkChatImages(@Part files: List<MultipartBody.Part>): Observable<DataResult<ChatValidResp>>

    /**文本内容审核*/
    @POST("/api/3dm-member/members/msg/moderation/text")
    fun validateChatText(@Body req: ChatValidReq): Observable<DataResult<ChatValidResp>>

    /**获取实名认证信息*/
    @GET("/api/3dm-member/authentication/info")
    suspend fun getRealNameInfo(): DataResult<RealNameInfo>

    /**实名认证*/
    @POST("/api/3dm-member/authentication/bind")
    suspend fun bindRealName(@Body body: RealNameVerifyReq): DataResult<String>

    /** 获取订单信息 */
    @GET("api/3dm-app-mall/v2/order/detail")
    suspend fun getOrderDetail(@Query("orderDetailNo") detailNo: String): DataResult<OrderBean>

    /**分享助力*/
    @POST("/api/3dm-activities/activity-share/assist")
    fun assistShare(@Body req: ShareIdReq): Observable<DataResult<BaseResp2>>

    /**获取用户信息*/
    @GET("/api/3dm-member/members/netease-account/user/basic")
    fun getUserBasicInfo(@Query("accid") userId: String): Observable<DataResult<TargetUserInfo>>

    /**获取用户信息*/
    @GET("/api/3dm-member/members/netease-account/user/basic")
    suspend fun getUserBasic(@Query("accid") userId: String): DataResult<TargetUserInfo>

    /** 发送被举报对象和原因 */
    @POST("/api/3dm-member/tip-off/save")
    suspend fun reportUser(@Body req: ReportUserReq): DataResult<RealNameInfo>

    /** 发布社区动态 */
    @POST("api/3dm-community/moment/add")
    suspend fun addMoment(@Body req: MomentInfoReq): DataResult<BaseResp2>

    /** 发布视频 */
    @POST("api/3dm-community/videos/add")
    suspend fun addVideo(@Body req: com.evsazo.game.busibase.pop.http.body.PostVideoReq): DataResult<BaseResp2>

    /** 获取steam账号信息 */
    @GET("/api/3dm-game-work-steam/account/steam/info")
    suspend fun getSteamAccountInfo(): DataResult<SteamAccountInfo>

    /** 获取steam游戏列表*/
    @GET("/api/3dm-game-work-steam/account/steam/user-games")
    suspend fun getSteamUserGames(
        @Query("page") page: Int,
        @Query("size") pageSize: Int
    ): DataResult<SteamGameListBean>

    /** 获取steam好友列表*/
    @GET("/api/3dm-game-work-steam/account/steam/friends")
    suspend fun getSteamFriends(): DataResult<SteamFriendListBean>

    /** 获取steam成就列表*/
    @GET("/api/3dm-game-work-steam/account/steam/user-achievements/{appid}")
    suspend fun getSteamAchievements(@Path("appid") appid: Long): DataResult<SteamAchievementInfo>

    /** 刷新steam愿望单 */
    @POST("/api/3dm-game-work/steam/wishlist/refresh")
    suspend fun refreshSteamWishlist(@Body body: SteamWishListRefreshReq): DataResult<String>

    /** 获取steam登录链接 */
    @GET("/api/3dm-game-work-steam/account/steam/login-url")
    suspend fun getSteamLoginUrl(@Query("type") type: Int): DataResult<String>

    //获取steam愿望单是否登录
    @GET("/api/3dm-game-work/steam/wishlist/login/info")
    suspend fun getSteamWishlistLoginInfo(): DataResult<Map<String, Any>>

    /** 获取banner列表 */
    @GET("/api/3dm-community/banners")
    suspend fun getBanners(@Query("scopeType") type: Int, @Query("page") page: Int): DataResult<BannerPageListBean>

    /**获取发布tab配置*/
    @GET("/api/3dm-community/common-tab/publish/items")
    suspend fun getPublishTabItems(): DataResult<List<PublishTabBeanItem>>

    /**复制*/
    @POST("/api/3dm-app-mall/mall/order/copy")
    suspend fun copyMallOrder(@Body body: RequestBody): DataResult<String>

    /**
     * 读取 steam 用户
     *
     * 此处之所以是动态地址，因为steam还有自己的 baseUrl,因此下面的方法使用的是 使用 [Url] 注解传递一个动态地址进来
     */
    @GET
    suspend fun fetchSteamUserList(@Url fullUrl: String): SteamResponse<SteamUserListSummary>
}
