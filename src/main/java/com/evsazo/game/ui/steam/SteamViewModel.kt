/*
 * Wraps Steam-related backend calls as cold Flows that run on Dispatchers.IO and report failures
 * as values, plus one RxJava path that posts a wishlist addition directly through OkHttp. Each
 * Flow method makes one MainApi call, wraps the result with ResourceHelper.fromDataResult, and on
 * any exception emits ResourceHelper.fromError instead of throwing; getSteamUserList instead
 * substitutes an empty player list. The wishlist path runs createAddToWishlist, then
 * emitAddToWishlist, then WishlistCallback, which parses the response with Gson and feeds the Rx
 * emitter. No method of this class emits to the three shared flows.
 */
package com.evsazo.game.ui.steam

import com.google.gson.Gson
import com.evsazo.game.base.BaseViewModel
import com.evsazo.game.busibase.pop.http.body.SteamWishListRefreshReq
import com.evsazo.game.busibase.pop.http.body.resp.SteamAccountInfo
import com.evsazo.game.busibase.pop.http.body.resp.SteamAchievementInfo
import com.evsazo.game.busibase.pop.http.body.resp.SteamFriendListBean
import com.evsazo.game.busibase.pop.http.body.resp.SteamGameListBean
import com.evsazo.game.busibase.pop.http.body.resp.SteamResponse
import com.evsazo.game.busibase.pop.http.body.resp.SteamResponseExt
import com.evsazo.game.busibase.pop.http.body.resp.SteamUserListSummary
import com.evsazo.game.utils.AppRepository
import java.io.IOException
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableEmitter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.withTimeout
import okhttp3.Call
import okhttp3.Callback
import okhttp3.FormBody
import okhttp3.Request
import okhttp3.Response
import app.net.MainApi
import resource.Resource
import resource.ResourceHelper
import io.reactivex.rxjava3.schedulers.Schedulers

class SteamViewModel : BaseViewModel() {

    /**
     * With no replay or buffer, a value emitted while nothing is collecting is dropped, and emit
     * suspends until every active collector has taken it.
     */
    val pendingFlow = MutableSharedFlow<Int>()

    val errorFlow = MutableSharedFlow<Int>()

    val accountFlow = MutableSharedFlow<SteamAccountInfo?>()

    /**
     * Bridges OkHttp's asynchronous callback to the Rx emitter, so both methods run on an OkHttp
     * dispatcher thread, not on the subscribing thread.
     */
    internal class WishlistCallback(private val emitter: ObservableEmitter<SteamResponseExt>) :
        Callback {
        override fun onFailure(call: Call, e: IOException) {
            emitter.onError(e)
            emitter.onComplete()
        }

        override fun onResponse(call: Call, response: Response) {
            try {
                val body = response.body
                if (body != null) {
                    // body.string() reads the whole body at once; malformed JSON throws inside the
                    // try and is reported through onError below.
                    emitter.onNext(Gson().fromJson(body.string(), SteamResponseExt::class.java))
                    emitter.onComplete()
                }
            } catch (e: Exception) {
                // Only the message survives here; the original exception type and stack trace are
                // not passed on.
                emitter.onError(Exception(e.message))
                emitter.onComplete()
            }
        }

    }

    fun createAddToWishlist(
        baseUrl: String?,
        cookies: String,
        appid: String
    ): Observable<SteamResponseExt> {
        // The Observable is cold, so each subscription builds and sends a separate POST request.
        return Observable.create { emitter: ObservableEmitter<SteamResponseExt> ->
            emitAddToWishlist(cookies, appid, baseUrl, emitter)
        }.subscribeOn(Schedulers.io())
    }

    companion object {

        private fun emitAddToWishlist(
            cookies: String,
            appid: String,
            baseUrl: String?,
            emitter: ObservableEmitter<SteamResponseExt>
        ) {

            // Pick the sessionid value out of the cookie header
            var sessionId = ""
            // For example, "a=1; sessionid=abc; b=2" yields the pair ["sessionid", "abc"], giving
            // sessionId "abc"; if several sessionid entries appear, the last one wins, and only
            // the text before a second "=" is kept.
            val cookiesList = cookies.split(";")
            cookiesList.forEach { cookie ->
                val nameAndValue = cookie.trim().split("=")
                if ("sessionid" == nameAndValue[0]) {
                    sessionId = nameAndValue[1]
                }
            }


            val client = AppRepository.getInstance().getOkHttpClient()
            val body = FormBody.Builder()
                .add("sessionid", sessionId)
                .add("appid", appid).build()
            // The request carries both the full cookie header and the sessionid copied into the
            // form body.
            val request: Request = Request.Builder()
                .removeHeader("Cookie")
                .addHeader("Cookie", cookies)
                .url(baseUrl ?: "https://store-relay.example/store/api/addtowishlist")
                .post(body)
                .build()
            // enqueue returns at once; the outcome reaches the emitter only through
            // WishlistCallback.
            client.newCall(request).enqueue(WishlistCallback(emitter))

        }
    }

