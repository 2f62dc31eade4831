/*
 * Declares, as a Retrofit service, the HTTP endpoints the app uses at startup and on its search
 * page: sign-in and lottery sign status, interest categories, the splash ad, app configuration and
 * popups, search results and suggestions, and saving user operation records. Retrofit builds the
 * implementation from the annotations, so each method only fixes a verb, a path, its parameters
 * and a response type. Two call styles are mixed: a Call, which the caller runs with execute or
 * enqueue, and an RxJava Observable of NewBaseBean, which sends its request when subscribed. The
 * interface keeps no state and sets no call order.
 */
package app.api

import com.evsazo.game.api.beans.BaseBean
import com.evsazo.game.api.beans.NewBaseBean
import com.evsazo.game.api.beans.SplashAdBean
import com.evsazo.game.api.beans.game.HomeGameHotBean
import com.evsazo.game.api.beans.game.SearchSteategyNewstBean
import com.evsazo.game.api.beans.splash.AppConfigBean
import com.evsazo.game.api.beans.splash.AppLotteryBean
import com.evsazo.game.api.beans.splash.AppSignInBean
import com.evsazo.game.api.beans.splash.HobbyDataBean
import com.evsazo.game.api.beans.splash.HobbyTypeBean
import com.evsazo.game.api.beans.splash.SearchPageGameNewsBean
import com.evsazo.game.busibase.pop.http.body.resp.ContentItem
import io.reactivex.rxjava3.core.Observable
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.Body
import okhttp3.RequestBody

/**
 * Paths without a leading slash resolve against the base URL, including any path segment it has,
 * while the one path here that starts with a slash resolves from the host root instead. A returned
 * Call can run only once, so a retry needs clone(). RequestBody parameters are sent unchanged, so
 * the caller chooses the media type and serializes the content. A null payAmount is left out of
 * the query string rather than sent empty.
 */
interface AppConfigApi {

    /** 获取签到信息 */
    @GET("api/3dm-member/sign/info")
    fun getSignInInfo(): Call<AppSignInBean>

    /** 获取爱好类型信息 */
    @GET("api/3dm-member/api/community/category/info")
    fun getHobbyTypeInfo(): Observable<NewBaseBean<HobbyTypeBean>>

    /** 获取爱好类型列表信息 */
    @POST("api/3dm-member/api/community/category/list")
    fun getCommunityCategoryList(
        @Body json: RequestBody
    ): Observable<NewBaseBean<HobbyDataBean>>

    /** APP获取闪屏广告 */
    @GET("api/3dm-community/adverts/full/screen/info")
    @Headers("CONNECT_TIMEOUT:3", "READ_TIMEOUT:3", "WRITE_TIMEOUT:3")
    fun getSplashAd(): Observable<NewBaseBean<SplashAdBean>>

    /** 搜索页面信息 */
    @GET("api/3dm-game-work/search/index")
    fun getSearchIndex():Call<SearchPageGameNewsBean>

    /** 统一保存用户操作记录 */
    @POST("api/3dm-activities/user/operation-record/save")
    fun saveOperationRecord(@Body body : RequestBody): Call<BaseBean>

    /** 搜索游戏 */
    @GET("api/3dm-game-work/wiki/search/list")
    fun searchGames(
        @Query("query") keyWord: String,
        @Query("page") page: Int,
        @Query("size") size: Int
    ): Observable<NewBaseBean<HomeGameHotBean>>

    /** 搜索最新相关游戏攻略 */
    @GET("api/3dm-game-work/wiki/search/last/game-guide")
    fun searchGameGuides(
        @Query("query") keyWord: String,
        @Query("page") page: Int
    ): Observable<NewBaseBean<SearchSteategyNewstBean>>

    /** 搜索页面推荐词 */
    @GET("api/3dm-game-work/search/game/list")
    fun getSearchGameList(@Query("keyword") keyWord: String): Observable<NewBaseBean<List<String>>>

    /** 保存爱好类型信息 */
    @POST("api/3dm-member/api/community/category/save")
    fun saveCommunityCategory(@Body json: RequestBody): Observable<NewBaseBean<HobbyTypeBean>>

    /** 获取APP抽奖签到信息 */
    @POST("api/3dm-activities/lottery/sign/app")
    fun getLotterySign(): Call<AppLotteryBean>

    /** 获取APP配置信息 */
    @GET("api/3dm-community/config/info")
    fun getAppConfig(): Observable<NewBaseBean<AppConfigBean>>

    /** 上传渠道信息 */
    @POST("/api/3dm-member/members/upload/channel/info")
    fun getUploadChannelInfo(@Query("cvType") cvType: Int, @Query("payAmount") payAmount : String?): Observable<NewBaseBean<String>>

    /** 获取APP弹窗列表 */
    @GET("api/3dm-community/config/v2/popups/info")
    fun getPopups(): Observable<NewBaseBean<MutableList<ContentItem>>>
}
