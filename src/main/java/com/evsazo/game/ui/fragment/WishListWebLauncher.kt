/*
 * Opens the web page for adding a game to the wishlist once the page address loads, then registers
 * a callback for completion.
 */
package com.evsazo.game.ui.fragment

import com.evsazo.game.busibase.view.ext.startActivityEx
import com.evsazo.game.ui.activity.WebActivity
import com.evsazo.game.ui.fragment.news.WishListCallbackHolder
import resource.Resource

internal class WishListWebLauncher(
    private val gameDetailFragment: GameDetailFragment
): suspend (Resource<String>) -> Unit {
    override suspend fun invoke(
        value: Resource<String>
    ) {
        // Only Resource.Success values open the page.
        if (value is Resource.Success) {
            // The url comes from the successful result; appid is the current game detail's appid
            // as text.
            gameDetailFragment.requireActivity().startActivityEx(
                WebActivity::class.java,
                "url" to value.data,
                "wishlist" to true,
                "bindsteam" to true,
                "title" to "加入愿望单",
                "appid" to gameDetailFragment.gameDetail?.appid.toString()
            )
            // Stores a WebWishListCallback bound to this fragment in WishListCallbackHolder.
            WishListCallbackHolder.setCallback(WebWishListCallback(gameDetailFragment))
        }
    }
}
