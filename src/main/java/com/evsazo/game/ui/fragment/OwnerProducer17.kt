package com.evsazo.game.ui.fragment

class OwnerProducer17(private val ownerProducer: Function0<androidx.lifecycle.ViewModelStoreOwner>) : kotlin.jvm.internal.Lambda<androidx.lifecycle.ViewModelStoreOwner>(0), Function0<androidx.lifecycle.ViewModelStoreOwner> {
    /**
     * Calls the wrapped producer on every call. Nothing is cached here.
     */
    override fun invoke() = ownerProducer.invoke()
}
