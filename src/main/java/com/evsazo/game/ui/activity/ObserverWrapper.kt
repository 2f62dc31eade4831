/*
 * Wraps a plain lambda as a LiveData Observer and passes each value straight to it. Identity comes
 * from the wrapped function, so two wrappers around the same lambda count as the same observer.
 */
package com.evsazo.game.ui.activity

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class ObserverWrapper<T>(val function: (T) -> Unit) : Observer<T>, FunctionAdapter {
    override fun onChanged(value: T) {
        function.invoke(value)
    }

    override fun getFunctionDelegate(): Function<*> = function

    // Two wrappers are equal when they wrap the same function
    override fun equals(other: Any?): Boolean =
        other is Observer<*> && other is FunctionAdapter &&
            getFunctionDelegate() == other.getFunctionDelegate()

    /**
     * The hash comes from the delegate, which keeps hashCode consistent with equals for wrappers
     * that share a function.
     */
    override fun hashCode(): Int = getFunctionDelegate().hashCode()
}
