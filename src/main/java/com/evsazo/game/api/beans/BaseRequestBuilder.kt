package com.evsazo.game.api.beans

import e4.SignatureBuilder
import ke.JsonRequest
import sc.NonceGenerator

class BaseRequestBuilder {
    companion object {
        fun buildBaseRequest(): JsonRequest {
            val add_str = NonceGenerator.generate()
            // Whole seconds since the epoch; this one value is both signed and sent as time.
            val time = (System.currentTimeMillis() / 1000).toInt()
            // The sign covers add_str and time, so both must be sent exactly as signed.
            val sign = SignatureBuilder.build("add_str=", add_str, "time=", time, "YOUR_SIGN_KEY")
            return JsonReqBuilder().withParam("time", time).withParam("sign", sign).withParam("add_str", add_str).build()
        }
    }
}
