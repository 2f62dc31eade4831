package com.evsazo.game.busibase.view.ext

import java.lang.reflect.InvocationHandler
import java.lang.reflect.Method
import java.lang.reflect.Proxy

// Builds a proxy of interface T whose every call does nothing.
@Suppress("UNCHECKED_CAST")
inline fun <reified T : Any> noOpDelegate(): T {
    // T must be an interface, since Proxy only implements interfaces.
    return Proxy.newProxyInstance(T::class.java.classLoader, arrayOf<Class<*>>(T::class.java), object :
        InvocationHandler {
        override fun invoke(proxy: Any?, method: Method?, args: Array<out Any?>?) {
        }
    }) as T
}
