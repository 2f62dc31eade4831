/*
 * LiveData observer that passes each value to a wrapped function, with equality and hash taken
 * from that function.
 */
package com.evsazo.game.ui.fragment

// 将函数包装为 LiveData 的 Observer，按所包装的函数判断相等
class LiveDataFunctionObserver(private val function: Function1<Any?, Unit>) : androidx.lifecycle.Observer<Any?>, kotlin.jvm.internal.FunctionAdapter {

    override fun onChanged(value: Any?) = function.invoke(value)

    override fun getFunctionDelegate(): Function<*> = function

    /**
     * Any Observer that is also a FunctionAdapter compares by its delegate, even when it is
     * another class.
     */
    override fun equals(other: Any?): Boolean = if (other is androidx.lifecycle.Observer<*> && other is kotlin.jvm.internal.FunctionAdapter)
        getFunctionDelegate() == other.getFunctionDelegate()
    else false

    override fun hashCode(): Int = getFunctionDelegate().hashCode()
}
