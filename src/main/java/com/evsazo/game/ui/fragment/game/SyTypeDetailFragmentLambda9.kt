/*
 * Builds CreationExtras by precedence. It takes the supplied producer's result if a producer
 * exists, then the owner's default extras when the owner implements
 * HasDefaultViewModelProviderFactory, and CreationExtras.Empty as the final fallback.
 */
package com.evsazo.game.ui.fragment.game

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class SyTypeDetailFragmentLambda9(private val extrasProducer: (() -> CreationExtras)?, private
    val ownerDelegate: Lazy<ViewModelStoreOwner>) : () -> CreationExtras {
  override fun invoke(): CreationExtras {
    var result: CreationExtras?
    if (extrasProducer != null) {
      result = extrasProducer()
      if (result != null) return result
    }
    result = ownerDelegate.value.let { it as? HasDefaultViewModelProviderFactory }?.defaultViewModelCreationExtras
    if (result != null) return result
    return CreationExtras.Empty
  }
}
