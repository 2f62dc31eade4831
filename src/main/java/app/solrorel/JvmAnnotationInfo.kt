/*
 * Holds JVM annotation class ids and tests a compiled class for one meta-annotation.
 * hasRepeatableAnnotation passes a ClassAnnotationFinder to the class's annotation loader. The
 * finder writes its result into a shared BooleanRef, which the caller reads after loading returns.
 */
package app.solrorel

import kotlin.jvm.internal.Ref
import kotlin.reflect.jvm.internal.impl.descriptors.SourceElement
import kotlin.reflect.jvm.internal.impl.load.java.JvmAbi
import kotlin.reflect.jvm.internal.impl.load.java.JvmAnnotationNames
import kotlin.reflect.jvm.internal.impl.load.kotlin.KotlinJvmBinaryClass
import kotlin.reflect.jvm.internal.impl.name.ClassId

internal object JvmAnnotationInfo {

    /**
     * Because this is a getter, the value is read from repeatableClassId at call time and not
     * during object setup.
     */
    val repeatableAnnotationId: ClassId
        get() = repeatableClassId

    /**
     * Six annotation names become top-level ClassIds in a LinkedHashSet, which keeps the listed
     * order and drops duplicates.
     */
    val annotationClassIds: Set<ClassId> = listOf(
        JvmAnnotationNames.METADATA_FQ_NAME, JvmAnnotationNames.JETBRAINS_NOT_NULL_ANNOTATION, JvmAnnotationNames.JETBRAINS_NULLABLE_ANNOTATION,
        JvmAnnotationNames.TARGET_ANNOTATION,
        JvmAnnotationNames.RETENTION_ANNOTATION, JvmAnnotationNames.DOCUMENTED_ANNOTATION
    ).mapTo(LinkedHashSet()) { ClassId.topLevel(it) }

    private val repeatableClassId: ClassId = ClassId.topLevel(JvmAnnotationNames.REPEATABLE_ANNOTATION)

    /**
     * True once any visited annotation's class id equals JvmAbi's repeatable-container meta-annotation id. All others are ignored.
     */
    fun hasRepeatableAnnotation(klass: KotlinJvmBinaryClass): Boolean {
        // A mutable box starting at false lets the visitor report a match back to this method.
        val found = Ref.BooleanRef()
        klass.loadClassAnnotations(ClassAnnotationFinder(found), null)
        return found.element
    }

    private class ClassAnnotationFinder(private val found: Ref.BooleanRef) : KotlinJvmBinaryClass.AnnotationVisitor {
        override fun visitAnnotation(
            classId: ClassId,
            source: SourceElement
        ): KotlinJvmBinaryClass.AnnotationArgumentVisitor? {
            if (classId == JvmAbi.INSTANCE.getREPEATABLE_ANNOTATION_CONTAINER_META_ANNOTATION()) {
                found.element = true
            }
            // Returning null skips the annotation's arguments, since only its class id is
            // compared.
            return null
        }

        override fun visitEnd() = Unit
    }
}
