/*
 * Supplies the ViewModelProvider.Factory for a lazily created ViewModel, preferring the owner's
 * default factory.
 */
package com.evsazo.game.ui.fragment

import androidx.lifecycle.HasDefaultViewModelProviderFactory

class FactoryProvider20(private val fragment: androidx.fragment.app.Fragment, private val ownerDelegate: Lazy<androidx.lifecycle.ViewModelStoreOwner>) : kotlin.jvm.internal.Lambda<androidx.lifecycle.ViewModelProvider.Factory>(0), Function0<androidx.lifecycle.ViewModelProvider.Factory> {
    /**
     * Resolves the Lazy owner; an owner without a default factory falls back to the fragment's own
     * factory.
     */
    override fun invoke() = (ownerDelegate.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory ?: fragment.defaultViewModelProviderFactory
}
