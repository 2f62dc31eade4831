/*
 * An action with no parameters that does nothing when invoked.
 */
package com.evsazo.game.ui.fragment

val NoOpAction2: () -> Unit = {
}
