/*
 * Declares the account and social endpoints used through Retrofit: SMS, password and one-click
 * login, registration, logout and account cancellation, phone binding, profile reads and edits,
 * privacy and blacklist settings, reports, comments, community follows, user follows and fans,
 * feedback and the version check. Most calls are form-encoded posts to wapapp paths that begin
 * with the same four fields, token, time, add_str and sign, which the caller fills in for each
 * request. Three return styles coexist: Call objects, RxJava Observables of NewBaseBean, and
 * suspend functions returning DataResult, so each caller must use the matching mechanism. The
 * interface holds no state and sets no call order.
 */
package app.api

import com.evsazo.game.api.beans.BaseBean
import com.evsazo.game.api.beans.NewBaseBean
import com.evsazo.game.api.beans.my.FollowCommunityBean
import com.evsazo.game.api.beans.personalCenter.AppInfo
import com.evsazo.game.api.beans.personalCenter.BlackStatusBean
import com.evsazo.game.api.beans.personalCenter.BlackUserBean
import com.evsazo.game.api.beans.personalCenter.EditUserBean
import com.evsazo.game.api.beans.personalCenter.LoginBean
import com.evsazo.game.api.beans.personalCenter.LoginUserBaseBean
import com.evsazo.game.api.beans.personalCenter.PrivacyBean
import com.evsazo.game.api.beans.personalCenter.ReportTypeBean
import com.evsazo.game.api.beans.personalCenter.SendSmsBean
import com.evsazo.game.api.beans.personalCenter.UpLoadBackImageBean
import com.evsazo.game.api.beans.personalCenter.UserCenterInfo
import com.evsazo.game.api.beans.personalCenter.UserDataBean
import com.evsazo.game.api.beans.personalCenter.UserFansBean
import com.evsazo.game.api.beans.personalCenter.UserFollowsBean
import com.evsazo.game.busibase.pop.http.common.DataResult
import io.reactivex.rxjava3.core.Observable
import retrofit2.Call
import retrofit2.http.FormUrlEncoded
import retrofit2.http.Field
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.Part
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Body
import okhttp3.MultipartBody
import okhttp3.RequestBody

interface UserApi {

    /** 登录 */
    @FormUrlEncoded
    @POST("wapapp/loginonesms")
    fun loginOneSms(
        @Field("token") token: String?,
        @Field("time") time: Int?,
        @Field("add_str") addstr: String?,
        @Field("sign") sign: String?,
        @Field("app_version") app_version: String?,
        @Field("mobile") phoneNumber: String?,
        @Field("code") code: String?
    ): Call<LoginBean>

    /** 账号密码登录 */
    @FormUrlEncoded
    @POST("wapapp/login")
    fun login(
        @Field("token") token: String?,
        @Field("time") time: Int?,
        @Field("add_str") addstr: String?,
        @Field("sign") sign: String?,
        @Field("mobile") mobile: String?,
        @Field("password") password: String?
    ): Call<LoginBean>

    /** 注册 */
    @FormUrlEncoded
    @POST("wapapp/register")
    fun register(
        @Field("token") token: String?,
        @Field("time") time: Int?,
        @Field("add_str") addstr: String?,
        @Field("sign") sign: String?,
        @Field("mobile") mobile: String?,
        @Field("password") password: String?,
        @Field("code") code: String?
    ): Call<LoginBean>

    /** 发送短信 */
    @FormUrlEncoded
    @POST("wapapp/newsendsms")
    fun sendSms(
        @Field("token") token: String?,
        @Field("time") time: Int?,
        @Field("add_str") addstr: String?,
        @Field("sign") sign: String?,
        @Field("mobile") phoneNumber: String?,
        @Field("app_version") app_version: String?,
        @Field("act") act: Int
    ): Call<SendSmsBean>

    /** 获取用户信息 */
    @FormUrlEncoded
    @POST("wapapp/getloginuser")
    fun getLoginUser(
        @Field("token") token: String?,
        @Field("time") time: Int?,
        @Field("add_str") addstr: String?,
        @Field("sign") sign: String?
    ): Call<UserDataBean>

    /** 修改用户背景图 */
    @Multipart
    @POST("wapapp/editusertopimg")
    fun editUserTopImage(
        @Part body: List<MultipartBody.Part>
    ): Call<UpLoadBackImageBean>

    /** 修改用户数据 */
    @Multipart
    @POST("wapapp/editbaseuser")
    fun editBaseUser(
        @Part body: List<MultipartBody.Part>
    ): Call<EditUserBean>

    /** 用户中心信息 */
    @FormUrlEncoded
    @POST("wapapp/getuserinfo")
    fun getUserInfo(
        @Field("token") token: String?,
        @Field("time") time: Int?,
        @Field("add_str") addstr: String?,
        @Field("sign") sign: String?,
        @Field("uid") uid: Int
    ): Call<UserCenterInfo>

