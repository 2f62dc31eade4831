/*
 * Calls the stored producer on each invocation and exposes its fragment as the
 * ViewModelStoreOwner.
 */
package com.evsazo.game.ui.fragment.game

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner

class SyTypeDetailFragmentLambda7(private val ownerProducer: () -> Fragment) : () -> ViewModelStoreOwner {
  override fun invoke() = ownerProducer()
}
