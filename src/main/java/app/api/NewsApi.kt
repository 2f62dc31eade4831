/*
 * Declares news and column endpoints in two styles. Older wapapp form posts cover columns, search,
 * guides (攻略), guide folders and articles. Newer community calls cover news replies, likes,
 * collects, lists and metrics. Wapapp calls other than getArticle begin with token, time, add_str
 * and sign. The newer calls send either a caller-built RequestBody or a LikeArticleReq serialized
 * by the configured converter, and they return DataResult or BaseBean. Because results arrive as
 * Observable, Call or suspend, each caller must handle failure the way its return type delivers
 * it.
 */
package app.api

import com.evsazo.game.api.beans.BaseBean
import com.evsazo.game.api.beans.NewBaseBean
import com.evsazo.game.api.beans.community.CommunityArticleBottomBean
import com.evsazo.game.api.beans.community.CommunityMoreReplyBean
import com.evsazo.game.api.beans.community.CommunityReplyListBean
import com.evsazo.game.api.beans.community.CommunityReplyReplyListBean
import com.evsazo.game.api.beans.game.ContentRecommendDetailsBean
import com.evsazo.game.api.beans.game.GameGongLveTuiJianBean
import com.evsazo.game.api.beans.game.GongLveCollectionBean
import com.evsazo.game.api.beans.game.HotRecommendGameBean
import com.evsazo.game.api.beans.splash.SearchBean
import com.evsazo.game.api.beans.splash.ZlNewsBean
import com.evsazo.game.api.beans.splash.ZlTypePlusOneBean
import com.evsazo.game.busibase.pop.http.body.LikeArticleReq
import com.evsazo.game.busibase.pop.http.body.resp.ArticleListBean
import com.evsazo.game.busibase.pop.http.body.resp.VideoDoResp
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
 * retrofit创建接口对象
 */
@JvmSuppressWildcards
interface NewsApi {

    /** 专栏 最新 / 慢读 / 喜加一 (signed wapapp calls, a page at a time) */
    @FormUrlEncoded
    @POST("wapapp/getzlnews")
    fun getNews(@Field("token") token: String?, @Field("time") time: Int, @Field("add_str") addStr: String, @Field("sign") sign: String, @Field("page") page: Int): Observable<NewBaseBean<ZlNewsBean>>

    /**
     * Sends the same four leading fields and page as getNews and differs only in path.
     * getZlTypePlusOne below also parses into its own bean.
     */
    @FormUrlEncoded
    @POST("wapapp/getzlread")
    fun getZlTypeRead(@Field("token") token: String?, @Field("time") time: Int, @Field("add_str") addStr: String, @Field("sign") sign: String, @Field("page") page: Int): Observable<NewBaseBean<ZlNewsBean>>

    @FormUrlEncoded
    @POST("wapapp/getzlplusone")
    fun getZlTypePlusOne(@Field("token") token: String?, @Field("time") time: Int, @Field("add_str") addStr: String, @Field("sign") sign: String, @Field("page") page: Int): Observable<NewBaseBean<ZlTypePlusOneBean>>

    /** 搜索 (the old search page): games (单机/网游/手游), guides and news matching keyword, a page at a time */
    @FormUrlEncoded
    @POST("wapapp/search")
    fun getSearch(@Field("token") token: String?, @Field("time") time: Int, @Field("add_str") addStr: String, @Field("sign") sign: String, @Field("type") type: Int, @Field("keyword") keyword: String, @Field("page") page: Int, @Field("pageSize") pageSize: Int): Call<SearchBean>

    /** 游戏攻略: the guides of one game (aid) at a position, and its recommended guides a page at a time */
    @FormUrlEncoded
    @POST("wapapp/getgonglvelist")
    fun getGongLveList(@Field("token") token: String?, @Field("time") time: Int, @Field("add_str") addStr: String, @Field("sign") sign: String, @Field("showtype") showType: Int, @Field("zq_id") zqId: Int, @Field("aid") aid: Int, @Field("position") position: Int, @Field("limit") limit: Int): Call<GameGongLveTuiJianBean>

    /**
     * Pages by page and limit, whereas getGongLveList picks guides by zq_id, position and limit
     * for the same aid.
     */
    @FormUrlEncoded
    @POST("wapapp/getgonglverecommend")
    fun getGongLveRecommend(@Field("token") token: String?, @Field("time") time: Int, @Field("add_str") addStr: String, @Field("sign") sign: String, @Field("showtype") showType: Int, @Field("aid") aid: Int, @Field("page") page: Int, @Field("limit") limit: Int): Call<GameGongLveTuiJianBean>

    /** 攻略收藏: the user's favourite guides and folders; a new folder */
    @FormUrlEncoded
    @POST("wapapp/getglcollection")
    fun getGongLveCollection(@Field("token") token: String?, @Field("time") time: Int, @Field("add_str") addStr: String, @Field("sign") sign: String, @Field("page") page: Int): Call<GongLveCollectionBean>

