/*
 * Supplies CreationExtras for a ViewModel lookup in order of preference. It uses the producer's
 * result if it gives one, otherwise the owner's default extras if that owner has a default
 * factory, otherwise CreationExtras.Empty.
 */
package com.evsazo.game.ui.post

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

public class ProvideExtras14(
    private val extrasProducer: (() -> Any?)?,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>,
) : () -> CreationExtras {
    public override fun invoke(): CreationExtras {
		val owner by ownerDelegate
		// The owner Lazy is read only when the producer is null or returns null. A non-null result
		// that is not CreationExtras throws on the cast.
		return (extrasProducer)?.invoke() as CreationExtras? ?:
			(owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?:
		CreationExtras.Empty
	}
}
