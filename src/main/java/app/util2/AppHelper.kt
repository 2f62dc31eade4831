package app.util2

/** App version checks. */
object AppHelper {

    /** Whether version [a] is older than [b], comparing the dot-separated numbers in turn ("3.6.7" < "3.10"). */
    @JvmStatic
    fun isVersionLess(a: String, b: String): Boolean {
        val x = a.split(".")
        val y = b.split(".")
        for (i in 0 until maxOf(x.size, y.size)) {
            val p = x.getOrNull(i)?.toIntOrNull() ?: 0
            val q = y.getOrNull(i)?.toIntOrNull() ?: 0
            if (p != q) return p < q
        }
        return false
    }
}
