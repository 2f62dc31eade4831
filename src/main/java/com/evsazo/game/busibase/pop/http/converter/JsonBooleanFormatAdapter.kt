/*
 * Gson deserializer for booleans. If reading the boolean throws NumberFormatException, it returns
 * false. A null element makes !! throw, and exceptions of other types propagate.
 */
package com.evsazo.game.busibase.pop.http.converter

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement

import java.lang.reflect.Type

class JsonBooleanFormatAdapter : JsonDeserializer<Boolean> {
    override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): Boolean {
        return try {
            json!!.asBoolean
        } catch (e: NumberFormatException) {
            false
        }
    }
}
