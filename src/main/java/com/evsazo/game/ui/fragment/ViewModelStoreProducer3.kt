/*
 * Gives the ViewModelStore of the owner behind ownerDelegate, resolving the owner on first call so
 * ViewModels share its store.
 */
package com.evsazo.game.ui.fragment

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.internal.Lambda

class ViewModelStoreProducer3(private val ownerDelegate: Lazy<ViewModelStoreOwner>) : Lambda<ViewModelStore>(0), Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore = this.ownerDelegate.value.viewModelStore
}
