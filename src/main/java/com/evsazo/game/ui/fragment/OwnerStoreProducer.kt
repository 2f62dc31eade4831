package com.evsazo.game.ui.fragment

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.internal.Lambda

/**
 * Only the first call resolves the lazy owner; later calls reuse that owner, and its store is read every call.
 */
class OwnerStoreProducer(private val ownerDelegate: Lazy<ViewModelStoreOwner>) : Lambda<ViewModelStore>(0), Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        // invoke(): Resolves the owner lazily and returns its `ViewModelStore`.
        return ownerDelegate.value.viewModelStore
    }
}
