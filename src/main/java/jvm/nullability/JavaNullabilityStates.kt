package jvm.nullability

import wi.c_2

class JavaNullabilityStates<T : Any>(
    val states: Map<c_2, T>
) : z_2<T> {
    private val storage = lj.f_2("Java nullability annotation states")

    // Remembers, per queried name, the state of the most specific matching name in states
    private val cache: lj.h_2<c_2, T?> =
        storage.g { fqName -> wi.e_2.a(fqName, states) }

    /**
     * Each name is resolved against states once, then served from the cache.
     */
    override fun a(fqName: c_2): T? = cache(fqName)
}
