/*
 * Returns the ViewModelStore of the lazy owner, initializing the owner on first read.
 */
package com.evsazo.game.ui.fragment.video

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelsDefault18(
	private val ownerProducer: Lazy<ViewModelStoreOwner>,
) : () -> ViewModelStore {
	override fun invoke(): ViewModelStore = ownerProducer.value.viewModelStore
}
