package app.api

import com.evsazo.game.api.beans.BaseBean
import com.evsazo.game.api.beans.splash.NewTopTabsBean
import com.evsazo.game.api.beans.splash.SplashDynamicBean
import com.evsazo.game.api.beans.topic.TopicDetailBean
import com.evsazo.game.api.beans.topic.TopicListBean
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/** The older wapapp calls of the tab editor and the topic screens; each takes the user's token as a form field. */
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
}