    /** 修改绑定手机 */
    @FormUrlEncoded
    @POST("wapapp/newchgbindmobile")
    fun changeBindMobile(
        @Field("token") token: String?,
        @Field("time") time: Int?,
        @Field("add_str") addstr: String?,
        @Field("sign") sign: String?,
        @Field("mobile") mobile: String?,
        @Field("code") code: String?,
        @Field("app_version") app_version: String?,
    ): Call<BaseBean>

    /** 设置登录密码（手机验证码） */
    @FormUrlEncoded
    @POST("wapapp/resetpwd")
    fun resetPassword(
        @Field("token") token: String?,
        @Field("time") time: Int?,
        @Field("add_str") addstr: String?,
        @Field("sign") sign: String?,
        @Field("mobile") mobile: String?,
        @Field("code") code: String?,
        @Field("password") password: String?,
    ): Call<BaseBean>

    /** 注销账号 */
    @FormUrlEncoded
    @POST("wapapp/canceluser")
    fun cancelUser(
        @Field("token") token: String?,
        @Field("time") time: Int?,
        @Field("add_str") addstr: String?,
        @Field("sign") sign: String?,
        @Field("code") code: String?,
        @Field("app_version") app_version: String?,
    ): Call<BaseBean>

    /** 修改绑定手机_验证旧手机 */
    @FormUrlEncoded
    @POST("wapapp/chgbindoldmobile")
    fun changeOldMobile(
        @Field("token") token: String?,
        @Field("time") time: Int?,
        @Field("add_str") addstr: String?,
        @Field("sign") sign: String?,
        @Field("app_version") app_version: String?,
        @Field("code") code: String?,
    ): Call<LoginBean>

    /** 登出 */
    @FormUrlEncoded
    @POST("wapapp/logout")
    fun logout(
        @Field("token") token: String?,
        @Field("time") time: Int?,
        @Field("add_str") addstr: String?,
        @Field("sign") sign: String?,
    ): Call<BaseBean>

    /** 一键登录 */
    @FormUrlEncoded
    @POST("wapapp/mobloginoneclick")
    fun loginOneClick(
        @Field("token") token: String?,
        @Field("time") time: Int?,
        @Field("add_str") addstr: String?,
        @Field("sign") sign: String?,
        @Field("app_version") app_version: String?,
        @Field("login_token") login_token: String?,
        @Field("op_token") op_token: String?,
        @Field("operator") operator: String?
    ): Call<LoginBean>

    /** 设置-黑名单 */
    @FormUrlEncoded
    @POST("wapapp/setuserblack")
    fun setUserBlack(
        @Field("token") token: String?,
        @Field("time") time: Int?,
        @Field("add_str") addstr: String?,
        @Field("sign") sign: String?,
        @Field("uid") uid: Int,
        @Field("type") type: String?
    ): Call<BaseBean>

    /** 设置-黑名单列表 */
    @FormUrlEncoded
    @POST("wapapp/getuserblacklist")
    fun getUserBlackList(@Field("token") token: String?, @Field("page") page: Int): Call<BlackUserBean>

    /** 动态隐私设置 */
    @FormUrlEncoded
    @POST("wapapp/getprivacy")
    fun getPrivacySettings(
        @Field("token") token: String?,
        @Field("time") time: Int?,
        @Field("add_str") addstr: String?,
        @Field("sign") sign: String?
    ): Call<PrivacyBean>

    /** 修改一项动态隐私设置（type: dynamic / shop_dynamic / fans_follow） */
    @FormUrlEncoded
    @POST("wapapp/setprivacy")
    fun setPrivacy(@Field("token") token: String?, @Field("type") type: String, @Field("value") value: Int): Call<BaseBean>

    /** 绑定手机 */
    @FormUrlEncoded
    @POST("wapapp/bindmobile")
    fun bindMobile(
        @Field("token") token: String?,
        @Field("time") time: Int?,
        @Field("add_str") addstr: String?,
        @Field("sign") sign: String?,
        @Field("mobile") mobile: String?,
        @Field("code") code: String?
    ): Call<BaseBean>

    /** 校验短信验证码（找回密码） */
    @FormUrlEncoded
    @POST("wapapp/checksmscode")
    fun checkSmsCode(
        @Field("token") token: String?,
        @Field("time") time: Int?,
        @Field("add_str") addstr: String?,
        @Field("sign") sign: String?,
        @Field("mobile") mobile: String?,
        @Field("code") code: String?
    ): Call<BaseBean>

    /** 用户黑名单状态 */
    @FormUrlEncoded
    @POST("wapapp/getblackstatus")
    fun getBlackStatus(
        @Field("token") token: String?,
        @Field("time") time: Int?,
        @Field("add_str") addstr: String?,
        @Field("sign") sign: String?,
        @Field("uid") uid: Int
    ): Call<BlackStatusBean>

    /** 举报原因 */
    @FormUrlEncoded
    @POST("wapapp/getreporttype")
    fun getReportTypes(
        @Field("token") token: String?,
        @Field("time") time: Int?,
        @Field("add_str") addstr: String?,
        @Field("sign") sign: String?
    ): Call<ReportTypeBean>

