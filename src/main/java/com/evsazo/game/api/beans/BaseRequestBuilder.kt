/*
 * Builds the shared JSON request body from a random alphanumeric string, the current Unix time in
 * whole seconds, and an MD5 hex signature over both plus a fixed key.
 */
package com.evsazo.game.api.beans

import app.util2.SecureUtils
import okhttp3.RequestBody

class BaseRequestBuilder {
    companion object {
        fun buildBaseRequest(): RequestBody {
            val add_str = SecureUtils.randomAlphanumeric()
            val time = (System.currentTimeMillis() / 1000).toInt()
            val sign = SecureUtils.md5Hex("add_str=" + add_str + "time=" + time + "YOUR_SIGN_KEY")
            return JsonReqBuilder().withParam("time", time).withParam("sign", sign).withParam("add_str", add_str).build()
        }
    }
}
