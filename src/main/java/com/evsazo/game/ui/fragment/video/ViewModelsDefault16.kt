/*
 * Produces the wrapped fragment unchanged each time it is invoked.
 */
package com.evsazo.game.ui.fragment.video

import androidx.fragment.app.Fragment

class ViewModelsDefault16(
	private val fragment: Fragment,
) : () -> Fragment {
	override fun invoke(): Fragment = fragment
}
