/*
 * A string callback that ignores its argument and does nothing.
 */
package com.evsazo.game.ui.fragment

val EmptyStringCallback: (String) -> Unit = { }
