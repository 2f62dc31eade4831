/*
 * Registers a nested Search callback together with a type; Search.search takes three Int codes.
 */
package com.evsazo.game.listener.view

interface GameFragmentListener {

    fun setSearchListener(search: Search, type: Int)

    interface Search {
        fun search(type:Int,gpType: Int,qType:Int)
    }

}
