/*
 * Gson deserializer for floats. An unparsable string such as "x1" throws NumberFormatException and
 * becomes 0.0f. A null element fails at !!, and exceptions of other types propagate.
 */
package com.evsazo.game.busibase.pop.http.converter

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement

import java.lang.reflect.Type

class JsonFloatFormatAdapter : JsonDeserializer<Float> {
    override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): Float {
        return try {
            json!!.asFloat
        }catch (e: NumberFormatException){
            0.0f
        }
    }
}
