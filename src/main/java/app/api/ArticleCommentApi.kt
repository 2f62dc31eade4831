package app.api

import com.evsazo.game.api.beans.splash.ArticleCommentBean
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/** The comments of a legacy article page (named by its arcurl), signed like the other wapapp calls. */
interface ArticleCommentApi {
    @FormUrlEncoded
    @POST("wapapp/getarccomment")
    fun getComments(
        @Field("token") token: String?,
        @Field("time") time: Int?,
        @Field("add_str") addstr: String?,
        @Field("sign") sign: String?,
        @Field("arcurl") arcurl: String?,
        @Field("page") page: Int
    ): Call<ArticleCommentBean>

}
