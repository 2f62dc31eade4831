/*
 * Picks the ViewModelProvider.Factory for a ViewModel lookup. It uses the lazily resolved owner's
 * default factory when the owner has one, and falls back to the fragment's own default factory.
 */
package com.evsazo.game.ui.post

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

public class ProvideFactory20(
    private val fragment: Fragment,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>,
) : () -> ViewModelProvider.Factory {
    public override fun invoke(): ViewModelProvider.Factory {
		// Reading owner here forces the Lazy on every invoke, so the owner must be resolvable by
		// the time a factory is requested.
		val owner by ownerDelegate
		return (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory ?:
		fragment.defaultViewModelProviderFactory
	}
}
