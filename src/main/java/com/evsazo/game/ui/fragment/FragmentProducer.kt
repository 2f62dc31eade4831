package com.evsazo.game.ui.fragment

import androidx.fragment.app.Fragment
import kotlin.jvm.internal.Lambda

class FragmentProducer(
	private val fragment: Fragment,
) : Lambda<Fragment>(0), Function0<Fragment> {

	/**
	 * Always returns the Fragment given at construction; nothing new is made.
	 */
	override fun invoke(): Fragment {
		// invoke(): Simply returns the hosting Fragment.
		return fragment
	}
}
