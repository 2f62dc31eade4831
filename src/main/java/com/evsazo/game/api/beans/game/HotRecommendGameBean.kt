/*
 * A titled group of game cards whose title and list can both be reassigned.
 */
package com.evsazo.game.api.beans.game

class HotRecommendGameBean(var title: String, var games: List<GameCardInfoBean>) {
}
