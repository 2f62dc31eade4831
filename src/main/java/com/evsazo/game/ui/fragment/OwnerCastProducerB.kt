/*
 * Returns whatever owner the wrapped producer gives, calling it anew on each invocation.
 */
package com.evsazo.game.ui.fragment

import androidx.lifecycle.ViewModelStoreOwner

class OwnerCastProducerB(private val ownerProducer: () -> ViewModelStoreOwner) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner {
        return ownerProducer()
    }
}
