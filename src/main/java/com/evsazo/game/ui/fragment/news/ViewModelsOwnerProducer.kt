/*
 * Turns any zero-argument producer into a ViewModelStoreOwner supplier by casting its result, and
 * any other result makes invoke throw.
 */
package com.evsazo.game.ui.fragment.news

import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

public class ViewModelsOwnerProducer(
    private val ownerProducer: Function0<*>
) : Lambda<ViewModelStoreOwner>(0), Function0<ViewModelStoreOwner> {
    override fun invoke(): ViewModelStoreOwner = ownerProducer() as ViewModelStoreOwner
}
