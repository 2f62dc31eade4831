package com.evsazo.game.ui.fragment

import androidx.fragment.app.Fragment
import kotlin.jvm.internal.Lambda

class FragmentProducer16(private val fragment: Fragment) : Lambda<Fragment>(0), Function0<Fragment> {
    /**
     * Always returns the fragment given at construction, on every call, never a new instance.
     */
    override fun invoke(): Fragment = fragment
}
