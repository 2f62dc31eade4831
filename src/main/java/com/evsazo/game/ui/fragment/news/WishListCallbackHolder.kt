package com.evsazo.game.ui.fragment.news

/**
 * The action to run once the wishlist web page reports a game added; the game page sets it
 * before opening that page and clears it after it has run.
 */
object WishListCallbackHolder {
    var callback: (() -> Unit)? = null
        private set

    fun setCallback(callback: (() -> Unit)?) {
        this.callback = callback
    }
}
