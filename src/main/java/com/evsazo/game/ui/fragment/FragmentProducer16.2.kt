package com.evsazo.game.ui.fragment

import androidx.fragment.app.Fragment
import kotlin.jvm.internal.Lambda

/**
 * Always returns the fragment given at construction, never a new instance.
 */
class FragmentProducer16(private val activity: Fragment) : Lambda<Fragment>(0), Function0<Fragment> {
    override fun invoke(): Fragment = activity
}
