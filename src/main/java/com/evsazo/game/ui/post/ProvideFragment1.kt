/*
 * Returns the fragment it was built with on each invoke.
 */
package com.evsazo.game.ui.post

import androidx.fragment.app.Fragment

public class ProvideFragment1(
    private val fragment: Fragment,
) : () -> Fragment {public override fun invoke(): Fragment = fragment

}
