/*
 * Each invocation returns the fragment passed to the constructor, unchanged.
 */
package com.evsazo.game.ui.fragment

import androidx.fragment.app.Fragment

class OwnerFragmentProducerB(private val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment {
        return fragment
    }
}
