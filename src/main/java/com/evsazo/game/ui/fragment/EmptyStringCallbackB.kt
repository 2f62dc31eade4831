/*
 * A string callback that accepts any string and performs no action.
 */
package com.evsazo.game.ui.fragment

val EmptyStringCallbackB: (String) -> Unit = { }
