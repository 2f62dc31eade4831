/*
 * Supplies the CreationExtras for creating a ViewModel: the caller's producer first, then the
 * owner's default extras, then CreationExtras.Empty.
 */
package com.evsazo.game.ui.fragment

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.jvm.internal.Lambda

class CreationExtrasProducer14(private val extrasProducer: Function0<CreationExtras?>?, private val ownerDelegate: Lazy<ViewModelStoreOwner>) : Lambda<CreationExtras>(0), Function0<CreationExtras> {
    /**
     * A producer that returns null falls through to the next step, as does an owner without
     * HasDefaultViewModelProviderFactory; reading ownerDelegate.value resolves the lazy owner
     * here.
     */
    override fun invoke(): CreationExtras = this.extrasProducer?.invoke()
            ?: this.ownerDelegate.value.let { it as? HasDefaultViewModelProviderFactory }?.defaultViewModelCreationExtras
            ?: CreationExtras.Empty
}
