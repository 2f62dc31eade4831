/*
 * Logs the wishlist add and calls the fragment's onWishListAdded, as WebWishListCallback does.
 */
package com.evsazo.game.ui.fragment

import android.util.Log

internal class WishListAddedCallback(val gameDetailFragment: GameDetailFragment) : Function0<Unit> {
    override fun invoke() {
        Log.d("tracer", "addWishList success")
        gameDetailFragment.onWishListAdded()
    }
}
