package utils

/** Index access that gives null, or a shorter list, instead of throwing when out of range. */
object ListUtils {
    fun <T> getOrNull(list: List<T>, index: Int): T? = list.getOrNull(index)
    fun <T> get(list: List<T>, index: Int): T? = getOrNull(list, index)
    fun <T> getItem(list: List<T>, index: Int): T? = getOrNull(list, index)
    fun <T> getSafe(list: List<T>, index: Int): T? = getOrNull(list, index)
    fun <T> getSafely(list: List<T>, index: Int): T? = getOrNull(list, index)
    fun <T> safeGet(list: List<T>, index: Int): T? = getOrNull(list, index)

    fun <T> safeSubList(list: List<T>?, from: Int, to: Int): List<T>? =
        list?.subList(from.coerceIn(0, list.size), to.coerceIn(from.coerceIn(0, list.size), list.size))

    fun <T> slice(list: List<T>, from: Int, to: Int): List<T> = safeSubList(list, from, to)!!
}
