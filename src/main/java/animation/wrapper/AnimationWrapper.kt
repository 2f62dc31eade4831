/*
 * Supplies tooling with a placeholder animation of the UNSUPPORTED type; its factory returns null
 * when the runtime's ComposeAnimationType enum has no entry with that name.
 */
package animation.wrapper

import androidx.compose.animation.tooling.ComposeAnimation
import androidx.compose.animation.tooling.ComposeAnimationType

/**
 * Animation reported to the tooling as [ComposeAnimationType.UNSUPPORTED]; only created when that type is known.
 */

class AnimationWrapper private constructor(override val label: String) : ComposeAnimation {
    override val animationObject: Any = 0
    override val states: Set<Int> = emptySet()
    override val type: ComposeAnimationType = ComposeAnimationType.UNSUPPORTED

    companion object Factory {
        /**
         * The enum is searched by name once, when the companion initializes, so every create call
         * reuses the answer.
         */
        private val isUnsupportedTypeFound =
            ComposeAnimationType.values().any { it.name == "UNSUPPORTED" }

        fun create(label: String): AnimationWrapper? {
            return if (hasUnsupportedType()) AnimationWrapper(label) else null
        }

        fun hasUnsupportedType() = isUnsupportedTypeFound
    }
}
