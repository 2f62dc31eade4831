/*
 * Loads account and game data for a Steam user and publishes each result through its own LiveData
 * field. Every fetch method first makes sure the shared RetrofitClient instance exists. Most
 * methods then build a SteamService against the Web API host or the store host, while the bound-id
 * lookup uses the client's accountService. Each request runs on the IO scheduler, delivers its
 * result on the main thread, and its subscription is handed to addDisposable. Errors go, depending
 * on the method, to messageText, a toast, an empty value or standard output, and no method waits
 * on another, so each call only overwrites its own field.
 */
package com.evsazo.game.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import com.google.gson.JsonObject
import com.evsazo.game.api.beans.game.account.Game
import com.evsazo.game.api.beans.game.account.SteamData
import com.evsazo.game.api.beans.game.account.SteamGameDetail
import com.evsazo.game.base.BaseViewModel
import com.evsazo.game.base.MyApplication
import com.evsazo.game.constant.Constant
import io.reactivex.rxjava3.schedulers.Schedulers
import com.evsazo.game.utils.RetrofitClient
import com.evsazo.game.utils.AppUtils
import app.util2.SecureUtils
import service.SteamService
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import toast.ToastUtil
import io.reactivex.rxjava3.internal.functions.Functions

class GameAccountVM: BaseViewModel() {

    val playerSummary = MutableLiveData<SteamData>()

    val playerList = MutableLiveData<List<SteamData>>()

    /**
     * Set to the bound id, or to an empty string when the account call fails or returns no usable
     * data, so observers receive a value in every case.
     */
    val steamId = MutableLiveData<String>()

    val pendingText = MutableLiveData<String>()

    val playerLevel = MutableLiveData<String>()

    val gameDetail = MutableLiveData<SteamGameDetail>()

    val gameList = MutableLiveData<List<Game>>()

    val storeInfo = MutableLiveData<JsonObject>()

    /**
     * Receives the exception message of failed summary, level, game-list and game-info calls;
     * player-list and store failures never write here.
     */
    val messageText = MutableLiveData<String>()

    val loadingFlag = MutableLiveData<Boolean>()

    /**
     * 获取玩家账号基本信息
     */
    fun fetchPlayerSummary(steamId: String?) {
        // The lock is taken only while the instance is null, and the second check inside it keeps
        // a thread that waited on the lock from replacing an instance another thread created
        // meanwhile.
        if (RetrofitClient.instance == null) {
            synchronized(Any::class.java) {
                if (RetrofitClient.instance == null) {
                    RetrofitClient.instance = RetrofitClient()
                }
            }
        }
        // On failure playerSummary keeps its last value and the error message goes to messageText.
        RetrofitClient.instance!!.getRetrofit("https://api.steampowered.com/").create(SteamService::class.java)?.run {
            // If the players array is empty, indexing element 0 throws inside the success
            // callback; RxJava's lambda subscriber then disposes and calls the error callback, so
            // the message ends up in messageText.
            getPlayerSummaries("YOUR_STEAM_API_KEY", steamId)?.run {
                addDisposable(
                    subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({ data ->
                            playerSummary.value = data.response.players[0]
                        }, {
                            messageText.value = it.message

                        }, Functions.EMPTY_ACTION)
                )
            }
        }
    }

    /**
     * 获取steam等级
     */
    fun fetchPlayerLevel(steamId: String?) {
        if (RetrofitClient.instance == null) {
            synchronized(Any::class.java) {
                if (RetrofitClient.instance == null) {
                    RetrofitClient.instance = RetrofitClient()
                }
            }
        }
        RetrofitClient.instance!!.getRetrofit("https://api.steampowered.com/").create(SteamService::class.java)?.run {
            // The level is posted as text, so a numeric level of 12 reaches observers as "12".
            getSteamLevel("YOUR_STEAM_API_KEY", steamId)?.run {
                addDisposable(
                    subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({ data ->
                            playerLevel.value = data.response.player_level.toString()
                        }, {
                            messageText.value = it.message

                        }, Functions.EMPTY_ACTION)
                )
            }
        }
    }