    /**
     * Creates a folder with the given name and type. The answer is a bare BaseBean.
     */
    @FormUrlEncoded
    @POST("wapapp/addglfolder")
    fun addGongLveFolder(@Field("token") token: String?, @Field("time") time: Int, @Field("add_str") addStr: String, @Field("sign") sign: String, @Field("name") name: String, @Field("type") type: Int): Call<BaseBean>

    /** 文章: title, desc, litpic and body of the article at arcurl; a comment on it (reply_id 0 for none) */
    @FormUrlEncoded
    @POST("wapapp/getarticle")
    fun getArticle(@Field("arcurl") arcurl: String?): Observable<NewBaseBean<Map<String, Any?>>>

    /**
     * reply_id is a non-null Int, so a top-level comment sends 0 explicitly. A null arcurl or
     * content is left out of the form body.
     */
    @FormUrlEncoded
    @POST("wapapp/addarticlecomment")
    fun addArticleComment(@Field("token") token: String?, @Field("time") time: Int, @Field("add_str") addStr: String, @Field("sign") sign: String, @Field("arcurl") arcurl: String?, @Field("type") type: Int, @Field("content") content: String?, @Field("reply_id") replyId: Int): Call<BaseBean>

    /**
     * Wraps the result in DataResult rather than NewBaseBean, unlike GameApi.addReply, which posts
     * to the game-work service.
     */
    @POST("/api/3dm-community/news/reply/add")
    fun addNewsReply(@Body body: RequestBody): Observable<DataResult<CommunityMoreReplyBean>>

    /**
     * The reply id is placed into the path as a Long. This is a POST with no body.
     */
    @POST("/api/3dm-community/news/reply/delete/{id}")
    fun deleteNewsReply(@Path(value = "id") reply: Long): Observable<DataResult<VideoDoResp>>

    /**
     * Pages the child replies of one reply. Here size is required, unlike in
     * GameApi.getMoreReplies.
     */
    @GET("/api/3dm-community/news/reply/more/{id}")
    fun getMoreNewsReplies(
        @Path("id") id: Long,
        @Query("page") page: Int,
        @Query("size") size: Int
    ): Observable<DataResult<CommunityReplyReplyListBean>>

    /**
     * The newsId path segment is filled from the parameter videoId.
     */
    @GET("/api/3dm-community/news/reply/info/{newsId}")
    suspend fun getNewsReplies(
        @Path("newsId") videoId: Long,
        @Query("page") page: Int,
        @Query("size") size: Int,
        @Query("type") type: Int
    ): DataResult<CommunityReplyListBean>

    /**
     * Both ids are plain strings in the query, and both are always sent.
     */
    @GET("api/3dm-community/content/recommend/info")
    fun getContentRecommendInfo(
        @Query("contentId") contentId: String,
        @Query("contentTypeId") contentTypeId: String
    ): Observable<NewBaseBean<ContentRecommendDetailsBean>>

    //获取资讯列表
    @GET("/api/3dm-community/news/list")
    suspend fun getNewsList(
        @Query("page") page: Int,
        @Query("size") size: Int,
        @Query("type") type: Int
    ): DataResult<ArticleListBean>

    /**
     * Same path as GameApi.selectProductRecommend, exposed here as a suspend call that throws on
     * failure instead of returning Observable.
     */
    @GET("/api/3dm-app-mall/app/recommend/products")
    suspend fun getHotRecommendProducts(
        @Query("scope") scope: Int
    ): DataResult<HotRecommendGameBean>

    /**
     * The trailing slash is kept in the request URL. This call, cancelLike, addCollect and
     * cancelCollect all take the same LikeArticleReq body.
     */
    @POST("/api/3dm-community/like/")
    fun addLike(@Body req: LikeArticleReq): Observable<BaseBean>

    @POST("/api/3dm-community/like/cancel")
    fun cancelLike(@Body req: LikeArticleReq): Observable<BaseBean>

    @POST("/api/3dm-community/collect/")
    fun addCollect(@Body req: LikeArticleReq): Observable<BaseBean>

    @POST("/api/3dm-community/collect/cancel")
    fun cancelCollect(@Body req: LikeArticleReq): Observable<BaseBean>

    /**
     * likeReply and cancelLikeCommentNews post caller-built bodies rather than a LikeArticleReq.
     */
    @POST("/api/3dm-community/like/reply")
    fun likeReply(@Body body: RequestBody): Observable<BaseBean>

    @POST("/api/3dm-community/like/reply/cancel")
    fun cancelLikeCommentNews(@Body body: RequestBody): Observable<BaseBean>

    /**
     * The id fills the path as a Long, and the metrics come back as CommunityArticleBottomBean.
     */
    @GET("/api/3dm-community/news/{id}/metrics")
    suspend fun getNewsMetrics(@Path("id") id: Long): DataResult<CommunityArticleBottomBean>


}
