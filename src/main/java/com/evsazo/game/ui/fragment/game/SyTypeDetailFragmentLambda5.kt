/*
 * Picks the ViewModel factory. The lazily resolved owner's default factory wins when the owner
 * implements HasDefaultViewModelProviderFactory, and otherwise the given fragment's default
 * factory is returned.
 */
package com.evsazo.game.ui.fragment.game

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class SyTypeDetailFragmentLambda5(private val fragment: Fragment, private
    val ownerDelegate: Lazy<ViewModelStoreOwner>) : () -> ViewModelProvider.Factory {
  override fun invoke(): ViewModelProvider.Factory {
    val factoryPromise = ownerDelegate.value.let { it as? HasDefaultViewModelProviderFactory }?.defaultViewModelProviderFactory
    if(factoryPromise!=null)return factoryPromise else return fragment.defaultViewModelProviderFactory
  }
}
