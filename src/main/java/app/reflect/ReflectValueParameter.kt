/*
 * Adapts reflection data about one parameter (its type, annotation array, optional name and vararg
 * flag) to the ValueParameter interface, building a Name on each read and delegating annotation
 * lookup to AnnotationLookup.
 */
package app.reflect

import app.names.FqName
import app.names.Name
import app.structure.ValueParameter

class ReflectValueParameter(
    override val type: ReflectType,
    private val reflectAnnotations: Array<Annotation>,
    private val reflectName: String?,
    private val vararg: Boolean
) : Reflection(), ValueParameter {

    /**
     * Reports no default value for any parameter, whatever was passed in.
     */
    override fun declaresDefaultValue(): Boolean = false

    override val name: Name?
        get() = reflectName?.let { Name.of(it) }

    override val isVararg: Boolean
        get() = vararg

    override fun findAnnotation(fqName: FqName): ReflectAnnotation? =
        AnnotationLookup.findAnnotation(reflectAnnotations, fqName)

    override val annotations: List<ReflectAnnotation>
        get() = AnnotationLookup.getAnnotations(reflectAnnotations)

    override fun toString(): String {
        return "${javaClass.name}: ${if (isVararg) "vararg " else ""}$name: $type"
    }
}
