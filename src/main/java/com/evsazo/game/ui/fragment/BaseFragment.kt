/*
 * Gives this package's fragments a shared abstract base on the app.init BaseFragment class.
 */
package com.evsazo.game.ui.fragment

abstract class BaseFragment : app.init.BaseFragment() {
}
