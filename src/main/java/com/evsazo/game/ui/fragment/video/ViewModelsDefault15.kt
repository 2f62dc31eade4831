/*
 * Factory producer that uses the lazy owner's default factory if the owner implements
 * HasDefaultViewModelProviderFactory, otherwise the fragment's.
 */
package com.evsazo.game.ui.fragment.video

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelsDefault15(
	private val fragment: Fragment,
	private val ownerProducer: Lazy<ViewModelStoreOwner>,
) : () -> ViewModelProvider.Factory {
	override fun invoke(): ViewModelProvider.Factory {
		// The as? cast gives null for other owners, which selects the fragment's factory.
		return (ownerProducer.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
			?: fragment.defaultViewModelProviderFactory
	}
}
