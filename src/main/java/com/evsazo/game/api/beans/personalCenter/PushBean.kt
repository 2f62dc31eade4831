package com.evsazo.game.api.beans.personalCenter

import com.evsazo.game.api.beans.BaseBean
import json.JsonKey

data class PushBean(@field:JsonKey("data") val `data`: Data) : BaseBean() {
    /**
     * Each JSON key is fixed by JsonKey, so renaming a Kotlin property, such as freeGame, leaves
     * its free_game key unchanged.
     */
    data class Data(
        @field:JsonKey("follow") val follow: Int,
        @field:JsonKey("free_game") val freeGame: Int,
        @field:JsonKey("game_lowprice") val gameLowprice: Int,
        @field:JsonKey("mention") val mention: Int,
        @field:JsonKey("praise") val praise: Int,
        @field:JsonKey("private_letter") val privateLetter: Int,
        @field:JsonKey("reply") val reply: Int,
        @field:JsonKey("uid") val uid: Int
    )
}
