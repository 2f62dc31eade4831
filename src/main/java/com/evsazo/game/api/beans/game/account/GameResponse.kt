/*
 * Holds a game count with a list of Game entries and carries both through Parcels. The count is
 * stored apart from the list, so nothing here keeps game_count equal to games.size.
 */
package com.evsazo.game.api.beans.game.account

import android.os.Parcel
import android.os.Parcelable

data class GameResponse(
    val game_count: Int,
    val games: MutableList<Game>?,
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        mutableListOf<Game>().apply {
            // Game's class loader lets the Parcel find Game's CREATOR.
            parcel.readList(this, Game::class.java.classLoader)
        },
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(game_count)
        parcel.writeList(games)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<GameResponse> {
        override fun createFromParcel(parcel: Parcel): GameResponse {
            return GameResponse(parcel)
        }

        override fun newArray(size: Int): Array<GameResponse?> {
            return arrayOfNulls(size)
        }
    }
}
