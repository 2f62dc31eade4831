package app.util2

object PriceUtils {
    /** Goes round [list] for ever, from its first entry; null for a null or empty list. */
    fun <T> cyclicIterator(list: List<T>?): Iterator<T>? {
        if (list.isNullOrEmpty()) return null
        return generateSequence(0) { (it + 1) % list.size }.map { list[it] }.iterator()
    }
}
