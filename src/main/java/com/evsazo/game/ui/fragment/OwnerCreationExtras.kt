/*
 * Supplies CreationExtras for ViewModel creation from the first source that gives a value: the
 * custom producer's non-null result, then the owner's default extras if the owner has a default
 * factory, else CreationExtras.Empty.
 */
package com.evsazo.game.ui.fragment

import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.jvm.internal.Lambda

class OwnerCreationExtras(
	private val extrasProducer: Function0<CreationExtras>?,
	private val ownerDelegate: Lazy<ViewModelStoreOwner>,
) : Lambda<CreationExtras>(0), Function0<CreationExtras> {

	override fun invoke(): CreationExtras {
		// invoke(): Assembles extras in precedence order (custom → owner-supplied → empty).
		var extras = extrasProducer?.invoke()
		if (extras != null) return extras
		// The lazy owner is resolved only when no custom extras exist.
		val owner = ownerDelegate.value
		extras =
			if (owner is androidx.lifecycle.HasDefaultViewModelProviderFactory) {
				owner.defaultViewModelCreationExtras
			} else {
				null
			}
		// An owner without default-extras support ends up with Empty here.
		return extras ?: CreationExtras.Empty
	}
}
