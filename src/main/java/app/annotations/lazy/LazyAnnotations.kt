/*
 * Exposes an owner's annotations through the ai.f_2 interface. Lookups by name and iteration both
 * pass owner annotations through one converter built from the context. Both also fall back on
 * ji.c_2.a.a, which can add an entry the owner itself does not list.
 */
package app.annotations.lazy

import app.annotations.lazy.g_2

class LazyAnnotations(
    private val context: g_2,
    private val annotationOwner: pi.d_2,
    private val inherited: Boolean = false
) : ai.f_2 {

    /**
     * Converter applied to each owner annotation; the inherited flag from the constructor goes
     * into every conversion.
     */
    private val annotationMap: lj.h_2<pi.a_2, ai.c_2> =
        context.a().u().g { annotation: pi.a_2 ->
            ji.c_2.a.e(annotation, context, inherited)
        }

    override fun a(fqName: wi.c_2): ai.c_2? {
        // When the owner has no such annotation, or conversion returns null, the fallback lookup
        // on the same fqName is used.
        return annotationOwner.a(fqName)?.let { annotation ->
            annotationMap(annotation)
        } ?: ji.c_2.a.a(fqName, annotationOwner, context)
    }

    override fun isEmpty(): Boolean {
        // Counts as empty only when the owner lists no annotations and its E() check is false.
        return annotationOwner.annotations.isEmpty() && !annotationOwner.E()
    }

    override fun iterator(): Iterator<ai.c_2> {
        // The entry for wh.j_2.a_2.y comes after the converted ones; filterNotNull drops it, and
        // any conversion, that yields null.
        return annotationOwner.annotations.asSequence().map { annotationMap(it) }
            .plus(
                ji.c_2.a.a(
                    wh.j_2.a_2.y,
                    annotationOwner,
                    context
                )
            ).filterNotNull().iterator()
    }
}
