/*
 * Rewrites the request URL so that signed-in users reach an endpoint's path without its noauth
 * segment.
 */
package app.network

import app.bridge.AppFacade
import okhttp3.Interceptor
import okhttp3.Response

/**
 * 满足AppFacade.isLoggedIn时，移除url中第一个noauth路径段
 */
class NoAuthInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val url = request.url
        val builder = url.newBuilder()
        val pathSegments = url.pathSegments
        if (pathSegments.isNotEmpty()) {
            for ((index, path) in pathSegments.withIndex()) {
                if (path == "noauth" && AppFacade.isLoggedIn()) {
                    // The break matters because removing a segment shifts the later indices. For
                    // example, /api/noauth/list becomes /api/list.
                    builder.removePathSegment(index)
                    break
                }
            }
        }
        // The request is always rebuilt, even when no segment was removed.
        val newRequest = request.newBuilder().url(builder.build()).build()
        return chain.proceed(newRequest)
    }
}
