/*
 * Answers nullability-annotation state lookups from a fixed map keyed by qualified name. Each
 * queried name resolves to the entry of its most specific matching name, and the answer is
 * memoized in a lock-based storage manager so repeated queries skip the search.
 */
package jvm.nullability

import kotlin.reflect.jvm.internal.impl.load.java.NullabilityAnnotationStates
import kotlin.reflect.jvm.internal.impl.name.FqName
import kotlin.reflect.jvm.internal.impl.name.FqNamesUtilKt
import kotlin.reflect.jvm.internal.impl.storage.LockBasedStorageManager
import kotlin.reflect.jvm.internal.impl.storage.MemoizedFunctionToNullable

class JavaNullabilityStates<T : Any>(
    val states: Map<FqName, T>
) : NullabilityAnnotationStates<T> {
    private val storage = LockBasedStorageManager("Java nullability annotation states")

    // Remembers, per queried name, the state of the most specific matching name in states
    private val cache: MemoizedFunctionToNullable<FqName, T?> =
        storage.createMemoizedFunctionWithNullableValues { fqName -> FqNamesUtilKt.findValueForMostSpecificFqname(fqName, states) }

    /**
     * Null is a remembered result too: a name with no matching entry yields null.
     */
    override fun get(fqName: FqName): T? = cache(fqName)
}
