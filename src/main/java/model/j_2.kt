/*
 * Caches one ei.k_2 per class loader, held through weak references. An entry whose value has been
 * collected is removed and built again.
 */
package model

import java.lang.ref.WeakReference
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ConcurrentMap

object j_2 {
    val a: ConcurrentMap<p_2, WeakReference<ei.k_2>> = ConcurrentHashMap()

    fun Class<*>.a(): ei.k_2 {

        val classLoader = fi.d_2.f(this)

        val key = p_2(classLoader)
        var ref = a[key]
        if (ref != null) {
            ref.get()?.let { return it }
            // The two-argument remove deletes the entry only if it still holds this cleared
            // reference.
            a.remove(key, ref)
        }

        val value = ei.k_2.c.a(classLoader)

        try {
            // Retry until a live cached value is found or ours is stored
            while (true) {
                ref = a.putIfAbsent(key, WeakReference(value))
                if (ref == null) {
                    return value
                }

                // When another thread has stored a live value first, that value is returned and
                // ours is dropped.
                ref.get()?.let { return it }

                a.remove(key, ref)
            }
        } finally {
           // Runs on every exit from the loop, including each return.
           key.a(null)
        }
    }
}
