/*
 * Holds caches that map each Class to a computed value. Each cache is built through b_2.a, so it
 * uses ClassValue when that class loads and a concurrent map otherwise. c_4 and d_4 build their
 * values from the KClassImpl cached in a_5, and differ only in the boolean passed to rh.a_2.b.
 */
package model

import java.util.concurrent.ConcurrentHashMap
import kotlin.reflect.jvm.internal.KClassImpl
import qh.q_2
import qh.s_2

object c_2 {
    val a_5: a_2<KClassImpl<*>> = b_2.a { jClass ->
        KClassImpl(jClass as Class<Any>)
    }

    val b_4: a_2<kotlin.reflect.jvm.internal.k_2> = b_2.a { jClass ->
        kotlin.reflect.jvm.internal.k_2(jClass)
    }

    val c_4: a_2<q_2> = b_2.a { jClass ->
        rh.a_2.b(a(jClass), emptyList(), false, emptyList())
    }

    val d_4: a_2<q_2> = b_2.a { jClass ->
        rh.a_2.b(a(jClass), emptyList(), true, emptyList())
    }

    val e_4 = b_2.a { ConcurrentHashMap<Pair<List<s_2>, Boolean>, q_2>() }

    /**
     * The unchecked cast holds because a_5 builds each value from the same Class it is looked up
     * by.
     */
    fun <T : Any> a(jClass: Class<T>): KClassImpl<T> =
        a_5.a(jClass) as KClassImpl<T>

    fun <T : Any> b(jClass: Class<T>): qh.g_2 =
        b_4.a(jClass)
}
