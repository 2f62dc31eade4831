/*
 * Adapts a lambda to Function0; each call reruns the lambda and caches nothing.
 */
package com.evsazo.game.ui.post

import androidx.lifecycle.ViewModelStoreOwner

class OwnerProducer(
    private val ownerProducer: () -> ViewModelStoreOwner
) : Function0<ViewModelStoreOwner> {
    override fun invoke(): ViewModelStoreOwner = ownerProducer()
}
