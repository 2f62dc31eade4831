/*
 * Resolves creation extras in order: the producer's non-null result, then the lazy owner's default
 * extras, then CreationExtras.Empty.
 */
package com.evsazo.game.ui.fragment.video

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class ViewModelsDefault14(
	private val extrasProducer: (() -> CreationExtras?)?,
	private val ownerProducer: Lazy<ViewModelStoreOwner>,
) : () -> CreationExtras {
	override fun invoke(): CreationExtras {
		// A missing producer or a null result falls through to the owner.
		extrasProducer?.invoke()?.let { return it }
		return (ownerProducer.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
			?: CreationExtras.Empty
	}
}
