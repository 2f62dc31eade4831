package com.evsazo.game.ui.fragment

import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.internal.Lambda

class OwnerProducer12(private val ownerProducer: Function0<ViewModelStoreOwner>) : Lambda<ViewModelStoreOwner>(0), Function0<ViewModelStoreOwner> {
    /**
     * Calls the wrapped producer on every call and does not cache its result.
     */
    override fun invoke(): ViewModelStoreOwner = this.ownerProducer.invoke()
}
