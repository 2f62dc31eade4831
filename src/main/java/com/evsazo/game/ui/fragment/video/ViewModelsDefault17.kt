/*
 * Passes through to ownerProducer, invoking it afresh on each call.
 */
package com.evsazo.game.ui.fragment.video

import androidx.lifecycle.ViewModelStoreOwner

class ViewModelsDefault17(
	private val ownerProducer: () -> ViewModelStoreOwner,
) : () -> ViewModelStoreOwner {
	override fun invoke(): ViewModelStoreOwner = ownerProducer()
}
