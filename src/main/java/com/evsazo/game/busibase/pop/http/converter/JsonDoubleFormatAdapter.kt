/*
 * Gson deserializer for doubles. An unparsable string such as "abc" throws NumberFormatException
 * and becomes 0.0. A null element fails at !!, and exceptions of other types propagate.
 */
package com.evsazo.game.busibase.pop.http.converter

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement

import java.lang.reflect.Type

class JsonDoubleFormatAdapter : JsonDeserializer<Double> {
    override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): Double {
        return try {
            json!!.asDouble
        } catch (e: NumberFormatException) {
            0.0
        }
    }
}
