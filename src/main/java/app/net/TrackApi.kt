/*
 * Retrofit interface that posts one tracking record per call; LcHostConfig lists it as its only
 * service.
 */
package app.net

import io.reactivex.rxjava3.core.Observable
import app.service.ServiceFactory
import com.evsazo.game.busibase.bean.track.TrackBean
import retrofit2.http.Body
import retrofit2.http.POST

interface TrackApi {

    companion object ServiceHolder {
        fun create(): TrackApi = ServiceFactory.create(TrackApi::class.java)

        // The names callers use for create()
        fun get(): TrackApi = create()
        /**
         * holder returns the companion itself, so TrackApi.holder.get() is the same as
         * TrackApi.create().
         */
        val holder: ServiceHolder get() = this
    }

    //上报埋点数据
    @POST("/api/lc/client/upload")
    fun uploadTrack(@Body body: TrackBean): Observable<BaseResp2>

}
