/*
 * Returns the fragment it was constructed with, every time.
 */
package com.evsazo.game.ui.fragment.game

import androidx.fragment.app.Fragment

class SyTypeDetailFragmentLambda6(private val fragment: Fragment) : () -> Fragment {
  override fun invoke() = fragment
}
