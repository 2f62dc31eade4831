/*
 * Returns the ViewModelStore of the owner held by the lazy delegate, which resolves that owner on
 * first access.
 */
package com.evsazo.game.ui.fragment.game

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class SyTypeDetailFragmentLambda3(private val ownerDelegate: Lazy<ViewModelStoreOwner>) : () -> ViewModelStore {
  override fun invoke() = ownerDelegate.value.viewModelStore
}
