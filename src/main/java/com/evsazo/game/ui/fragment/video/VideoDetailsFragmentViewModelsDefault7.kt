/*
 * Zero-argument function that delegates to the given owner producer on every call, adding no
 * caching of its own.
 */
package com.evsazo.game.ui.fragment.video

import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.internal.Lambda

class VideoDetailsFragmentViewModelsDefault7(
    private val ownerProducer: () -> ViewModelStoreOwner
) : Lambda<ViewModelStoreOwner>(0), () -> ViewModelStoreOwner {

    override fun invoke(): ViewModelStoreOwner {
        return ownerProducer.invoke()
    }
}
