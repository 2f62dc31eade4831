/*
 * Declares one method, f, which returns a ClassifierDescriptor.
 */
package model

import kotlin.reflect.jvm.internal.impl.descriptors.ClassifierDescriptor

interface g_2 {
    fun f(): ClassifierDescriptor
}
