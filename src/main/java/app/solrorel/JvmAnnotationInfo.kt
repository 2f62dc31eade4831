package app.solrorel

import jvm.nullability.w_2
import jvm.nullability.x_2
import kotlin.jvm.internal.Ref
import ri.r_2
import wi.b_2
import zh.p0_2

internal object JvmAnnotationInfo {

    val repeatableAnnotationId: b_2
        get() = repeatableClassId

    /**
     * LinkedHashSet keeps the listed order.
     */
    val annotationClassIds: Set<b_2> = listOf(
        x_2.a, x_2.k, x_2.l,
        x_2.d,
        x_2.f, x_2.i
    ).mapTo(LinkedHashSet()) { b_2.m(it) }

    private val repeatableClassId: b_2 = b_2.m(x_2.j)

    /**
     * True once any visited annotation's class id equals w_2.a(). All others are ignored.
     */
    fun hasRepeatableAnnotation(klass: r_2): Boolean {
        // A BooleanRef lets the finder report back from inside the visit.
        val found = Ref.BooleanRef()
        klass.a(ClassAnnotationFinder(found), null)
        return found.element
    }

    private class ClassAnnotationFinder(private val found: Ref.BooleanRef) : r_2.c_2 {
        override fun b(
            classId: b_2,
            source: p0_2
        ): r_2.a_2? {
            if (classId == w_2.a()) {
                found.element = true
            }
            return null
        }

        override fun a() = Unit
    }
}
