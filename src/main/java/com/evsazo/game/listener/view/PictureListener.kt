/*
 * Opens pictures from a view, an index, an optional title and a string list.
 */
package com.evsazo.game.listener.view

import android.view.View

interface PictureListener {
    /**
     * 打开图片
     */
    fun onOpenPicture(view: View,position:Int,bannerTtle: String?,pictureUrl: ArrayList<String>)
}
