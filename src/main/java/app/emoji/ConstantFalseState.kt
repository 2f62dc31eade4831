/*
 * Shares one fixed false State instance, so callers never allocate a new one.
 */
package app.emoji

object ConstantFalseState {
    private val falseState: ConstantBooleanState = ConstantBooleanState(false)

    fun getFalseState(): ConstantBooleanState = falseState
}
