/*
 * Wraps a fixed fragment as a function returning it on every call.
 */
package com.evsazo.game.ui.post

import androidx.fragment.app.Fragment

class FragmentProducer(
    private val fragment: Fragment
) : Function0<Fragment> {
    override fun invoke(): Fragment = fragment
}