    /** 举报: type names what is reported (article page, community, comment, moment, user, bbs); id, reply_id or url name it */
    @FormUrlEncoded
    @POST("wapapp/report")
    fun report(
        @Field("token") token: String?,
        @Field("time") time: Int?,
        @Field("add_str") addstr: String?,
        @Field("sign") sign: String?,
        @Field("type") type: String,
        @Field("id") id: String?,
        @Field("reply_id") replyId: String?,
        @Field("content") content: String?,
        @Field("reason") reason: Int
    ): Call<BaseBean>

    /** 游戏社区评论: contentType is what is commented on, commentID the comment answered (0 for none) */
    @FormUrlEncoded
    @POST("wapapp/addcomment")
    fun addComment(
        @Field("content") content: String?,
        @Field("time") time: Int?,
        @Field("add_str") addstr: String?,
        @Field("sign") sign: String?,
        @Field("content_type") contentType: Int,
        @Field("comment_id") commentId: Int
    ): Observable<NewBaseBean<Any>>

    /** 随机昵称 */
    @FormUrlEncoded
    @POST("wapapp/getrandomnickname")
    fun getRandomNickname(
        @Field("token") token: String?,
        @Field("time") time: Int?,
        @Field("add_str") addstr: String?,
        @Field("sign") sign: String?,
    ): Observable<NewBaseBean<Map<String,String>>>

    /** 关注社区 */
    @FormUrlEncoded
    @POST("api/3dm-community/community/follow")
    fun followCommunity(
        @Field("communityId") communityId: String
    ) : Call<BaseBean>

    /** 获取关注社区 */
    @GET("api/3dm-community/community/follower/{uid}")
    fun getCommunityFollowers(
        @Path("uid") uid: String,
        @Query("page") page: Int
    ): Call<FollowCommunityBean>


    /** 取消关注社区 */
    @FormUrlEncoded
    @POST("api/3dm-community/community/follow/cancel")
    fun cancelFollowCommunity(
        @Field("communityId") communityId: String
    ) : Call<BaseBean>

    /** 获取用户信息 - 获取用户基础信息 */
    @FormUrlEncoded
    @POST("wapapp/getloginbaseuser")
    fun getLoginBaseUser(
        @Field("token") token: String?,
        @Field("time") time: Int?,
        @Field("add_str") addstr: String?,
        @Field("sign") sign: String?
    ): Call<LoginUserBaseBean>

    /**
     * As a suspend function, this runs the request when the coroutine calls it and returns the
     * decoded DataResult directly. It throws instead of returning when the request fails or the
     * response code is not successful, so a caller must catch those exceptions. The user id goes
     * into the path, and page and size go into the query. Each element of sort becomes its own
     * sort parameter, so arrayOf("a", "b") yields sort=a&sort=b, and a null array sends no sort
     * parameter at all.
     */
    @GET("api/3dm-member/{userId}/follow/list")
    suspend fun getUserFollows(
        @Path("userId") userId: Int,
        @Query("page") page: Int,
        @Query("size") size: Int,
        @Query("sort") sort: Array<String>?
    ): DataResult<UserFollowsBean>

    /**
     * The target user's id travels as a query parameter, not in a body, and Retrofit still sends
     * the POST, with an empty body. The payload type is Any, so the payload is not bound to any
     * bean, and the caller reads only what DataResult itself exposes. Like the other suspend calls
     * here, network and HTTP failures arrive as thrown exceptions rather than as a returned
     * result.
     */
    @POST("api/3dm-member/follow")
    suspend fun followUser(@Query("userId") userId: Int): DataResult<Any>

    /**
     * Undoes followUser with the same request shape: the user id as a query parameter on a POST
     * with an empty body, an untyped DataResult payload, and failures thrown from the suspend
     * call.
     */
    @POST("api/3dm-member/follow/cancel")
    suspend fun cancelFollowUser(@Query("userId") userId: Int): DataResult<Any>

    /**
     * Takes no signing fields and is not suspend. Unlike the member calls, it returns the Observable
     * wrapper.
     */
    @GET("api/3dm-user/versions/info")
    fun getAppVersionInfo(): Observable<NewBaseBean<AppInfo>>

    /**
     * Mirrors getUserFollows for the fans list. The path layout is the same with fans in place of
     * follow, paging works the same way, and sort is again repeated once per element or omitted
     * when null. The response decodes into UserFansBean, and the suspend call throws on failure.
     */
    @GET("api/3dm-member/{userId}/fans/list")
    suspend fun getUserFans(
        @Path("userId") userId: Int,
        @Query("page") page: Int,
        @Query("size") size: Int,
        @Query("sort") sort: Array<String>?
    ): DataResult<UserFansBean>

    /**
     * Sends the RequestBody exactly as the caller built it, so the caller fixes its media type and
     * content. The response payload is untyped, and as a suspend call it throws on network or HTTP
     * failure instead of returning.
     */
    @POST("api/3dm-member/feedback/save")
    suspend fun saveFeedback(@Body body: RequestBody): DataResult<Any>

}
