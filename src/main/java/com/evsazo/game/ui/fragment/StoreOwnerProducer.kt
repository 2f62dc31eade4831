package com.evsazo.game.ui.fragment

import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.internal.Lambda

class StoreOwnerProducer(
	private val ownerProducer: Function0<ViewModelStoreOwner>,
) : Lambda<ViewModelStoreOwner>(0), Function0<ViewModelStoreOwner> {

	/**
	 * Nothing is cached here; each call runs ownerProducer again.
	 */
	override fun invoke(): ViewModelStoreOwner {
		// invoke(): Returns the owner supplied by the owner producer.
		return ownerProducer.invoke()
	}
}
