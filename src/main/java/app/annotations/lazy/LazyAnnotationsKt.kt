/*
 * Wraps an annotation owner in LazyAnnotations, using this receiver as context and leaving
 * inherited false.
 */
package app.annotations.lazy

import app.annotations.lazy.g_2

fun g_2.createAnnotations(annotationsOwner: pi.d_2): ai.f_2 =
    LazyAnnotations(this, annotationsOwner)
