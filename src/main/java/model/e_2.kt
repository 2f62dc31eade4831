/*
 * Keeps one computed value per class in a ConcurrentHashMap.
 */
package model

import java.util.concurrent.ConcurrentHashMap

class e_2<V : Any>(compute: (Class<*>) -> V) : a_2<V>() {
    val a: (Class<*>) -> V = compute
    val b = ConcurrentHashMap<Class<*>, V>()

    override fun a(key: Class<*>): V {
        val cached = b[key]
        if (cached == null) {
            val value = a.invoke(key)
            // If two threads race, compute may run twice, but putIfAbsent makes both callers
            // return the value that was stored first.
            return b.putIfAbsent(key, value) ?: value
        }
        return cached
    }
}
