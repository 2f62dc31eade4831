/*
 * Declares home-screen endpoints: hot-sell config, common tabs, recommendation and
 * followed-content feeds, banners, topic contents, QR-code confirmation, a news review list and
 * quiz sharing. The Observable methods send only on subscribe. The two suspend methods return
 * DataResult directly and throw on transport or non-2xx failure. Paths starting with a slash
 * resolve from the host root, and the rest from the base URL's path.
 */
package app.api

import com.evsazo.game.api.beans.NewBaseBean
import com.evsazo.game.api.beans.community.CommunityCommentListBean
import com.evsazo.game.api.beans.splash.CommonTabsBean
import com.evsazo.game.api.beans.splash.HomeFindTopBean
import com.evsazo.game.api.beans.splash.HomeHotGameType
import com.evsazo.game.api.beans.splash.HomeRecommendBean
import com.evsazo.game.api.beans.splash.PreviewListBean
import com.evsazo.game.api.beans.splash.TopicDetailsListBean
import com.evsazo.game.busibase.pop.http.body.resp.BannerPageListBean
import com.evsazo.game.busibase.pop.http.common.DataResult
import io.reactivex.rxjava3.core.Observable
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Url

@JvmSuppressWildcards
interface HomeApi {
    @GET("api/3dm-game-work/hot/sell/model/config")
    fun hotSellConfig(): Observable<NewBaseBean<HomeHotGameType>>

    @GET("api/3dm-community/common-tab/app/tabs")
    fun mainCommonTabs(): Observable<NewBaseBean<List<CommonTabsBean>>>

    @GET
    fun hotRecommendPage(@Url url: String, @Query("page") page: Int): Observable<NewBaseBean<List<HomeRecommendBean>>>

    @GET("api/3dm-community/user/focused-contents")
    fun getFocusContent(@Query("page") page: Int): Observable<NewBaseBean<CommunityCommentListBean>>

    @GET("/api/3dm-community/banners")
    fun getBanners(@Query("scopeType") type: Int, @Query("page") page: Int): Observable<NewBaseBean<BannerPageListBean>>

    @GET("/api/3dm-community/topic/{id}/contents")
    fun topicContents(
        @Path("id") id: Long,
        @Query("page") page: Int,
        @Query("size") size: Int,
        @Query("sortType") sortType: Int
    ): Observable<NewBaseBean<TopicDetailsListBean>>

    /**
     * 首页发现页面配置
     */
    @GET("/api/3dm-community/index/recommend/config")
    fun getRecommendConfig(): Observable<NewBaseBean<HomeFindTopBean>>

    /**
     * This call and qrCodeEnsureLogin send the same qrCodeId as a GET query value and both return
     * an untyped string map.
     */
    @GET("api/3dm-member/members/qrcode/scan")
    fun qrCodeScan(@Query("qrCodeId") qrCodeId: String): Observable<NewBaseBean<Map<String, String>>>

    @GET("api/3dm-member/members/qrcode/ensure/login")
    fun qrCodeEnsureLogin(@Query("qrCodeId") qrCodeId: String): Observable<NewBaseBean<Map<String, String>>>

    /**
     * sort is an Array, sent as one repeated parameter per element. For example, ["a","b"] gives
     * sort=a&sort=b.
     */
    @GET("api/3dm-community/news/review/list")
    suspend fun getNewsReviewList(
        @Query("page") page: Int,
        @Query("size") size: Int,
        @Query("sort") sort: Array<String>
    ): DataResult<PreviewListBean>

    /**
     * A POST with resultId in the query and no body. DataResult<Any> leaves the returned data
     * untyped.
     */
    @POST("api/3dm-community/quiz/result/share")
    suspend fun shareQuizResult(@Query("resultId") id: String): DataResult<Any>
}
