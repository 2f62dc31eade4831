/*
 * Adds a fixed set of content-type, device, platform, app-version and session headers to every
 * outgoing OkHttp request, then passes the rebuilt request down the chain.
 */
package app.network

import android.os.Build
import app.bridge.AppFacade
import app.util.DeviceInfo
import app.util.UserAgent
import java.net.URLEncoder
import okhttp3.Interceptor
import okhttp3.Response

class HeaderInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val androidId = DeviceInfo.getAndroidId()
        val request = chain.request()
        // addHeader appends rather than replaces, so a header the caller already set, such as
        // Content-Type or User-Agent, is sent twice. Brand and model are URL-encoded because
        // OkHttp rejects non-ASCII characters in header values.
        val newRequest = request.newBuilder()
            .addHeader("Content-Type", "application/json; charset=UTF-8")
            .addHeader("Connection", "keep-alive")
            .addHeader("Accept", "application/json")
            .addHeader("DeviceId", DeviceInfo.getDeviceId())
            .addHeader("AndroidId", androidId)
            .addHeader("X-Platform", "ANDROID")
            .addHeader("OSVersion", Build.VERSION.RELEASE)
            .addHeader("Channel", DeviceInfo.getChannelStrId())
            .addHeader("Vendor", URLEncoder.encode(Build.BRAND, "UTF-8"))
            .addHeader("Model", URLEncoder.encode(Build.MODEL, "UTF-8"))
            .addHeader("OAID", DeviceInfo.getOAID())
            .addHeader("token", AppFacade.getToken())
            .addHeader("authdm", AppFacade.getAppVersion())
            .addHeader("AppVer", DeviceInfo.getAppVersion())
            .addHeader("User-Agent", UserAgent.getUserAgent())
        // The rebuilt request replaces the original for the rest of the chain, and the response is
        // returned unchanged.
        return chain.proceed(newRequest.build())
    }
}
