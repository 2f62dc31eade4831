/*
 * Returns the fragment given at construction on every call.
 */
package com.evsazo.game.ui.fragment

import androidx.fragment.app.Fragment

class OwnerFragmentProducer(private val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment {
        return fragment
    }
}
