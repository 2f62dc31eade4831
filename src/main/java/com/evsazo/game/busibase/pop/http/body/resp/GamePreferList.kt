/*
 * Holds one sent batch of games, with its id and send time.
 */
package com.evsazo.game.busibase.pop.http.body.resp

class GamePreferList {
    var id : Long? = 0L
    var sendTime: String? = ""
    var gameList: List<GamePreferItem>? = null
        private set
}
