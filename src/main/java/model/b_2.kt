package model

object b_2 {
    // Whether java.lang.ClassValue can be loaded at runtime
    val a = try {
        Class.forName("java.lang.ClassValue")
        true
    } catch (e: Throwable) {
        false
    }

    /**
     * Uses the ClassValue cache when that class loads, otherwise the map cache.
     */
    fun <V : Any> a(compute: (Class<*>) -> V): a_2<V> =
        if (a) d_2(compute) else e_2(compute)
}
