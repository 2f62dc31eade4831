/*
 * Declares RxJava3 Retrofit endpoints for the community area: feeds and community pages, comments
 * and second-level replies on articles and moments, engagement counts, collections and browse
 * history, user publications and game reviews, topic squares, content review status, a quiz list
 * and a forum topic list. Every method returns an Observable of NewBaseBean, so nothing is sent
 * until subscription. Reads use path and query parameters and page by page number; several lists
 * also take a createTime value. Reply creation and share recording take a RequestBody built by the
 * caller, while most deletions and the forum list send form fields.
 */
package app.api

import com.evsazo.game.api.beans.ArticleVerifyStatusBean
import com.evsazo.game.api.beans.bbs.BBSSubTypeListDataBean
import com.evsazo.game.api.beans.NewBaseBean
import com.evsazo.game.api.beans.community.CommunityArticleBottomBean
import com.evsazo.game.api.beans.community.CommunityCommentListBean
import com.evsazo.game.api.beans.community.CommunityCommunityTopActivityBean
import com.evsazo.game.api.beans.community.CommunityDynamicBean
import com.evsazo.game.api.beans.community.CommunityHomeCollectBean
import com.evsazo.game.api.beans.community.CommunityHotBean
import com.evsazo.game.api.beans.community.CommunityListTopBean
import com.evsazo.game.api.beans.community.CommunityMoreReplyBean
import com.evsazo.game.api.beans.community.CommunityReplyListBean
import com.evsazo.game.api.beans.community.CommunityReplyReplyListBean
import com.evsazo.game.api.beans.community.CommunitySquareBean
import com.evsazo.game.api.beans.community.CommunitySquareTypeBeanItem
import com.evsazo.game.api.beans.my.CommunityMyCollectBean
import com.evsazo.game.api.beans.my.UserPublishCommunityBean
import com.evsazo.game.api.beans.personalCenter.StrLikeBean
import com.evsazo.game.api.beans.splash.HomeFindTopBean
import com.evsazo.game.busibase.pop.http.body.resp.ArticleListBean
import io.reactivex.rxjava3.core.Observable
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface CommunityApi {
    /**
     * 获取社区热点配置
     */
    @GET("api/3dm-community/config/content/hot")
    fun getHotConfig(): Observable<NewBaseBean<CommunityHotBean?>>

    /**
     * 查询社区信息
     */
    @GET("api/3dm-community/community/info/{id}")
    fun getCommunityInfo(@Path("id") id: String): Observable<NewBaseBean<CommunityListTopBean>>

    /**
     * 获取关注的社区列表
     */
    @GET("api/3dm-community/community/follower/list")
    fun getFollowedCommunities(): Observable<NewBaseBean<List<CommunityHomeCollectBean>>>

    /**
     * 查询社区动态
     */
    @GET("api/3dm-community/community/moment/list")
    fun getMomentList(
        @Query("page") page: Int,
        @Query("type") type: Int,
        @Query("createTime") createTime: String?,
    ): Observable<NewBaseBean<CommunityDynamicBean>>


    /**
     * 浏览历史
     */
    @GET("api/3dm-community/user/browse/history")
    fun getBrowseHistory(
        @Query("page") page: Int,
        @Query("type") type: Int,
    ): Observable<NewBaseBean<CommunityMyCollectBean>>

    /**
     * 动态二级评论列表
     */
    @GET("api/3dm-community/moment/reply/info/{id}")
    fun getMomentReplyInfo(
        @Path("id") id: String,
        @Query("type") type: Int?,
        @Query("page") page: Int?,
    ): Observable<NewBaseBean<CommunityReplyListBean?>>


    /**
     * 动态查看更多评论
     */
    @GET("api/3dm-community/moment/reply/more/{id}")
    fun getMoreMomentReplies(
        @Path("id") id: String,
        @Query("page") page: Int?,
    ): Observable<NewBaseBean<CommunityReplyReplyListBean>>


    /**
     * 动态二级评论新增
     */
    @POST("api/3dm-community/moment/reply/add")
    fun addMomentReply(@Body params: RequestBody): Observable<NewBaseBean<CommunityMoreReplyBean>>


    /**
     * 查看最新评论列表
     */
    @GET("api/3dm-community/community/latest/{id}/list")
    fun getLatestComments(
        @Path("id") id: String,
        @Query("page") page: Int,
        @Query("createTime") createTime: String?,
    ): Observable<NewBaseBean<CommunityCommentListBean>>


    /**
     * 查看热门评论列表
     */
    @GET("api/3dm-community/community/hottest/{id}/list")
    fun getHottestComments(
        @Path("id") id: String,
        @Query("type") type: Int,
        @Query("page") page: Int,
        @Query("createTime") createTime: String?,
    ): Observable<NewBaseBean<CommunityCommentListBean>>


    /**
     * 二级评论列表
     */
    @GET("api/3dm-community/article/reply/info/{id}")
    fun getReplyInfo(
        @Path("id") id: String,
        @Query("type") type: Int?,
        @Query("page") page: Int?,
    ): Observable<NewBaseBean<CommunityReplyListBean?>>


    /**
     * 二级评论查看更多
     */
    @GET("api/3dm-community/article/reply/more/{id}")
    fun getMoreReplies(
        @Path("id") id: String,
        @Query("page") page: Int?,
    ): Observable<NewBaseBean<CommunityReplyReplyListBean>>


    /**
     * 二级评论/回复
     */
    @POST("api/3dm-community/article/reply/add")
    fun addArticleReply(@Body params: RequestBody): Observable<NewBaseBean<CommunityMoreReplyBean>>


    /**
     * 全局功能 获取文章点赞、评论、观看数量
     */
    @GET("api/3dm-community/article/metrics/{id}")
    fun getArticleMetrics(@Path("id") id: String): Observable<NewBaseBean<CommunityArticleBottomBean>>


    /**
     * 全局功能 获取视频内容点赞、评论、观看数量
     */
    @GET("api/3dm-community/moment/select/{id}")
    fun getMomentDetail(@Path("id") id: String): Observable<NewBaseBean<CommunityArticleBottomBean>>


    /**
     * 动态视频删除
     */
    @FormUrlEncoded
    @POST("api/3dm-community/videos/delete")
    fun deleteVideo(@Field("id") id: String): Observable<NewBaseBean<Any>>


    /**
     * 动态评论删除
     */
    @FormUrlEncoded
    @POST("api/3dm-community/moment/reply/delete")
    fun deleteMomentReply(@Field("id") id: String): Observable<NewBaseBean<Any>>


    /**
     * 获取点赞数
     */
    @GET("api/3dm-community/user/{id}/like/count")
    fun getLikeCount(@Path("id") id: String): Observable<NewBaseBean<StrLikeBean?>>


    /**
     * 动态删除
     */
    @FormUrlEncoded
    @POST("api/3dm-community/moment/delete")
    fun deleteMoment(@Field("id") id: String): Observable<NewBaseBean<Any>>


    /**
     * 我的收藏页
     */
    @GET("api/3dm-community/user/collect")
    fun getCollectList(
        @Query("page") page: Int,
        @Query("type") type: String,
    ): Observable<NewBaseBean<CommunityMyCollectBean>>


    /**
     * 删除文章评论
     */
    @FormUrlEncoded
    @POST("api/3dm-community/article/reply/delete")
    fun deleteArticleReply(@Field("id") id: String): Observable<NewBaseBean<Any>>


    /**
     * 删除文章
     */
    @FormUrlEncoded
    @POST("api/3dm-community/article/delete")
    fun deleteArticle(@Field("id") id: String): Observable<NewBaseBean<Any>>


    /**
     * 用户发表过的资讯或动态列表
     */
    @GET("api/3dm-community/user/info/{id}")
    fun getUserPublications(
        @Path("id") id: String,
        @Query("type") type: String,
        @Query("page") page: Int,
    ): Observable<NewBaseBean<UserPublishCommunityBean>>


    /**
     * 查看更多攻略
     */
    @GET("api/3dm-community/community/{id}/gl/list")
    fun getCommunityArticles(
        @Path("id") id: String,
        @Query("page") page: Int,
    ): Observable<NewBaseBean<ArticleListBean>>


    /**
     * 查看更多资讯
     */
    @GET("api/3dm-community/community/{id}/news/list")
    fun getCommunityNews(
        @Path("id") id: String,
        @Query("page") page: Int,
    ): Observable<NewBaseBean<ArticleListBean>>


    /**
     * 查看热门话题详情
     */
    @GET("api/3dm-community/community/{id}/top/list")
    fun getCommunityTopActivities(@Path("id") id: String): Observable<NewBaseBean<List<CommunityCommunityTopActivityBean>>>


    /**
     * 社交分享-记录转发
     */
    @POST("api/3dm-community/user/share/record")
    fun recordShare(@Body params: RequestBody): Observable<NewBaseBean<Map<String, String>?>>


    /**
     * UGC用户内容查询
     */
    @GET("api/3dm-game-work/review/{userId}/list")
    fun getUserReviews(
        @Path("userId") id: String,
        @Query("page") page: Int,
    ): Observable<NewBaseBean<UserPublishCommunityBean>>


    /**
     * 删除游戏评论
     */
    @POST("api/3dm-game-work/review/delete/{reviewId}")
    fun deleteReview(@Path("reviewId") reviewId: String): Observable<NewBaseBean<Any>>


    /**
     * 获取广场专题总览
     */
    @GET("/api/3dm-community/community/hot-square")
    fun getHotSquare(): Observable<NewBaseBean<CommunitySquareBean?>>


    /**
     * 根据专题id查询专题下内容
     */
    @GET("/api/3dm-community/community/{typeId}/square")
    fun getSquareByType(
        @Path("typeId") type: Long,
        @Query("page") page: Int,
        @Query("size") size: Int,
    ): Observable<NewBaseBean<CommunitySquareTypeBeanItem>>


    /**
     * 获取用户内容审核状态
     */
    @GET("/api/3dm-community/user/content/status")
    fun getContentVerifyStatus(
        @Query("contentId") contentId: Long,
        @Query("contentTypeId") contentTypeId: Int,
    ): Observable<NewBaseBean<ArticleVerifyStatusBean>>


    /**
     * 查询你知我猜问答列表
     */
    @GET("/api/3dm-community/quiz/items")
    fun getQuizItems(): Observable<NewBaseBean<List<HomeFindTopBean.QcBean>>>

    /** 论坛子版块的帖子列表 */
    @FormUrlEncoded
    @POST("wapapp/getbbstopiclist")
    fun getBbsTopicList(
        @Field("token") token: String?,
        @Field("fid") plateId: Int,
        @Field("page") page: Int
    ): Observable<NewBaseBean<BBSSubTypeListDataBean>>
}
