/*
 * Resolves CreationExtras in the same fallback order. A non-null custom result wins, then the
 * default extras of an owner implementing HasDefaultViewModelProviderFactory, and finally
 * CreationExtras.Empty, so the result is never null.
 */
package com.evsazo.game.ui.fragment

import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.jvm.internal.Lambda

class OwnerCreationExtrasFallback(
	private val extrasProducer: Function0<CreationExtras>?,
	private val ownerDelegate: Lazy<ViewModelStoreOwner>,
) : Lambda<CreationExtras>(0), Function0<CreationExtras> {

	override fun invoke(): CreationExtras {
		// invoke(): Custom extras first, then the owner's default extras, else empty extras.
		var extras = extrasProducer?.invoke()
		if (extras != null) return extras
		val owner = ownerDelegate.value
		extras =
			if (owner is androidx.lifecycle.HasDefaultViewModelProviderFactory) {
				owner.defaultViewModelCreationExtras
			} else {
				null
			}
		return extras ?: CreationExtras.Empty
	}
}
