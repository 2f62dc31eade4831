/*
 * Returns the ViewModelStore of the lazily resolved owner. The first invoke forces the Lazy and
 * later calls reuse its value.
 */
package com.evsazo.game.ui.post

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

public class ProvideStore13(
    private val ownerDelegate: Lazy<ViewModelStoreOwner>,
) : () -> ViewModelStore {
    public override fun invoke(): ViewModelStore {
		val owner by ownerDelegate
		return owner.viewModelStore
	}
}
