/*
 * Describes one game in a list: its name, image, related id and an optional GamePreferItemPrice.
 */
package com.evsazo.game.busibase.pop.http.body.resp

class GamePreferItem {
    var gameId: Long = 0
        private set
    val gameName: String? = ""

    val faceUrl: String? = ""
    var price: GamePreferItemPrice? = null
        private set
    var relatedId = 0L
        private set
}
