/*
 * Gson deserializer for BigDecimal. A value that cannot be parsed, such as the string "abc", gives
 * NumberFormatException and becomes BigDecimal.ZERO. A null element fails at !!, and other
 * exceptions propagate.
 */
package com.evsazo.game.busibase.pop.http.converter

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement

import java.lang.reflect.Type
import java.math.BigDecimal

class JsonDecimalFormatAdapter : JsonDeserializer<BigDecimal> {
    override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): BigDecimal {
        return try {
            json!!.asBigDecimal
        } catch (e: NumberFormatException) {
            BigDecimal.ZERO
        }
    }
}
