/*
 * Gson deserializer for list fields. A JSON array is parsed by a new default Gson, so custom
 * adapters don't apply to its elements. Any other element, such as an object, becomes an immutable
 * empty list.
 */
package com.evsazo.game.busibase.pop.http.converter

import com.google.gson.Gson
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement

import java.lang.reflect.Type
import java.util.Collections

class JsonArrayFormatAdapter : JsonDeserializer<List<*>> {
    override fun deserialize(json: JsonElement, typeOfT: Type?, context: JsonDeserializationContext?): List<*> {
        return if (json.isJsonArray) {
            Gson().fromJson(json, typeOfT)
        } else Collections.EMPTY_LIST
    }
}
