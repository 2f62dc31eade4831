/*
 * Supplies a ViewModelStoreOwner by calling the wrapped producer each time it is invoked.
 */
package com.evsazo.game.ui.fragment

import androidx.lifecycle.ViewModelStoreOwner

class OwnerCastProducer(private val ownerProducer: () -> ViewModelStoreOwner) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner {
        return ownerProducer()
    }
}
