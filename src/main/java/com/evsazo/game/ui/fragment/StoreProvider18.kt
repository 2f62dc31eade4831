/*
 * Returns the ViewModelStore of the lazily resolved owner, resolving the Lazy on first call.
 */
package com.evsazo.game.ui.fragment

class StoreProvider18(private val ownerDelegate: Lazy<androidx.lifecycle.ViewModelStoreOwner>) : kotlin.jvm.internal.Lambda<androidx.lifecycle.ViewModelStore>(0), Function0<androidx.lifecycle.ViewModelStore> {
    override fun invoke() = ownerDelegate.value.viewModelStore
}
