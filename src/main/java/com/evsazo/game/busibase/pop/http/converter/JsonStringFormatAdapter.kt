/*
 * Gson deserializer for strings. It returns the element's string form and yields an empty string
 * only when NumberFormatException is thrown. A null element fails at !!.
 */
package com.evsazo.game.busibase.pop.http.converter

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement

import java.lang.reflect.Type

class JsonStringFormatAdapter : JsonDeserializer<String> {
    override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): String {
        return try {
            json!!.asString
        } catch (e: NumberFormatException) {
            ""
        }
    }
}
