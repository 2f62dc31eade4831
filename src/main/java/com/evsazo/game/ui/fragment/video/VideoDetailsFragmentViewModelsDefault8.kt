/*
 * Returns the ViewModelStore of the owner that FragmentViewModelLazyKt.b gives for ownerDelegate,
 * making that call again on every invocation.
 */
package com.evsazo.game.ui.fragment.video

import androidx.fragment.app.FragmentViewModelLazyKt
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.internal.Lambda

class VideoDetailsFragmentViewModelsDefault8(
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : Lambda<ViewModelStore>(0), () -> ViewModelStore {

    override fun invoke(): ViewModelStore {
        return FragmentViewModelLazyKt.b(ownerDelegate).viewModelStore
    }
}
