/*
 * Looks up Throwable's addSuppressed and getSuppressed methods once by reflection and caches them.
 * addSuppressed calls the cached method and does nothing when the lookup found none. createRandom
 * returns the shared default Random, and subclasses may override either member.
 */
package app.error

import java.lang.reflect.Method
import kotlin.random.Random

public open class ThrowableHelper {

    public open fun addSuppressed(cause: Throwable, exception: Throwable) {
        ThrowableMethods.addSuppressedMethod?.invoke(cause, exception)
    }

    public open fun createRandom(): Random {
        return Random.Default
    }

    /**
     * Throwable's suppression methods, looked up by reflection.
     */
    object ThrowableMethods {
        @JvmField
        val addSuppressedMethod: Method?

        @JvmField
        val getSuppressedMethod: Method?

        init {
            val throwableMethods = Throwable::class.java.methods

            // Matches only the overload that takes exactly one Throwable parameter, so any other
            // addSuppressed signature is ignored.
            addSuppressedMethod = throwableMethods.firstOrNull {
                it.name == "addSuppressed" && it.parameterTypes.singleOrNull() == Throwable::class.java
            }

            getSuppressedMethod = throwableMethods.firstOrNull { it.name == "getSuppressed" }
        }
    }
}
