/*
 * Shop recommendation callbacks for a slider tap, a game item tap and the more link.
 */
package com.evsazo.game.listener.view

import com.evsazo.game.api.beans.shop.ShopGameData
import com.evsazo.game.api.beans.shop.Slide

interface ShopRecommendListener {
    fun onShopSliderClick(slide: Slide)
    fun onShopItemClick(game: ShopGameData)
    fun onMoreClick()
}