    /**
     * 获取用户绑定的steamId
     */
    fun fetchSteamId() {
        val accessToken = AppUtils.getSavedAccessToken()
        val nonce = SecureUtils.randomAlphanumeric()
        // Whole seconds since the epoch, truncated to Int; for example 1234567 ms gives 1234.
        val timestamp = (System.currentTimeMillis() / 1000).toInt()
        // The hashed text is the literal add_str= followed by the nonce, then time= and the
        // timestamp, then the sign key; with nonce ab12 and time 1234 it begins
        // add_str=ab12time=1234. The same nonce and timestamp are sent as request parameters, so
        // they must be exactly the values hashed here.
        val signature = SecureUtils.md5Hex("add_str=" + nonce + "time=" + timestamp + "YOUR_SIGN_KEY")

        if (RetrofitClient.instance == null) {
            synchronized(Any::class.java) {
                if (RetrofitClient.instance == null) {
                    RetrofitClient.instance = RetrofitClient()
                }
            }
        }
        // Unlike the Steam calls, this goes through the client's accountService instead of a
        // Retrofit built for a fixed host.
        RetrofitClient.instance!!.accountService?.run {
            getSteamId(accessToken, timestamp, nonce, signature)?.run {
                addDisposable(subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ data ->
                        if (data.isSuccess() && null != data.data) {
                            steamId.value = data.data!!.steamid!!
                        } else {
                            // A non-success response and a missing data object both post an empty
                            // string, the same value the error path posts.
                            steamId.value = ""
                        }

                    }, {
                        // The error is shown as a toast rather than written to messageText, and
                        // the id is still reset to empty.
                        ToastUtil.show(it.message)
                        steamId.value = ""
                    }, Functions.EMPTY_ACTION))
            }
        }
    }

    /**
     * 获取游戏列表
     */
    fun fetchGameList(steamId: String?) {
        if (RetrofitClient.instance == null) {
            synchronized(Any::class.java) {
                if (RetrofitClient.instance == null) {
                    RetrofitClient.instance = RetrofitClient()
                }
            }
        }
        RetrofitClient.instance!!.getRetrofit("https://api.steampowered.com/").create(SteamService::class.java)?.run {
            getOwnedGames("YOUR_STEAM_API_KEY", steamId)?.run {
                // When the response object is missing, the safe call posts null to gameList
                // instead of keeping the previous list.
                addDisposable(
                    subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({ data ->
                            gameList.value = data.response?.games
                        }, {
                            messageText.value = it.message

                        }, Functions.EMPTY_ACTION)
                )
            }
        }
    }

    /**
     * 获取玩家账号列表
     */
    fun fetchPlayerList(steamId: String?) {
        if (RetrofitClient.instance == null) {
            synchronized(Any::class.java) {
                if (RetrofitClient.instance == null) {
                    RetrofitClient.instance = RetrofitClient()
                }
            }
        }
        RetrofitClient.instance!!.getRetrofit("https://api.steampowered.com/").create(SteamService::class.java)?.run {
            getPlayers("YOUR_STEAM_API_KEY", steamId)?.run {
                addDisposable(
                    subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({ data ->

                            playerList.value = data.response.players
                        }, {
                            // On failure the list becomes empty and no message is posted, so
                            // observers see no players rather than stale ones.
                            playerList.value = mutableListOf()
                        }, Functions.EMPTY_ACTION)
                )
            }
        }
    }

    /**
     * 获取账号游戏详情
     */
    fun fetchGameInfo(steamId: String?) {
        if (RetrofitClient.instance == null) {
            synchronized(Any::class.java) {
                if (RetrofitClient.instance == null) {
                    RetrofitClient.instance = RetrofitClient()
                }
            }
        }
        RetrofitClient.instance!!.getRetrofit("https://api.steampowered.com/").create(SteamService::class.java)?.run {
            getGameInfo("YOUR_STEAM_API_KEY", steamId, 1)?.run {
                addDisposable(
                    subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({ data ->

                            gameDetail.value = data
                        }, {
                            messageText.value = it.message

                        }, Functions.EMPTY_ACTION)
                )
            }
        }
    }

    /**
     * 获取游戏商店信息 根据appid
     */
    fun fetchStoreInfo(appids: String, countryCode: String?, language: String?) {
        if (RetrofitClient.instance == null) {
            synchronized(Any::class.java) {
                if (RetrofitClient.instance == null) {
                    RetrofitClient.instance = RetrofitClient()
                }
            }
        }
        // Store data comes from the store host, not the Web API host used by the other calls, and
        // the request takes no key argument.
        RetrofitClient.instance!!.getRetrofit("https://store.steampowered.com/").create(SteamService::class.java)?.run {
            getStoreInfo(appids, countryCode, language)?.run {
                addDisposable(
                    subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({ data ->

                            storeInfo.value = data
                        }, {
                            // Failures are only printed to standard output; storeInfo keeps its
                            // previous value and no message reaches the UI.
                            println("err>>>>>>" + it.message)
                        }, Functions.EMPTY_ACTION)
                )
            }
        }
    }

}
