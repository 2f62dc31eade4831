/*
 * A BaseBean subclass whose data field holds a single top_img string.
 */
package com.evsazo.game.api.beans.personalCenter

import com.evsazo.game.api.beans.BaseBean

data class UpLoadBackImageBean(
    val data: Data
) : BaseBean() {
    data class Data(
        val top_img: String
    )
}
