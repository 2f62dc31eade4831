/*
 * Sign and rounding helpers for Int and Float.
 */
package app.util.math

/**
 * 判断数字的正负。
 * */
fun Int.sign() = when (this) {
    in Int.MIN_VALUE..-1 -> -1
    in 1..Int.MAX_VALUE -> 1
    else                -> 0
}

/**
 * A NaN input is rejected rather than rounded, since Math.round would give 0 for it.
 */
fun Float.round() = if (isNaN()) {
    throw IllegalArgumentException("Cannot round NaN value.")
} else {
    Math.round(this)
}
