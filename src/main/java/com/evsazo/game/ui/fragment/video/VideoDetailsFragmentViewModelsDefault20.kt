/*
 * Chooses the ViewModelProvider.Factory for a fragment's view model. It uses the default factory
 * of the owner returned by FragmentViewModelLazyKt.b when that owner implements
 * HasDefaultViewModelProviderFactory, and otherwise the given fragment's own default factory.
 */
package com.evsazo.game.ui.fragment.video

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentViewModelLazyKt
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.internal.Lambda

class VideoDetailsFragmentViewModelsDefault20(
    private val thisViewModels: Fragment,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : Lambda<ViewModelProvider.Factory>(0), () -> ViewModelProvider.Factory {

    override fun invoke(): ViewModelProvider.Factory {
        val owner = FragmentViewModelLazyKt.b(ownerDelegate)
        // A safe cast rather than a plain cast means an unsupported owner falls back to the
        // fragment instead of throwing.
        val hasDefaultViewModelProviderFactory = owner as? HasDefaultViewModelProviderFactory
        return hasDefaultViewModelProviderFactory?.defaultViewModelProviderFactory
            ?: thisViewModels.defaultViewModelProviderFactory
    }
}