    /**
     * catch intercepts only exceptions from upstream, including the API call, and flowOn moves
     * that call onto the IO dispatcher; the later methods follow the same pattern.
     */
    fun getSteamAccountInfo(): Flow<Resource<SteamAccountInfo>> {
        return flow {
            emit(ResourceHelper.fromDataResult(MainApi.instance().getSteamAccountInfo()))
        }.catch {
            emit(ResourceHelper.fromError(it))
        }.flowOn(Dispatchers.IO)
    }

    fun getSteamAchieveList(appid: Long): Flow<Resource<SteamAchievementInfo>> {
        return flow {
            emit(ResourceHelper.fromDataResult(MainApi.instance().getSteamAchievements(appid)))
        }.catch {
            emit(ResourceHelper.fromError(it))
        }.flowOn(Dispatchers.IO)
    }

    fun getSteamFriendList(): Flow<Resource<SteamFriendListBean>> {
        return flow {
            emit(ResourceHelper.fromDataResult(MainApi.instance().getSteamFriends()))
        }.catch {
            emit(ResourceHelper.fromError(it))
        }.flowOn(Dispatchers.IO)
    }

    // On timeout or failure an empty player list is emitted instead of an error
    fun getSteamUserList(url:String): Flow<SteamResponse<SteamUserListSummary>> {
        return flow {
            // The 10000 ms limit covers only the fetch; expiry throws
            // TimeoutCancellationException, which catch then handles.
            withTimeout(10000L) {
                emit(MainApi.instance().fetchSteamUserList(url))
            }
        }.catch {
            emit(SteamResponse(SteamUserListSummary(ArrayList())))
        }.flowOn(Dispatchers.IO)
    }

    /**
     * page and pageSize are passed to the API unchanged, with no bounds check here.
     */
    fun getSteamGameList(page: Int, pageSize: Int): Flow<Resource<SteamGameListBean>> {
        return flow {
            emit(
                ResourceHelper.fromDataResult(
                    MainApi.instance().getSteamUserGames(
                        page,
                        pageSize
                    )
                )
            )
        }.catch {
            emit(ResourceHelper.fromError(it))
        }.flowOn(Dispatchers.IO)
    }

    fun getSteamLoginAdd(type: Int): Flow<Resource<String>> {
        return flow {
            emit(ResourceHelper.fromDataResult(MainApi.instance().getSteamLoginUrl(type)))
        }.catch {
            emit(ResourceHelper.fromError(it))
        }.flowOn(Dispatchers.IO)
    }

    fun getSteamWishListLoginAddress(): Flow<Resource<Map<String, Any>>> {
        return flow {
            emit(ResourceHelper.fromDataResult(MainApi.instance().getSteamWishlistLoginInfo()))
        }.catch {
            emit(ResourceHelper.fromError(it))
        }.flowOn(Dispatchers.IO)
    }

    fun refreshWishList(
        cookie: String,
        appid: Int,
        sourceType: Int
    ): Flow<Resource<String>> {
        return flow {
            // Building the request inside the flow puts it on the IO dispatcher and under catch,
            // like the call itself.
            val req = SteamWishListRefreshReq(cookie, appid, sourceType)
            emit(ResourceHelper.fromDataResult(MainApi.instance().refreshSteamWishlist(req)))
        }.catch {
            emit(ResourceHelper.fromError(it))
        }.flowOn(Dispatchers.IO)
    }

    fun unBindSteam(steamid: String): Flow<Resource<String>> {
        return flow {
            // Like the other methods, a failed unbind surfaces as an error Resource rather than an
            // exception to the collector.
            emit(ResourceHelper.fromDataResult(MainApi.instance().unbindSteamAccount(steamid)))
        }.catch {
            emit(ResourceHelper.fromError(it))
        }.flowOn(Dispatchers.IO)
    }

}
