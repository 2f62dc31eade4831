/*
 * Turns descriptors into objects bound to the container a. For the k overload, the descriptor is
 * wrapped in g_2. For the c overload, one of six classes is chosen by whether H() holds and by how
 * many of F() and I() are non-null.
 */
package model

import kotlin.reflect.jvm.internal.KDeclarationContainerImpl
import kotlin.reflect.jvm.internal.KotlinReflectionInternalError
import zh.k0_2

open class f_2(container: KDeclarationContainerImpl) :
        ci.l_2<kotlin.reflect.jvm.internal.e_2<*>, Unit>() {
    val a: KDeclarationContainerImpl = container

    override fun k(descriptor: kotlin.reflect.jvm.internal.impl.descriptors.e_2, data: Unit): kotlin.reflect.jvm.internal.e_2<*> =
            kotlin.reflect.jvm.internal.g_2(a, descriptor)

    override fun c(descriptor: k0_2, data: Unit): kotlin.reflect.jvm.internal.e_2<*> {
        val argumentCount = (if (descriptor.F() != null) 1 else 0) +
                (if (descriptor.I() != null) 1 else 0)

        // When H() is true, h_2, i_2 or j_2 is chosen for counts 0, 1 or 2. When it is false, m_2,
        // n_2 or o_2 is chosen for the same counts.
        if (descriptor.H()) {
            when (argumentCount) {
                0 -> return kotlin.reflect.jvm.internal.h_2(a, descriptor)
                1 -> return kotlin.reflect.jvm.internal.i_2(a, descriptor)
                2 -> return kotlin.reflect.jvm.internal.j_2(a, descriptor)
            }
        } else {
            when (argumentCount) {
                0 -> return kotlin.reflect.jvm.internal.m_2(a, descriptor)
                1 -> return kotlin.reflect.jvm.internal.n_2(a, descriptor)
                2 -> return kotlin.reflect.jvm.internal.o_2(a, descriptor)
            }
        }

        throw KotlinReflectionInternalError("Unsupported property: $descriptor")
    }
}
