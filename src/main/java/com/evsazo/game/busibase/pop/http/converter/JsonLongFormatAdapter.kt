/*
 * Gson deserializer for longs. An empty or non-numeric string throws NumberFormatException and
 * becomes 0L. A null element fails at !!, and exceptions of other types propagate.
 */
package com.evsazo.game.busibase.pop.http.converter

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement

import java.lang.reflect.Type

class JsonLongFormatAdapter : JsonDeserializer<Long> {
    override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): Long {
        return try {
            json!!.asLong
        } catch (e: NumberFormatException) {
            0
        }
    }
}
