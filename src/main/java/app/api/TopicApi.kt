package app.api

import com.evsazo.game.api.beans.BaseBean
import com.evsazo.game.api.beans.splash.NewTopTabsBean
import com.evsazo.game.api.beans.splash.SplashDynamicBean
import com.evsazo.game.api.beans.topic.DynamicDetailBean
import com.evsazo.game.api.beans.topic.DynamicReplyBean
import com.evsazo.game.api.beans.topic.TopicDetailBean
import com.evsazo.game.api.beans.topic.TopicListBean
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/** The older wapapp calls of the tab editor, the topic and moment screens and the game-forum post detail; each takes the user's token as a form field. */
interface TopicApi {
    /** 首页tab列表 */
    @FormUrlEncoded
    @POST("wapapp/getusertabs")
    fun getTabs(@Field("token") token: String?, @Field("type") type: Int): Call<NewTopTabsBean>

    /** 保存tab顺序: aids in the new order, comma separated */
    @FormUrlEncoded
    @POST("wapapp/saveusertabs")
    fun saveTabs(@Field("token") token: String?, @Field("aids") aids: String): Call<BaseBean>

    /** 话题列表: order is "new" or "hot" */
    @FormUrlEncoded
    @POST("wapapp/gettopiclist")
    fun getTopicList(@Field("token") token: String?, @Field("page") page: Int, @Field("order") order: String): Call<TopicListBean>

    /** 话题详情 */
    @FormUrlEncoded
    @POST("wapapp/gettopicinfo")
    fun getTopicDetail(@Field("token") token: String?, @Field("topic_id") topicId: Int): Call<TopicDetailBean>

    /** 话题下的动态 */
    @FormUrlEncoded
    @POST("wapapp/gettopicdynamiclist")
    fun getTopicDynamics(
        @Field("token") token: String?, @Field("topic_id") topicId: Int, @Field("page") page: Int, @Field("order") order: String
    ): Call<SplashDynamicBean>

    /** 删除动态 */
    @FormUrlEncoded
    @POST("wapapp/deldynamic")
    fun deleteDynamic(@Field("token") token: String?, @Field("dynamic_id") dynamicId: Int): Call<BaseBean>

    /** 动态点赞: type 1 likes, 2 takes the like back */
    @FormUrlEncoded
    @POST("wapapp/zandynamic")
    fun zanDynamic(@Field("token") token: String?, @Field("dynamic_id") dynamicId: String, @Field("type") type: Int): Call<BaseBean>

    /** 动态详情 */
    @FormUrlEncoded
    @POST("wapapp/getdynamicinfo")
    fun getDynamicInfo(@Field("token") token: String?, @Field("dynamic_id") dynamicId: Int): Call<DynamicDetailBean>

    /** 动态的回复 */
    @FormUrlEncoded
    @POST("wapapp/getdynamicreplylist")
    fun getDynamicReplies(@Field("token") token: String?, @Field("dynamic_id") dynamicId: Int, @Field("page") page: Int): Call<DynamicReplyBean>

    /** 回复点赞: type 1 likes, 2 takes the like back */
    @FormUrlEncoded
    @POST("wapapp/zandynamicreply")
    fun zanDynamicReply(
        @Field("token") token: String?, @Field("dynamic_id") dynamicId: Int, @Field("reply_id") replyId: Int, @Field("type") type: Int
    ): Call<BaseBean>

    /** 回复动态: reply_id 0 comments on the moment itself */
    @FormUrlEncoded
    @POST("wapapp/adddynamicreply")
    fun addDynamicReply(
        @Field("token") token: String?, @Field("dynamic_id") dynamicId: Int, @Field("reply_id") replyId: Int, @Field("content") content: String
    ): Call<BaseBean>

    /** 论坛帖子的评论 */
    @FormUrlEncoded
    @POST("wapapp/getunitycommentlist")
    fun getUnityComments(@Field("token") token: String?, @Field("unitypost_id") postId: Int, @Field("page") page: Int): Call<DynamicReplyBean>

    /** 是否关注帖子作者 */
    @FormUrlEncoded
    @POST("wapapp/getunityfollow")
    fun getUnityFollow(@Field("token") token: String?, @Field("unitypost_id") postId: Int): Call<BaseBean>

    /** 关注帖子作者: type "1" follows, anything else stops */
    @FormUrlEncoded
    @POST("wapapp/unityfollow")
    fun followUnity(@Field("token") token: String?, @Field("unitypost_id") postId: Int, @Field("type") type: String?): Call<BaseBean>

    /** 评论点赞: type 1 likes, 2 takes the like back */
    @FormUrlEncoded
    @POST("wapapp/zanunitycomment")
    fun zanUnityComment(@Field("token") token: String?, @Field("comment_id") commentId: Int, @Field("type") type: Int): Call<BaseBean>

    /** 评论帖子: comment_id 0 comments on the post itself */
    @FormUrlEncoded
    @POST("wapapp/addunitycomment")
    fun addUnityComment(
        @Field("token") token: String?, @Field("unitypost_id") postId: Int, @Field("comment_id") commentId: Int, @Field("content") content: String
    ): Call<BaseBean>
}
