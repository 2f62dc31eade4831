/*
 * When run, opens archive type 1 for the game's series id, converted to Int; a null series does
 * nothing.
 */
package com.evsazo.game.ui.fragment

import com.evsazo.game.api.beans.game.GameDetailNewBean

internal class SerialsViewCoroutine(
    private val gameSeries: GameDetailNewBean.GameSeries?,
    private val gameDetailFragment: GameDetailFragment
) : suspend (Unit) -> Unit {
    override suspend fun invoke(value: Unit) {
        gameSeries?.let { series->
            gameDetailFragment.openArchive(1, series.id.toInt())
        }
    }
}
