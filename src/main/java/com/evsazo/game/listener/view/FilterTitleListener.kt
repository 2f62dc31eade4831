/*
 * Two no-argument callbacks, one for the hot filter title and one for the new filter title.
 */
package com.evsazo.game.listener.view

interface FilterTitleListener {
    fun onClickHot()
    fun onClickNew()
}
