/*
 * Posts a form-encoded uuid to fetch an access token, returned as a Retrofit Call to execute or
 * enqueue.
 */
package app.api

import com.evsazo.game.api.beans.personalCenter.TokenBean
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface TokenApi {

    @FormUrlEncoded
    @POST("wapapp/getaccesstoken")
    fun fetchAccessToken(@Field("uuid") uuid: String): Call<TokenBean>

}
