/*
 * Logs the success and tells the fragment that the wishlist add finished.
 */
package com.evsazo.game.ui.fragment

import android.util.Log

internal class WebWishListCallback(
    private val fragment: GameDetailFragment
): Function0<Unit> {
    override fun invoke() {
        Log.d("tracer", "addWishList success")
        fragment.onWishListAdded()
    }
}
