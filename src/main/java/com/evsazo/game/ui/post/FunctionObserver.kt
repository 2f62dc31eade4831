/*
 * Lets a plain lambda act as a LiveData Observer, forwarding each change to it and comparing by
 * the wrapped function.
 */
package com.evsazo.game.ui.post

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

/**
 * 适配闭包的写法
 */
class FunctionObserver(private val function: (Any?) -> Unit) : Observer<Any?>,
    FunctionAdapter {


    override fun onChanged(value: Any?) {
        function(value)
    }

    override fun equals(other: Any?): Boolean {
        // Two wrappers around the same lambda are equal and share a hash code.
        return (other is Observer<*> && other is FunctionAdapter) && functionDelegate == other.functionDelegate

    }


    override fun getFunctionDelegate(): Function<*> = function

    override fun hashCode(): Int {
        return functionDelegate.hashCode()
    }
}
