package com.evsazo.game.api.beans.personalCenter

import com.evsazo.game.api.beans.BaseBean
import com.google.gson.annotations.SerializedName

data class PushBean(@field:SerializedName("data") val `data`: Data) : BaseBean() {
    /**
     * Each JSON key is fixed by SerializedName, so renaming a Kotlin property, such as freeGame, leaves
     * its free_game key unchanged.
     */
    data class Data(
        @field:SerializedName("follow") val follow: Int,
        @field:SerializedName("free_game") val freeGame: Int,
        @field:SerializedName("game_lowprice") val gameLowprice: Int,
        @field:SerializedName("mention") val mention: Int,
        @field:SerializedName("praise") val praise: Int,
        @field:SerializedName("private_letter") val privateLetter: Int,
        @field:SerializedName("reply") val reply: Int,
        @field:SerializedName("uid") val uid: Int
    )
}
