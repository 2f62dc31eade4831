/*
 * Gson deserializer for ints. The number 12.5 truncates to 12, but the string "12.5" fails integer
 * parsing and becomes 0. A null element fails at !!.
 */
package com.evsazo.game.busibase.pop.http.converter

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement

import java.lang.reflect.Type

class JsonIntFormatAdapter : JsonDeserializer<Int> {

    override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): Int {
        return try {
            json!!.asInt
        }catch (e: NumberFormatException){
            0
        }

    }
}
