/*
 * Calls the producer and casts its result to ViewModelStoreOwner. A null or non-owner result
 * throws.
 */
package com.evsazo.game.ui.post

import androidx.lifecycle.ViewModelStoreOwner

public class ProvideOwner17(
    private val ownerProducer: () -> Any?,
) : () -> ViewModelStoreOwner {
    public override fun invoke(): ViewModelStoreOwner = ownerProducer() as ViewModelStoreOwner
}
