package helper

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

/**
 * Scroll positions of the home tabs: a tab page posts (its tab index, its scroll offset) and the
 * home page colours its tab strip by the latest one.
 */
object ViewPagerHelper {
    private val moves = MutableLiveData<Pair<Int, Int>>()

    fun post(move: Pair<Int, Int>) {
        moves.value = move
    }

    fun observeMove(owner: LifecycleOwner, observer: Observer<Pair<Int, Int>>) {
        moves.observe(owner, observer)
    }
}
