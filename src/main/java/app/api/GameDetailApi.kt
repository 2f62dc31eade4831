package app.api

import com.evsazo.game.api.beans.BaseBean
import com.evsazo.game.api.beans.game.GameCommentBean
import com.evsazo.game.api.beans.game.GongLveHomeBean
import com.evsazo.game.api.beans.game.GameReplyRecommendBean
import com.evsazo.game.api.beans.splash.ArticleFavoriteStateBean
import io.reactivex.rxjava3.core.Observable
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * The old game screens' wapapp calls: the game detail (GameDetailVm: favorite state and actions, comments and
 * replies, its tabs' rows), the single-player "more games" list (DanJiVm)
 * and the thematic games list (GongLveVm).
 */
interface GameDetailApi {
    @FormUrlEncoded
    @POST("wapapp/gameaction")
    fun gameAction(@Field("operation_type") operationType: String?, @Field("arcurl") arcurl: String, @Field("tagid") tagid: Int,
                   @Field("aid") aid: Int, @Field("showtype") showtype: Int, @Field("compare") compare: String?): Observable<BaseBean>

    @FormUrlEncoded
    @POST("wapapp/articleaction")
    fun articleAction(@Field("operation_type") operationType: String?, @Field("arcurl") arcurl: String, @Field("tagid") tagid: Int,
                      @Field("aid") aid: Int, @Field("showtype") showtype: Int, @Field("compare") compare: String?): Observable<BaseBean>

    @FormUrlEncoded
    @POST("wapapp/getfavoritestate")
    fun queryFavoriteState(@Field("token") token: String?, @Field("arcurl") arcurl: String?, @Field("id") commentId: Int): Observable<ArticleFavoriteStateBean>

    @FormUrlEncoded
    @POST("wapapp/getcommentlist")
    fun requestComments(@Field("newsid") newsId: String?, @Field("order") orderField: String?, @Field("pagesize") pageSize: Int,
                        @Field("page") pageIndex: Int, @Field("id") commentId: Int, @Field("os") os: Int, @Field("uid") accountId: Int): Observable<GameCommentBean>

    @FormUrlEncoded
    @POST("wapapp/getreplylist")
    fun getReplyList(@Field("token") token: String?, @Field("time") time: Int, @Field("add_str") addStr: String, @Field("sign") sign: String,
                     @Field("id") commentId: Int, @Field("page") page: Int, @Field("pagesize") pageSize: Int): Observable<GameReplyRecommendBean>

    /** A comment or reply of a page liked (value 1) or unliked (2). */
    @FormUrlEncoded
    @POST("wapapp/replyaction")
    fun fabulousReplyAction(@Field("token") token: String?, @Field("id") cid: Int, @Field("arcurl") arcurl: String?, @Field("value") value: Int): Observable<BaseBean>

    /** A reply to the comment id of the page arcurl, answering its reply reply_id (0: the comment itself). */
    @FormUrlEncoded
    @POST("wapapp/addgamereply")
    fun sendReply(@Field("token") token: String?, @Field("time") time: Int, @Field("add_str") addStr: String, @Field("sign") sign: String,
                  @Field("arcurl") arcurl: String, @Field("id") commentId: Int, @Field("reply_id") replyId: Int, @Field("content") content: String): Call<BaseBean>

    /** The rows of one tab of the old game detail (strategy, game, mode, video, news, community) for the game aid. */
    @FormUrlEncoded
    @POST("wapapp/gamedetailtab")
    fun getTabList(@Field("token") token: String?, @Field("aid") aid: Int, @Field("tab") tab: String): Observable<GameDetailTabBean>

    /** One page of the single-player games of a type. */
    @FormUrlEncoded
    @POST("wapapp/djlist")
    fun getDjList(@Field("token") token: String?, @Field("time") time: Int?, @Field("add_str") addStr: String?, @Field("sign") sign: String?,
                  @Field("page") page: Int, @Field("type") type: Int): Call<DjListBean>

    /** One page of the thematic games list, with the user's favorite flag on each. */
    @FormUrlEncoded
    @POST("wapapp/thematicgame")
    fun getThematicGames(@Field("token") token: String?, @Field("time") time: Int?, @Field("add_str") addStr: String?, @Field("sign") sign: String?,
                         @Field("page") page: Int, @Field("type") type: Int): Call<GongLveHomeBean>

    @FormUrlEncoded
    @POST("wapapp/fabulousreply")
    fun fabulousReply(@Field("arcurl") arcurl: String?, @Field("compare") compare: String?, @Field("aid") aid: Int,
                      @Field("category") category: Int?, @Field("type") loadType: Int): Observable<BaseBean>
}

class GameDetailTabBean(val data: List<Row>?) : BaseBean() {
    class Row(val title: String?)
}

class DjListBean(val data: Data) : BaseBean() {
    class Data(val totalPage: Int, val list: List<Game>)

    class Game(val aid: String, val arcurl: String, val litpic: String, val showtype: Int, val title: String?)
}
