/*
 * Declares RxJava3 Retrofit endpoints for community badges: showing or removing a badge, listing a
 * user's badges overall or by type, a detail summary, and a user's latest info for one badge. Each
 * returns a cold Observable of a NewBaseBean wrapper, so the request starts only when it is
 * subscribed.
 */
package app.api

import com.evsazo.game.api.beans.NewBaseBean
import com.evsazo.game.api.beans.my.BadgeByTypeDetailBean
import com.evsazo.game.api.beans.my.ReceiveBadgeBean
import io.reactivex.rxjava3.core.Observable
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * These paths have no leading slash, so Retrofit appends them to the base URL's path. The display
 * and remove calls put their badgeType argument into the {badgeId} segment and both return a list
 * of BadgeByTypeDetailBean.
 */
interface BadgeApi {
    /**
     * 显示徽章
     */
    @POST("api/3dm-member/community/badges/{badgeId}/display")
    fun displayBadge(@Path("badgeId") badgeType: Int): Observable<NewBaseBean<List<BadgeByTypeDetailBean>>>

    /**
     * 移除徽章
     */
    @POST("api/3dm-member/community/badges/{badgeId}/remove")
    fun removeBadge(@Path("badgeId") badgeType: Int): Observable<NewBaseBean<List<BadgeByTypeDetailBean>>>

    /**
     * 获取徽章列表
     */
    @GET("api/3dm-member/community/badges/{userId}/list")
    fun getBadgeList(@Path("userId") userId: Int?): Observable<NewBaseBean<ReceiveBadgeBean>>

    /**
     * 获取徽章详情统计
     */
    @GET("api/3dm-member/community/badges/{userId}/detail")
    fun getBadgeDetail(@Path("userId") userId: Int?): Observable<NewBaseBean<ReceiveBadgeBean>>

    /**
     * 获取用户最新徽章信息
     */
    @GET("api/3dm-member/community/badges/{userId}/{badgeId}/info")
    fun getLatestBadgeInfo(
        @Path("userId") userId: String,
        @Path("badgeId") badgeId: Int,
    ): Observable<NewBaseBean<ReceiveBadgeBean.UserLatestBadge>>

    /**
     * 按分类获取徽章列表
     */
    @GET("api/3dm-member/community/badges/{userId}/{badgeType}/list")
    fun getBadgeListByType(
        @Path("userId") userId: Int,
        @Path("badgeType") badgeType: Int,
    ): Observable<NewBaseBean<List<BadgeByTypeDetailBean>>>
}
