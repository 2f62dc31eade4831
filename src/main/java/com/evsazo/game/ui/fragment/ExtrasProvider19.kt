/*
 * Supplies CreationExtras for a lazily created ViewModel: an explicit producer wins, then the
 * owner's default extras, else CreationExtras.Empty.
 */
package com.evsazo.game.ui.fragment

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.viewmodel.CreationExtras

class ExtrasProvider19(private val extrasProducer: Function0<CreationExtras>?, private val ownerDelegate: Lazy<androidx.lifecycle.ViewModelStoreOwner>) : kotlin.jvm.internal.Lambda<CreationExtras>(0), Function0<CreationExtras> {
    /**
     * The lazy owner is only resolved when no producer was given.
     */
    override fun invoke() = extrasProducer?.invoke() ?: (ownerDelegate.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty
}
