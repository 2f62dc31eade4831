/*
 * A Retrofit interface: each method describes one GET request with its parameters sent as query
 * strings, and returns an Observable of the parsed body. A null query value makes Retrofit leave
 * that parameter out.
 */
package service

import com.evsazo.game.api.beans.game.account.Response
import com.evsazo.game.api.beans.game.account.SteamGameDetail
import com.evsazo.game.api.beans.game.account.SteamGameLevel
import com.evsazo.game.busibase.pop.http.body.resp.SteamAccountInfo
import com.evsazo.game.busibase.pop.http.body.resp.SteamResponse
import com.evsazo.game.busibase.pop.http.common.DataResult
import com.google.gson.JsonObject
import io.reactivex.rxjava3.core.Observable
import retrofit2.http.GET
import retrofit2.http.Query

/** Steam Web API and store calls of GameAccountVM, and the bound steamid from the app's Steam account info. */
interface SteamService {
    /**
     * getPlayerSummaries and getPlayers request the same endpoint with the same parameters and the
     * same result type.
     */
    @GET("ISteamUser/GetPlayerSummaries/v0002/")
    fun getPlayerSummaries(@Query("key") key: String, @Query("steamids") steamids: String?): Observable<SteamResponse<Response>>

    @GET("ISteamUser/GetPlayerSummaries/v0002/")
    fun getPlayers(@Query("key") key: String, @Query("steamids") steamids: String?): Observable<SteamResponse<Response>>

    @GET("IPlayerService/GetSteamLevel/v1/")
    fun getSteamLevel(@Query("key") key: String, @Query("steamid") steamid: String?): Observable<SteamGameLevel>

    @GET("IPlayerService/GetOwnedGames/v0001/")
    fun getOwnedGames(@Query("key") key: String, @Query("steamid") steamid: String?): Observable<SteamGameDetail>

    /**
     * count is sent as the count query parameter of GetRecentlyPlayedGames, limiting how many
     * games are listed.
     */
    @GET("IPlayerService/GetRecentlyPlayedGames/v0001/")
    fun getGameInfo(@Query("key") key: String, @Query("steamid") steamid: String?, @Query("count") count: Int): Observable<SteamGameDetail>

    @GET("api/appdetails")
    fun getStoreInfo(@Query("appids") appids: String, @Query("cc") countryCode: String?, @Query("l") language: String?): Observable<JsonObject>

    /**
     * The leading slash makes Retrofit resolve this path from the host root, dropping any path of
     * the base URL. token, time, add_str and sign are sent as given.
     */
    @GET("/api/3dm-game-work-steam/account/steam/info")
    fun getSteamId(@Query("token") token: String?, @Query("time") time: Int, @Query("add_str") addStr: String, @Query("sign") sign: String): Observable<DataResult<SteamAccountInfo>>
}
