/*
 * Resolves the CreationExtras for a view model request. A non-null value from the optional extras
 * producer comes first. Next come the default extras of the owner returned by
 * FragmentViewModelLazyKt.b, when that owner implements HasDefaultViewModelProviderFactory.
 * Otherwise the result is CreationExtras.Empty.
 */
package com.evsazo.game.ui.fragment.video

import androidx.fragment.app.FragmentViewModelLazyKt
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.jvm.internal.Lambda

class VideoDetailsFragmentViewModelsDefault9(
    private val extrasProducer: (() -> CreationExtras?)?,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : Lambda<CreationExtras>(0), () -> CreationExtras {

    override fun invoke(): CreationExtras {
        var creationExtras: CreationExtras?
        val producer = extrasProducer
        if (producer != null) {
            creationExtras = producer.invoke()
            if (creationExtras != null) {
                return creationExtras
            }
        }
        // The owner is looked up only after the producer gave nothing, so a producer that returns
        // extras never touches ownerDelegate.
        val owner = FragmentViewModelLazyKt.b(ownerDelegate)
        val hasDefaultViewModelProviderFactory = owner as? HasDefaultViewModelProviderFactory
        creationExtras = hasDefaultViewModelProviderFactory?.defaultViewModelCreationExtras
        if (creationExtras == null) {
            return CreationExtras.Empty
        }
        return creationExtras
    }
}
