/*
 * Single callback a collect dialog fires for unCollect.
 */
package com.evsazo.game.listener.view

interface CommonCollectDialogListener {

    /**
     * 取消收藏
     */
    fun unCollect()
}
