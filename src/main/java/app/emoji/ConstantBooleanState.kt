/*
 * Compose State whose Boolean value is fixed at construction and never changes.
 */
package app.emoji

import androidx.compose.runtime.State

class ConstantBooleanState(override val value: Boolean) : State<Boolean>
