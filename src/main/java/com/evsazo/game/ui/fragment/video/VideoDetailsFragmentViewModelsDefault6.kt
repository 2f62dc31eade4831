/*
 * Always returns the same fragment it was constructed with, wrapped as a zero-argument function.
 */
package com.evsazo.game.ui.fragment.video

import androidx.fragment.app.Fragment
import kotlin.jvm.internal.Lambda

class VideoDetailsFragmentViewModelsDefault6(
    private val thisViewModels: Fragment
) : Lambda<Fragment>(0), () -> Fragment {

    override fun invoke(): Fragment {
        return thisViewModels
    }
}
