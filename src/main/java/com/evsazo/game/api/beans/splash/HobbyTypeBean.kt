package com.evsazo.game.api.beans.splash

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The user's game-type interest: skip means not to ask, code the type chosen (null if none yet),
 * categoryList the types offered.
 */
data class HobbyTypeBean(
    val skip: Boolean,
    val code: Int?,
    val categoryList: MutableList<Category>
) {
    @Parcelize
    data class Category(
        val code: Int,
        val name: String?
    ) : Parcelable
}
