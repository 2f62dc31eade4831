/*
 * Declares the video comment endpoints for adding, listing, deleting and expanding replies. Every
 * path starts with a slash, so Retrofit resolves it from the host root and ignores any path in the
 * base URL.
 */
package app.api

import com.evsazo.game.api.beans.community.CommunityMoreReplyBean
import com.evsazo.game.api.beans.community.CommunityReplyListBean
import com.evsazo.game.api.beans.community.CommunityReplyReplyListBean
import com.evsazo.game.busibase.pop.http.body.resp.VideoDoResp
import com.evsazo.game.busibase.pop.http.common.DataResult
import io.reactivex.rxjava3.core.Observable
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Body
import okhttp3.RequestBody

interface VideoReplyApi {

    @POST("/api/3dm-community/videos/reply/add")
    fun addVideoReply(@Body body: RequestBody): Observable<DataResult<CommunityMoreReplyBean>>

    /**
     * This is the only suspend call here: it returns the DataResult directly and throws on
     * failure, while the other three methods return Observables that send their request when
     * subscribed.
     */
    @GET("/api/3dm-community/videos/reply/info/{videoId}")
    suspend fun getVideoReplyList(
        @Path("videoId") videoId: Long,
        @Query("page") page: Int,
        @Query("size") size: Int,
        @Query("type") type: Int
    ): DataResult<CommunityReplyListBean>

    @POST("/api/3dm-community/videos/reply/delete")
    fun deleteVideoReply(
        @Query("replyId") reply: Long
    ): Observable<DataResult<VideoDoResp>>


    @GET("/api/3dm-community/videos/reply/more/{id}")
    fun getVideoReplyMore(
        @Path("id") id: Long,
        @Query("page") page: Int,
        @Query("size") size: Int
    ): Observable<DataResult<CommunityReplyReplyListBean>>
}
