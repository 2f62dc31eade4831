/*
 * Groups lists under six keys; slides and tj hold Slide, the rest ShopGameData.
 */
package com.evsazo.game.api.beans.shop

data class ShopRecommendBean(
    val allplay: List<ShopGameData>,
    val guess: List<ShopGameData>,
    val hot: List<ShopGameData>,
    val slides: List<Slide>,
    val tj: List<Slide>,
    val yug: List<ShopGameData>
)
