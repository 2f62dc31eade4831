package app.util

import app.util2.GsonHolder
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/** JSON to and from objects through the app's one Gson (GsonHolder). */
object JsonParser {
    @JvmStatic
    fun getInstance(): JsonParser = this

    @JvmStatic
    fun gson(): Gson = GsonHolder.getGson()

    fun toJson(value: Any?): String = gson().toJson(value)

    fun toJsonString(value: Any?): String = toJson(value)

    fun <T> fromJson(json: String?, clazz: Class<T>): T? = gson().fromJson(json, clazz)

    fun <T> fromJsonList(json: String?, clazz: Class<T>): List<T>? =
        gson().fromJson(json, TypeToken.getParameterized(List::class.java, clazz).type)
}
