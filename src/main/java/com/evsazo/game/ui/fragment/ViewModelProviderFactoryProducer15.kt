/*
 * Chooses a ViewModelProvider.Factory, preferring the owner's default factory and using the
 * fragment's default factory when the owner has none.
 */
package com.evsazo.game.ui.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.internal.Lambda

class ViewModelProviderFactoryProducer15(private val fragment: Fragment, private val ownerDelegate: Lazy<ViewModelStoreOwner>) : Lambda<ViewModelProvider.Factory>(0), Function0<ViewModelProvider.Factory> {
    /**
     * The owner is resolved through its Lazy here, and the fragment is used only when the owner
     * lacks HasDefaultViewModelProviderFactory.
     */
    override fun invoke(): ViewModelProvider.Factory = (this.ownerDelegate.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
            ?: fragment.defaultViewModelProviderFactory
}
