package com.evsazo.game.ui.fragment

/**
 * Forwards the tapped index to openArchive with a fixed first argument of 2.
 */
class GameDetailTabCallback(private val fragment: GameDetailFragment) : (Int) -> Unit {
    override fun invoke(index: Int) {
        fragment.openArchive(2, index)
    }
}
